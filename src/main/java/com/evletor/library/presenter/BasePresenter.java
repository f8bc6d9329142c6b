package com.evletor.library.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;

import java.util.Map;

/**
 * 通用请求: posts through NovateUtils and answers the view with the reply's data.
 */
public class BasePresenter<V extends BaseContract.View> {

    private V mView;
    // Numbers stay as written, so callers can turn data back into JSON unchanged.
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    public BasePresenter(V view) {
        mView = view;
    }

    /**
     * 200 gives onSuccess(url, data) with url exactly as passed; 401 gives onSuccess("401", data);
     * 403 tells the token listener and then onFail; anything else toasts the message and gives
     * onFail(msg).
     */
    public void getPostData(final Context context, final String url, Map<String, Object> params, boolean showLoading) {
        NovateUtils.getInstance().post(context, url, params, showLoading, new NovateUtils.OnReply() {
            @Override
            public void onReply(int code, String msg, JsonObject body) {
                if (isViewGone()) {
                    return;
                }
                if (code == 200) {
                    mView.onSuccess(url, getData(body));
                } else if (code == 401) {
                    mView.onSuccess("401", getData(body));
                } else if (code == 403) {
                    if (!NovateUtils.getInstance().tokenInvalidation(msg)) {
                        ToastUtils.Toast(context, msg);
                    }
                    mView.onFail(msg);
                } else {
                    ToastUtils.Toast(context, msg);
                    mView.onFail(msg);
                }
            }
        });
    }

    /**
     * The data element as plain objects (maps, lists, strings, numbers); null when absent.
     */
    private Object getData(JsonObject body) {
        JsonElement data = body == null ? null : body.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return gson.fromJson(data, Object.class);
    }

    /**
     * A destroyed activity or a fragment without its view is not answered.
     */
    private boolean isViewGone() {
        if (mView instanceof Activity) {
            return ((Activity) mView).isDestroyed();
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).getView() == null;
        }
        return false;
    }
}
