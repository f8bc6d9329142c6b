/*
 * Configures a WebView in one static call, changing only its settings and its client; the context
 * argument is not used.
 */
package com.cysarix.backstageaanagement.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewSetting {

    /**
     * Turns on JavaScript and DOM storage and keeps links inside the WebView.
     */
    public static void Setting(Context context, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true tells the WebView this
                // client has handled the link itself.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
