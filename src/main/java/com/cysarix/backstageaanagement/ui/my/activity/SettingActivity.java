/*
 * Shows the app version and four entries: log out, privacy policy, user agreement and feedback.
 * Clicks on these arrive through onViewClicked. Logging out asks for confirmation in a
 * PromptDialog and then posts a logout request through BasePresenter. When onSuccess gets a reply
 * whose url matches that request, it removes the account's push tag, clears the stored user,
 * finishes the activities AppManager tracks and opens LoginActivity. A static field holds the
 * latest created instance for getInstance.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.widget.PromptDialog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.login.HomeWebActivity;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.cysarix.backstageaanagement.utils.ActivityUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 类功能：设置
 */
public class SettingActivity extends BaseActivity1 implements BaseContract.View{

    /**
     * Latest created SettingActivity, handed out by getInstance.
     */
    static SettingActivity instance;
    @BindView(R.id.tev_versionname)
    TextView tevVersionname;
    @BindView(R.id.tev_log_out)
    TextView tevLogOut;

    BasePresenter basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_setting);
        // Binding must follow baseSetContentView, because the binder looks the views up in the
        // window that content fills.
        ButterKnife.bind(this);
        // The presenter is given this activity as its BaseContract.View, and replies come back
        // through onSuccess and onFail.
        basePresenter = new BasePresenter(this);
        instance = this;

        tevVersionname.setText(AppManager.getVersionName(this));
        Log.d("tag", "小米==============="+ MiPushClient.getRegId(getApplicationContext()));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only while it still points at this activity, so an older screen's
        // destroy does not wipe a newer one.
        if (instance == this) instance = null;
    }

    /**
     * Returns the live instance when there is one. Otherwise it builds one with the no-argument
     * constructor and stores it.
     */
    public static SettingActivity getInstance(){
        if(instance == null)
            instance = new SettingActivity();
        return  instance;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_setting);
        return true;
    }

    @OnClick({R.id.tev_log_out,R.id.tev_privacypolicy,R.id.tev_useragreement,R.id.tev_questionfeedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tev_log_out: //退出
                showExitDialog();
                break;
            case R.id.tev_privacypolicy: //隐私政策
                HomeWebActivity.startActivity(mContext,new HomeWebActivity.WebBean("1", "隐私政策", "http://api.example/api/app_h5/registerAgreementH5?type=1"));
                break;
            case R.id.tev_useragreement: //用户协议
                ActivityUtils.jump(this,UseragreementActivity.class,-1);
                break;
            case R.id.tev_questionfeedback: //问题反馈
                ActivityUtils.jump(this,FeedbackRecordActivity.class,-1);
                break;
        }
    }


    /**
     * 退出登录
     */
    private void showExitDialog() {
        PromptDialog dialog = new PromptDialog(mContext, "确定要退出登录吗？",  new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int type) {
                // Only dialog result type 1 sends the logout request. Any other type leaves the
                // user logged in.
                if (type == 1) {
                    basePresenter.getPostData(SettingActivity.this, "admin/office_admin/logout",new HashMap<>(),true);
                }
            }
        });
        dialog.setTitleText("");
        dialog.showDialog();
    }

    /**
     * The url is the request path, so this string must match the one sent in showExitDialog
     * exactly.
     */
    @Override
    public void onSuccess(String url, Object data) {
        if("admin/office_admin/logout".equals(url)){
            Set<String> set = new HashSet<>();
            // Any type other than the string "0", including a null type, takes the dealer branch.
            if("0".equals(UserConfig.getUser().getType())) { //类型,0 装企,1 经销商
                set.add(UserConfig.getUser().getCompanyId());
            }else{
                set.add(UserConfig.getUser().getDealerId());
            }
            // The tag id was read just above while the user was still stored, which is why this
            // comes before clearUser.
            JPushInterface.deleteTags(this, 0, set);
            UserConfig.clearUser(mContext);
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(mContext,LoginActivity.class));
        }
    }

    /**
     * A failed request, including a failed logout, changes nothing: the user stays stored and this
     * screen stays open.
     */
    @Override
    public void onFail(String msg) {

    }
}
