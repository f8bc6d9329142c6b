// Stand-in for Novate's (com.tamic.novate) Throwable: a request failure carrying its cause's message.
package com.tamic.novate;

public class Throwable extends Exception {

    public Throwable(java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
