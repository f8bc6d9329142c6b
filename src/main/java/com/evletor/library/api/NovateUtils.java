package com.evletor.library.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.tamic.novate.Throwable;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求: every call is a form-encoded POST to the API host, with the signed-in user's token
 * in the "token" header. It runs on OkHttp's thread; the reply comes back on the main thread.
 * Replies are {"code", "msg", "data"}: 200 success, 401 no permission, 403 sign-in no longer
 * valid.
 */
public class NovateUtils {

    public static final String BASE_URL = "http://api.example/";

    private static NovateUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Numbers stay as written, so ids and money survive a round trip through Object.
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    private setReturnTokenInvalidation returnTokenInvalidation;

    public static synchronized NovateUtils getInstance() {
        if (instance == null) {
            instance = new NovateUtils();
        }
        return instance;
    }

    /**
     * 令牌失效监听, told of every 403 reply.
     */
    public void setSetReturnTokenInvalidation(setReturnTokenInvalidation returnTokenInvalidation) {
        this.returnTokenInvalidation = returnTokenInvalidation;
    }

    /**
     * Posts and parses the whole reply body into T, the type argument of the callback. 200 calls
     * onSuccee; 403 tells the token listener and then onError; other codes and transport
     * failures toast the message and call onError.
     */
    public <T> void Post(final Context context, String url, Map<String, Object> params, boolean showLoading, final setRequestReturn<T> callBack) {
        final Type type = getReturnType(callBack);
        post(context, url, params, showLoading, new OnReply() {
            @Override
            public void onReply(int code, String msg, JsonObject body) {
                if (code == 200) {
                    T t;
                    try {
                        t = gson.fromJson(body, type);
                    } catch (RuntimeException e) {
                        ToastUtils.Toast(context, "数据解析失败");
                        callBack.onError(error("数据解析失败"));
                        return;
                    }
                    callBack.onSuccee(t);
                } else {
                    refused(context, code, msg);
                    callBack.onError(error(msg));
                }
            }
        });
    }

    /**
     * Posts the form and hands the reply's code, msg and body to onReply on the main thread. A
     * transport or parse failure gives code -1 and a null body.
     */
    public void post(Context context, String url, Map<String, Object> params, boolean showLoading, final OnReply onReply) {
        final LoadingDialog loading = showLoading ? showLoading(context) : null;
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder builder = new Request.Builder()
                .url(BASE_URL + (url.startsWith("/") ? url.substring(1) : url))
                .post(form.build());
        String token = UserConfig.getUser().getToken();
        if (!Validate.isEmpty(token)) {
            builder.header("token", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(loading, onReply, -1, "网络连接失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliver(loading, onReply, -1, "网络连接失败", null);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliver(loading, onReply, -1, "服务器错误(" + response.code() + ")", null);
                    return;
                }
                try {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    JsonElement code = json.get("code");
                    JsonElement msg = json.get("msg");
                    deliver(loading, onReply, code == null || code.isJsonNull() ? -1 : code.getAsInt(),
                            msg == null || msg.isJsonNull() ? "" : msg.getAsString(), json);
                } catch (RuntimeException e) {
                    deliver(loading, onReply, -1, "数据解析失败", null);
                }
            }
        });
    }

    /**
     * A refused reply: 403 tells the token listener (a toast when none is set); any other code
     * is toasted.
     */
    public void refused(Context context, int code, String msg) {
        if (code == 403 && returnTokenInvalidation != null) {
            returnTokenInvalidation.onTokenInvalidation(msg);
        } else {
            ToastUtils.Toast(context, msg);
        }
    }

    /**
     * The reply's data as plain objects (maps, lists, strings, numbers as written); null when
     * absent.
     */
    public Object getData(JsonObject body) {
        JsonElement data = body == null ? null : body.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return gson.fromJson(data, Object.class);
    }

    private static Throwable error(String msg) {
        return new Throwable(new Exception(msg));
    }

    private void deliver(final LoadingDialog loading, final OnReply onReply, final int code, final String msg, final JsonObject body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null && loading.isShowing()) {
                    try {
                        loading.dismiss();
                    } catch (IllegalArgumentException e) {
                        // The window went with its activity.
                    }
                }
                onReply.onReply(code, Validate.isEmpty(msg) && code != 200 ? "请求失败" : msg, body);
            }
        });
    }

    /**
     * A loading dialog over the calling activity, shown only on the main thread and while the
     * activity is alive.
     */
    private LoadingDialog showLoading(Context context) {
        if (!(context instanceof Activity) || Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        LoadingDialog loading = new LoadingDialog.Builder(context).setMessage("加载中...").create();
        loading.show();
        return loading;
    }

    /**
     * The T of the caller's setRequestReturn&lt;T&gt;, read from the callback class's generic
     * interface; Object when it cannot be read.
     */
    private static Type getReturnType(Object callBack) {
        for (Class<?> cls = callBack.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Type type : cls.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == setRequestReturn.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    /**
     * 回复: code, msg and the whole reply body (null on failure).
     */
    public interface OnReply {
        void onReply(int code, String msg, JsonObject body);
    }

    public interface setRequestReturn<T> {
        void onError(Throwable e);

        void onSuccee(T t);
    }

    public interface setReturnTokenInvalidation {
        void onTokenInvalidation(String errorMessage);
    }
}
