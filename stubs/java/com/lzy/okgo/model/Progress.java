// Stand-in for OkGo's (com.lzy.okgo) Progress: how far a download is.
package com.lzy.okgo.model;

public class Progress {
    /** 0..1 */
    public float fraction;
}
