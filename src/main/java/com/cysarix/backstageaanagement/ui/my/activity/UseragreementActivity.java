/*
 * Shows the user agreement text in a WebView. init posts a request for text of type "3" through
 * BasePresenter. It then sets up the WebView's settings and a WebViewClient that keeps link
 * navigation inside the view and cancels loads with certificate errors. The text comes back in
 * onSuccess, which renders it as HTML in the same WebView.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;

import java.util.HashMap;

public class UseragreementActivity extends BaseActivity1 implements BaseContract.View{
    @BindView(R.id.webView)
    WebView webView;

    BasePresenter basePresenter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("用户协议");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_useragreement);
        ButterKnife.bind(this);

        init();
    }

    protected void init(){
        basePresenter  = new BasePresenter(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type","3");
        // The reply arrives through onSuccess or onFail. init runs after ButterKnife.bind, so
        // webView is already bound when any reply is rendered.
        basePresenter.getPostData(this,"/admin/home/text",map,false);

        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode only exists from API 21 (LOLLIPOP), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true); //设置适应Html5 的一些方法
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);//数据库存储功能
        webView.setWebViewClient(new WebViewClient() {
            //show the web page in webview but not in web browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("tag", "====================="+url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载
                handler.cancel();
            }

            // From API 24 this overload is called instead of the String one, so it hands the URL
            // to the String one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

        });
    }
    /**
     * Wraps the returned text in a 15px div; no data gives an empty div.
     */
    @Override
    public void onSuccess(String url, Object data) {
        // url is ignored, so any successful reply on this screen gets rendered. With a null base
        // URL, relative links in the text have no origin to resolve against.
        webView.loadDataWithBaseURL(null, "<div style=\"font-size:15px;\">"+ Validate.isEmptyReturnStr(data == null ? null : data.toString())+"</div>", "text/html", "utf-8", null);
    }

    /**
     * Failures are dropped and nothing is loaded into the WebView.
     */
    @Override
    public void onFail(String msg) {

    }
}
