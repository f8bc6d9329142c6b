package com.evletor.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.evletor.library.R;
import com.evletor.library.utils.AppManager;
import com.evletor.library.widget.CommonTitleView;

/**
 * Base of the inner screens: a title bar with a back button above the content that
 * baseSetContentView puts in. isShowTitleView() decides whether the bar shows; the bar exists
 * either way.
 */
public abstract class BaseActivity1 extends FragmentActivity {

    protected Context mContext;
    /** 标题栏 */
    protected CommonTitleView commonTitleView;
    private FrameLayout baseContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.base_activity1);
        commonTitleView = (CommonTitleView) findViewById(R.id.base_title);
        baseContent = (FrameLayout) findViewById(R.id.base_content);
        commonTitleView.setVisibility(isShowTitleView() ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置页面布局, below the title bar; call it before binding the views.
     */
    protected void baseSetContentView(@LayoutRes int layoutResId) {
        baseContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResId, baseContent, true);
    }

    /** 是否显示标题栏 */
    protected abstract boolean isShowTitleView();

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
