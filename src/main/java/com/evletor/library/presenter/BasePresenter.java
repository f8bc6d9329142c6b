package com.evletor.library.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 通用请求: posts through NovateUtils and answers the view with the reply's data.
 */
public class BasePresenter<V extends BaseContract.View> {

    private V mView;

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
                    mView.onSuccess(url, NovateUtils.getInstance().getData(body));
                } else if (code == 401) {
                    mView.onSuccess("401", NovateUtils.getInstance().getData(body));
                } else {
                    NovateUtils.getInstance().refused(context, code, msg);
                    mView.onFail(msg);
                }
            }
        });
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
