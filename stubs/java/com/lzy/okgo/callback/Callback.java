// Stand-in for OkGo's (com.lzy.okgo) Callback: what a request reports, in order.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** On the worker thread: turns the HTTP response into the result. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
