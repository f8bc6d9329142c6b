package com.evletor.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evletor.library.R;
import com.evletor.library.utils.AppManager;
import com.evletor.library.widget.CommonTitleView;

/**
 * Base of the login and home screens: a header strip (view_head) and an optional title bar
 * above the content of setLayoutRes(). onCreate sets everything up and then calls
 * findViews and initData.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;
    /** 顶部色条 */
    protected View view_head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.base_activity);
        view_head = findViewById(R.id.base_view_head);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(setLayoutRes(), content, true);
        CommonTitleView titleView = (CommonTitleView) findViewById(R.id.base_title);
        titleView.setVisibility(isShowTitleView() ? View.VISIBLE : View.GONE);
        findViews(savedInstanceState);
        initData();
    }

    /** 页面布局 */
    protected abstract int setLayoutRes();

    /** 初始化控件 */
    protected abstract void findViews(Bundle savedInstanceState);

    /** 初始化数据 */
    protected abstract void initData();

    /** 是否显示标题栏 */
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
