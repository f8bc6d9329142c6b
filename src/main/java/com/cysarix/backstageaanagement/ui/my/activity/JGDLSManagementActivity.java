/*
 * Menu screen with three rows, each opening another management screen through ActivityUtils.jump.
 * A presenter is created in init, but this activity sends no request of its own, so its onFail and
 * onSuccess callbacks are left empty.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

public class JGDLSManagementActivity extends BaseActivity1 implements BaseContract.View {

    @BindView(R.id.rey_kcdlfy)
    RelativeLayout reyKcdlfy;
    @BindView(R.id.rey_dlsgl)
    RelativeLayout reyDlsgl;
    @BindView(R.id.rey_dlsysbx)
    RelativeLayout reyDlsysbx;
    BasePresenter basePresenter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setTitle("机构代理商管理");
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_jgdlsmanagement);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Created so the activity can serve as the presenter's view; no call in this file uses it.
        basePresenter = new BasePresenter(this);
    }

    @Override
    public void onFail(String tag) {

    }

    @Override
    public void onSuccess(String tag, Object data) {

    }


    /**
     * One handler serves all three rows, chosen by view id: rey_dlsgl opens
     * AgentManagementActivity, rey_kcdlfy opens KCDIFYActivity and rey_dlsysbx opens
     * DLSYSBXActivity.
     */
    @OnClick({R.id.rey_dlsgl, R.id.rey_kcdlfy, R.id.rey_dlsysbx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rey_dlsgl:
                ActivityUtils.jump(mContext, AgentManagementActivity.class, -1);
                break;
            case R.id.rey_kcdlfy:
                ActivityUtils.jump(mContext, KCDIFYActivity.class, -1);
                break;
            case R.id.rey_dlsysbx:
                ActivityUtils.jump(mContext, DLSYSBXActivity.class, -1);
                break;
            default:
                break;
        }
    }
}
