package com.evletor.library.contract;

/**
 * 页面与 BasePresenter 之间的约定
 */
public interface BaseContract {

    interface View {
        /**
         * url is the exact path the request was sent with ("401" when the server denies
         * permission); data is the reply's data element.
         */
        void onSuccess(String url, Object data);

        void onFail(String msg);
    }
}
