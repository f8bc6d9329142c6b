// Stand-in for OkGo's (com.lzy.okgo) Response: the result of a request, or its failure.
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> r = new Response<>();
        r.body = body;
        return r;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> r = new Response<>();
        r.exception = exception;
        return r;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Gives the failure's message, whereas OkGo's gives the raw response's HTTP message.
     */
    public String message() {
        return exception == null ? null : exception.getMessage();
    }
}
