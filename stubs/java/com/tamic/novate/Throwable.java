// Stand-in for Novate's (com.tamic.novate) Throwable: a request failure carrying its cause's message and a code.
package com.tamic.novate;

public class Throwable extends Exception {
    private final int code;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }
}
