/*
 * Shows one notice passed in by the launching screen. onCreate sets the layout and binds the
 * views, then init fills the title, time, importance marker and HTML body from the
 * NoticeInfo.DataListBean stored under the "info" extra.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.ui.base.BaseActivity1;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.NoticeInfo;
import com.cysarix.backstageaanagement.utils.WebViewSetting;

public class NoticeContentActivity extends BaseActivity1 {
    NoticeInfo.DataListBean bean;

    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.tev_time)
    TextView tevTime;
    @BindView(R.id.img_important)
    ImageView imgImportant;
    @BindView(R.id.lay_webexplanation)
    WebView webview;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("详情");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_noticecontent);
        // Binding must follow baseSetContentView because it searches the window, and init must
        // follow binding because it reads the bound fields.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // The intent must carry the bean under "info"; NoticeListActivity puts it there when a row
        // is tapped.
        bean = (NoticeInfo.DataListBean) getIntent().getSerializableExtra("info");
        tevTitle.setText(bean.getTitle());
        tevTime.setText(bean.getIntime());
        // Only type 1 shows the marker; any other type leaves the icon as the layout defines it.
        if (bean.getType() == 1) {
            imgImportant.setVisibility(View.VISIBLE);
        }
        WebViewSetting.Setting(mContext, webview);
        webview.loadDataWithBaseURL("", "<div style=\"font-size:14px; color:#606775;\">" + bean.getContent() + "</div>", "text/html", "utf-8", null);
    }
}
