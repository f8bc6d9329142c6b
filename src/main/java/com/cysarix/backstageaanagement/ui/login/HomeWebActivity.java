package com.cysarix.backstageaanagement.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.evletor.library.ui.base.BaseActivity1;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.utils.ActivityUtils;
import com.cysarix.backstageaanagement.utils.WebViewSetting;

import java.io.Serializable;

/**
 * Shows a web page (the agreement and privacy pages) under the title the caller gives.
 */
public class HomeWebActivity extends BaseActivity1 {
    WebView webView;

    public static void startActivity(Context context, WebBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtils.jump(context, HomeWebActivity.class, -1, bundle);
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle(getBean().title);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_homeweb);
        webView = findViewById(R.id.webView);
        WebViewSetting.Setting(mContext, webView);
        webView.loadUrl(getBean().url);
    }

    private WebBean getBean() {
        return (WebBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * What to open: the page title and its address (type, "1" from every caller, is not read).
     */
    public static class WebBean implements Serializable {
        private String title;
        private String url;

        public WebBean(String type, String title, String url) {
            this.title = title;
            this.url = url;
        }
    }
}
