// Stand-in for OkGo's (com.lzy.okgo) Request: url, tag and headers; execute runs the call on a worker thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** onStart now; then, on the main thread, onSuccess or onError and onFinish (progress calls come before them). */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        // onStart runs on the calling thread, whereas OkGo posts it to the main thread.
        callback.onStart(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response<T> result;
                try (okhttp3.Response raw = call.execute()) {
                    // Every non-2xx status fails here; OkGo fails only 404 and 5xx and converts
                    // the other codes.
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    result = Response.success(callback.convertResponse(raw));
                } catch (Throwable e) {
                    result = Response.error(e);
                }
                final Response<T> response = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) callback.onSuccess(response);
                        else callback.onError(response);
                        callback.onFinish();
                    }
                });
            }
        }, "okgo-" + url).start();
    }
}
