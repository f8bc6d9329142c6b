/*
 * Runs the administrator sign-in screen. If no "UserAgreement" value is saved, it shows an
 * agreement dialog that cannot be cancelled. Declining exits the app, while accepting saves "1"
 * and starts the third-party SDKs. It then requests a captcha through BasePresenter; onSuccess
 * shows the decoded image and keeps its uuid, which mobile_login sends with the account, password
 * and typed code. A failed login fetches a fresh captcha, while a successful one saves the user,
 * sets push tags and alias, and replaces this screen with MainActivity.
 */
package com.cysarix.backstageaanagement.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.utils.BitMapUtil;
import com.evletor.library.utils.SignUtil;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.evletor.library.widget.UserAgreementDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tamic.novate.util.NetworkUtil;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.MyApplication;
import com.cysarix.backstageaanagement.ui.login.model.verifyCodeInfo;
import com.cysarix.backstageaanagement.ui.my.activity.UseragreementActivity;
import com.cysarix.backstageaanagement.utils.ActivityUtils;
import com.cysarix.backstageaanagement.utils.BitmapUtil;
import com.cysarix.backstageaanagement.utils.SmartToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements BaseContract.View so presenter replies arrive in onSuccess and onFail, told apart by
 * the request path string.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, BaseContract.View {
    /**
     * Set only when the agreement dialog is shown; otherwise it stays null, which onDestroy
     * checks.
     */
    private UserAgreementDialog dialog;
    private EditText phoneNum, password,edt_verificationcode;
    private CheckBox checkbox;
    private ImageView img_verificationcode;
    BasePresenter basePresenter;

    /**
     * Created once in findViews and shown for the login request; both login callbacks dismiss it.
     */
    public LoadingDialog progress;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void findViews(Bundle savedInstanceState) {
        // An empty stored value means the agreement was never accepted; once type 1 stores "1",
        // later launches skip the dialog.
        String dialogstate = UserConfig.getString("UserAgreement", "");
        if (StringUtil.isBlank(dialogstate)) {
            dialog = new UserAgreementDialog(mContext, new UserAgreementDialog.OnDialogClickListener() {
                @Override
                public void clickListener(String number, int type) {
                    // Type 0 declines and exits the whole app, type 1 accepts, and any other type
                    // is ignored and leaves the dialog up.
                    if (type == 0) {
                        AppManager.getAppManager().AppExit(mContext);
                    } else if (type == 1) {
                        UserConfig.putString("UserAgreement", "1");
                        // This activity calls initSDK only here, in the accept branch, so it makes
                        // no such call when the agreement was already saved.
                        initSDK();
                    }
                }

                @Override
                public void clickUserAgreementListener() {
                    ActivityUtils.jump(LoginActivity.this, UseragreementActivity.class, -1);
                }

                @Override
                public void clickAgreementListener() {
                    HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "用户协议和隐私政策", "http://api.example/api/app_h5/registerAgreementH5?type=1"));
                }
            });
            dialog.showDialog();
            // With back-key and outside-touch cancelling off, the dialog only closes through its
            // own accept or decline choices.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // The presenter reports back to this activity and must exist before the captcha request at
        // the end of findViews.
        basePresenter = new BasePresenter(this);
        //加载提示框
        progress = new LoadingDialog.Builder(this).setMessage("加载中...").create();
        view_head.setVisibility(View.GONE);
        phoneNum = findViewById(R.id.phoneNum);
        password = findViewById(R.id.password);
        edt_verificationcode = findViewById(R.id.edt_verificationcode);
        img_verificationcode = findViewById(R.id.img_verificationcode);
        checkbox = findViewById(R.id.checkbox);
        findViewById(R.id.login).setOnClickListener(this);
        img_verificationcode.setOnClickListener(this);
        findViewById(R.id.userAgreement).setOnClickListener(this);
        // First captcha request. Until its reply arrives, uuid stays null, and a login sent before
        // then carries a null uuid.
        basePresenter.getPostData(this, "admin/office_admin/verifyCode", new HashMap<>(), false);

    }

    /**
     * 初始化第三方SDK
     */
    public void initSDK() {
        // 注册Crash上报
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        initJpush();
        // 初始化 FileDownloader
        FileDownloader.setup(getApplicationContext());
        // Besides Fresco, two more image loaders are set up here and just below, and each has to
        // be initialized before its first use.
        imageloader.libin.com.images.loader.ImageLoader.init(this);
        //Fresco初始化
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build());
        //universalimageloader---初始化
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
        //SmartToast提示框初始化
        initSmartToast();
        // Okgo 网络请求初始化
        OkGo.getInstance().init(MyApplication.getInstance());

        // 腾讯X5内核
        initX5Core();

    }
    /**
     * SmartToast初始化
     */
    public void initSmartToast() {
        SmartToastUtil.initSmartToast(this, "1");
    }
    /**
     * 腾讯X5内核
     */
    private void initX5Core() {
        // Lets the X5 core be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // The load result is only logged, not stored anywhere.
                Log.e("tag", "Application加载内核是否成功:" + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    /**
     * 初始化极光服务
     */
    public void initJpush() {
        // 开启Debug模式
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // Network is checked before any field, so an offline user gets the connection
                // toast even with empty fields.
                if (NetworkUtil.isNetworkAvailable(mContext)) {
                    mobile_login();
                } else {
                    SmartToast.show("请先连接网络");
                }
                break;
            case R.id.img_verificationcode:
                // Tapping the image fetches a new captcha, whose reply replaces both the picture
                // and uuid in onSuccess.
                basePresenter.getPostData(this, "admin/office_admin/verifyCode", new HashMap<>(), false);
                break;
            case R.id.userAgreement:
                HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "用户协议和隐私政策", "http://api.example/api/app_h5/registerAgreementH5?type=1"));
                break;
        }

    }
    /**
     * Overwritten by each captcha reply and sent as "uuid" in the login map, so it belongs to the
     * last captcha decoded.
     */
    String uuid;
    /**
     * 登录
     */
    private void mobile_login() {
        // Checks run in the order account, password, code; the first one StringUtil.isBlank
        // rejects shows its toast and stops the login.
        if (StringUtil.isBlank(phoneNum.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入账号");
            return;
        }
        if (StringUtil.isBlank(password.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入密码");
            return;
        }
        if (StringUtil.isBlank(edt_verificationcode.getText().toString())) {
            ToastUtils.Toast(mContext, "请输入验证码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", phoneNum.getText().toString());
        map.put("password", password.getText().toString());
        map.put("checkCode", edt_verificationcode.getText().toString());
        map.put("uuid", uuid);
        if (progress != null){
            progress.show();
        }
        NovateUtils.getInstance().Post(mContext, "admin/office_admin/login", map, false, new NovateUtils.setRequestReturn<User>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                if (progress != null){
                    progress.dismiss();
                }
                ToastUtils.Toast(mContext, e.getMessage());
                // A failed attempt requests a fresh captcha, so the user reads and types the new
                // code before trying again.
                basePresenter.getPostData(LoginActivity.this, "admin/office_admin/verifyCode", new HashMap<>(), false);
            }

            @Override
            public void onSuccee(User user) {
                Log.d("tag","============="+user.getData().getAdminLoginName()+"----"+user.getData().getDealerName());
                // Saves the user data through UserConfig before MainActivity starts, so screens
                // opened there can read it.
                UserConfig.setUser(user.getData());
                //极光推送 设置标签
                Set<String> set = new HashSet<>();
                // Type "0" tags the device with the company id and any other type with the dealer
                // id; e.g. type "1" with dealerId "D9" gives the tag set {"D9"}.
                if ("0".equals(user.getData().getType())) {
                    set.add(user.getData().getCompanyId());
                    user.getData().getCompanyId();
                } else {
                    set.add(user.getData().getDealerId());
                    user.getData().getDealerId();
                }
                JPushInterface.setTags(LoginActivity.this, 0, set);
                // The alias is the value SignUtil.getUUID returns for this activity, and sequence
                // 0 is passed for both the tags and the alias.
                JPushInterface.setAlias(LoginActivity.this, 0, SignUtil.getUUID(LoginActivity.this));
                Intent mIntent = new Intent(mContext, MainActivity.class);
                startActivity(mIntent);
                // finish drops the login screen from the back stack, so pressing Back in
                // MainActivity does not come back here.
                finish();
                if (progress != null){
                    progress.dismiss();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away avoids a
        // leaked-window error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(String methodName, Object datas) {
        // datas arrives as a plain Object, so Gson writes it back to JSON and then parses that
        // into verifyCodeInfo.
        String json = new Gson().toJson(datas);
        Type type = null;
        if ("admin/office_admin/verifyCode".equals(methodName)) {
            type = new TypeToken<verifyCodeInfo>() {
            }.getType();
            verifyCodeInfo verifyCodeInfo = new Gson().fromJson(json, type);
            uuid = verifyCodeInfo.getUuid();
            // The image string is split at commas and part 1 is decoded as Base64; e.g.
            // "data:image/png;base64,AAAA" gives two parts and "AAAA" is decoded. With no comma
            // there is one part, the old image stays, and uuid is still updated.
            String[] imageParts = Validate.isEmptyReturnStr(verifyCodeInfo.getImg()).split(",");
            if(imageParts.length>1){
                Bitmap bitmap= BitmapUtil.decodeBase64(Validate.isEmptyReturnStr(verifyCodeInfo.getImg()).split(",")[1]);
                // The decoded bitmap is scaled by BitMapUtil with factors 1.5 and 2.5 before it is
                // shown.
                img_verificationcode.setImageBitmap(BitMapUtil.zoomMultipleBitmap(bitmap,1.5f,2.5f));
            }
        }
    }

    @Override
    public void onFail(String methodName) {

    }
}
