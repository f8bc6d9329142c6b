/*
 * Hosts the main screen. On creation it starts the third-party SDKs, starts the version service,
 * registers for EventBus messages, builds five fragment pages in a ViewPager and makes visible the
 * bottom tabs named in the logged-in user's menu list. Tab clicks go through selectTab, which
 * moves the pager and leaves exactly one tab checked. initData creates a BasePresenter and, when
 * online, asks the server for update info; onSuccess opens SplashA unless the status is 2. A
 * token-invalidation callback and the OFFLINE event both clear the stored user and open
 * LoginActivity.
 */
package com.cysarix.backstageaanagement.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.gson.Gson;
import com.evletor.library.NetWorkStateReceiver;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.adapter.FragAdapter;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.AppManager;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tamic.novate.util.NetworkUtil;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.api.BaseUrl;
import com.cysarix.backstageaanagement.ui.classsold.ClassSoldFragment;
import com.cysarix.backstageaanagement.ui.curriculum.CurriculumFragment;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.cysarix.backstageaanagement.ui.my.MyFragment;
import com.cysarix.backstageaanagement.ui.order.OrderFragment;
import com.cysarix.backstageaanagement.ui.student.StudentFragment;
import com.cysarix.backstageaanagement.utils.ActivityUtils;
import com.cysarix.backstageaanagement.utils.RangerEvent;
import com.cysarix.backstageaanagement.utils.SmartToastUtil;
import com.cysarix.backstageaanagement.utils.VersionService;

import imageloader.libin.com.images.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseContract.View so that BasePresenter can deliver server replies to onSuccess and
 * onFail.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, BaseContract.View{
    /**
     * Field names don't match the pages: per onClick, main_tab_home opens the student page and
     * main_tab_questionbank opens the orders page.
     */
    private RadioButton main_tab_home, main_tab_curriculum, main_tab_questionbank, main_tab_class, main_tab_my;
    private ArrayList<Fragment> fragments;//存放fragment
    private ViewPager viewPager;//切换试图的
    /**
     * Set in findViews and cleared in onDestroy only while it still refers to the same object, so
     * getInstance returns the live activity.
     */
    static MainActivity instance;//声明一个当前类的对象
    NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Null until initData runs; isForce dereferences it, so isForce must not run before initData.
     */
    BasePresenter presenter;


    @Override
    protected boolean isShowTitleView() {
        return false;
    }



    /**
     * Kept in a field so onRequestPermissionsResult can reach the student page; it is null until
     * init has run.
     */
    StudentFragment studentFragment ;


    @Override
    protected int setLayoutRes() {
        return R.layout.activity_main;
    }


    @Override
    protected void findViews(Bundle savedInstanceState) {
       instance=this;
       // SDKs start before init(); both run on the main thread, where init() touches views.
       initSDK();

// 在主线程中运行查询数据方法
        init();
    }


    /**
     * 各种插件初始化
     */
    public void initSDK(){
        //初始化 Bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);

        //极光推送
        initJpush();

        //断点下载
        FileDownloader.setup(getApplicationContext());

        //图片加载工具类初始化
        ImageLoader.init(this);
        // Downsampling lets Fresco decode large images at a reduced size.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setDownsampleEnabled(true).build());

        // Universal Image Loader gets its default configuration here; it is a separate library
        // from the ImageLoader initialised above.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);

        //提醒工具类初始化
        initSmartToast();

        //OkGo网络请求初始化
        // 必须调用初始化
        OkGo.getInstance().init(MyApplication.getInstance());


        //腾讯X5核心初始化
        initX5Core();
    }


    /**
     * 提醒工具类初始化
     */
    public void initSmartToast(){
        SmartToastUtil.initSmartToast(this,"1");
    }


    /**
     * 极光推送
     */
    public void initJpush(){
        //极光推送初始化
        //设置开启日志
        JPushInterface.setDebugMode(true);
        // setDebugMode is called before init, so SDK logging is on from the start.
        JPushInterface.init(this);
    }


    /**
     * 腾讯 X5 内核初始化
     */
    private void initX5Core() {
        //设置允许移动网络下进行内核下载
        QbSdk.setDownloadWithoutWifi(true);
        // X5 setup is asynchronous: this call returns at once and the callbacks below report the
        // result later.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            // isX5Core tells whether the X5 core loaded; it is only logged.
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成回调接口
                Log.e("tag", "Application加载内核是否成功:" + isX5Core);
            }

            // Nothing needs to happen when the core finishes; only the view callback logs.
            @Override
            public void onCoreInitFinished() {
            }
        });

    }


    public  void init(){
        // Starts VersionService each time init runs, which is once per creation of this activity.
        Intent versionService = new Intent(this,VersionService.class);
        startService(versionService);

        // When RangerEvent's bus lacks this subscriber, the getEventBus call inside only fetches
        // that bus, and the registration itself goes to EventBus.getDefault().
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            //1.注册EventBus
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }

        // Guards against a second registration, which the default EventBus rejects with an
        // exception; if the block above already registered, this does nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewPager=(ViewPager) findViewById(R.id.home_viewpager);

        //给下面的tab 设置点击监听
        main_tab_home=(RadioButton)findViewById(R.id.main_tab_home);//首页
        main_tab_curriculum=(RadioButton)findViewById(R.id.main_tab_curriculum);//课程
        main_tab_class =(RadioButton)findViewById(R.id.main_tab_class);//授课班级
        main_tab_questionbank=(RadioButton) findViewById(R.id.main_tab_questionbank);//题库 订单管理
        main_tab_my=(RadioButton)findViewById(R.id.main_tab_my);//我的 控制台

        // init() runs on the main thread (findViews calls it), so this runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the user's menu on every pass. Entries other than the five known strings
                // are skipped, and an empty menu leaves every tab as the layout set it.
                for (int j = 0;j<UserConfig.getUser().getBottomMenu().size();j++){
                    String menu = UserConfig.getUser().getBottomMenu().get(j);
                    if("order".equals(menu)){
                        //订单管理
                        main_tab_questionbank.setVisibility(View.VISIBLE);
                    }
                    else if ("student".equals(menu)){
                        //首页
                        main_tab_home.setVisibility(View.VISIBLE);
                    }
                    else if ("class".equals(menu)){
                        //课程
                        main_tab_curriculum.setVisibility(View.VISIBLE);
                    }
                    else if ("soldClass".equals(menu)){
                        //授课班级
                        main_tab_class.setVisibility(View.VISIBLE);
                    }
                    else if ("mine".equals(menu)){
                        //我的
                        main_tab_my.setVisibility(View.VISIBLE);
                    }
                }
            }
        });




        studentFragment = new StudentFragment();

        // List order fixes the page indexes used by onClick and selectTab: 0 student, 1 curriculum, 2
        // class sold, 3 orders, 4 mine.
        fragments=new ArrayList<>();//声明一个集合
        fragments.add(studentFragment);//将fragment 的实例添加到集合中
        fragments.add(new CurriculumFragment());//课程
        fragments.add(new ClassSoldFragment());//授课班级
        fragments.add(new OrderFragment());//订单
        fragments.add(new MyFragment());//我的

        // The adapter serves the five fragments in list order, so pager index and list index
        // match.
        FragAdapter adapter=new FragAdapter(getSupportFragmentManager(),fragments);//创建自定义适配器
        viewPager.setAdapter(adapter);// 将适配器添加到viewpage中显示

        //设置缓存页面 存放在内存里
        viewPager.setOffscreenPageLimit(UserConfig.getUser().getBottomMenu().size());

        // Listeners go on all five tabs, including ones the menu loop left hidden.
        main_tab_home.setOnClickListener(this);
        main_tab_curriculum.setOnClickListener(this);
        main_tab_questionbank.setOnClickListener(this);
        main_tab_class.setOnClickListener(this);
        main_tab_my.setOnClickListener(this);

          //Token失效
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            @Override
            public void onTokenInvalidation(String errorMessage) {
                UserConfig.clearUser(mContext);
                final Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtils.Toast(mContext,"令牌失效请重新登录");
            }
        });

        // Page 0 is the student page, and selecting it also checks main_tab_home.
        selectTab(0);//默认切换到首页
    }

    // 将权限请求结果转交给学员页面
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        studentFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }


    /**
     * Returns the activity recorded in findViews. When none is recorded it builds one with new,
     * which has been through no lifecycle callbacks and so has no views or presenter set up.
     */
    public static MainActivity getInstance() {
        if (instance==null){
            instance = new MainActivity();
        }
        return instance;
    }

    @Override
    protected void initData() {
        // The presenter must exist before isForce. Without a network no update check is made for
        // this creation of the activity, and none is retried later.
        presenter = new BasePresenter(this);
        if (NetworkUtil.isNetworkAvailable(mContext))
         isForce();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.main_tab_home://首页
                selectTab(0);// 切换到首页
                break;
            case R.id.main_tab_curriculum://课程
                selectTab(1);// 切换到课程
                break;
            case R.id.main_tab_class://授课班级
                selectTab(2);// 切换到授课班级
                break;
            case R.id.main_tab_questionbank://订单管理
                selectTab(3);// 切换到订单管理
                break;
            case R.id.main_tab_my://我的
                selectTab(4);// 切换到我的
                break;
        }
    }

    /**
     * Moves the pager first, then shows the header for pages 0 to 3 and hides it for page 4, and
     * checks only the matching tab. For example, selectTab(4) hides view_head and checks
     * main_tab_my alone. A position outside 0 to 4 moves the pager but changes neither the header
     * nor the tabs.
     */
    private void selectTab(int position){
        viewPager.setCurrentItem(position);
        switch (position){
            case 0:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(true);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(false);
                main_tab_class.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 1:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(true);
                main_tab_class.setChecked(false);
                main_tab_questionbank.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 2:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(false);
                main_tab_class.setChecked(true);
                main_tab_questionbank.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 3:
                view_head.setVisibility(View.VISIBLE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(true);
                main_tab_class.setChecked(false);
                main_tab_my.setChecked(false);
                break;
            case 4:
                view_head.setVisibility(View.GONE);
                main_tab_home.setChecked(false);
                main_tab_curriculum.setChecked(false);
                main_tab_questionbank.setChecked(false);
                main_tab_class.setChecked(false);
                main_tab_my.setChecked(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer MainActivity may already have replaced instance; clearing it only when it still
        // points here keeps that reference intact.
        if (instance == this) {
            instance = null;
        }
        // Mirrors the registration in init: unregistering happens on the default bus, and the
        // second check stops a double unregister.
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The receiver object is created once and reused. It is registered on every resume and
        // unregistered on every pause, so each registration has exactly one matching removal.
        if (netWorkStateReceiver==null)
            netWorkStateReceiver =  new NetWorkStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkStateReceiver, filter);
    }

    @Override
    protected void onPause() {
        //页面处于不可见状态时取消注册
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
    }

    /**
     * Sends the installed versionCode to findUpdate; the reply comes back through onSuccess with
     * that same url.
     */
    public void isForce(){
        HashMap<String,Object> map  = new HashMap<>();
        map.put("versionCode", AppManager.getVersionCode(this));
        presenter.getPostData(mContext, BaseUrl.findUpdate, map, false);
    }

    @Override
    public void onSuccess(String url, Object data) {
        // Replies are told apart by url, so this only reacts to the update check.
        if (BaseUrl.findUpdate.equals(url)) {
            if (!Validate.isEmptyOrStrEmpty(data)) {
                Gson gson = new Gson();
                // The presenter hands over an already parsed generic object; serialising it back
                // to JSON and parsing it again turns it into a Bean.
                String toJson = gson.toJson(data);
                Bean updateInfo = gson.fromJson(toJson, Bean.class);
                // Status 2 means no action. Any other value, including 0 when the reply has no
                // status key, opens SplashA. For example, status 1 puts "1" under the key data.
                if (!(updateInfo.getStatus() == 2)){
                    Bundle bundle=new Bundle();
                    bundle.putString("data",String.valueOf(updateInfo.getStatus()));
                    bundle.putString("versionPicUrl",updateInfo.getVersionPicUrl());
                    ActivityUtils.jump(this,SplashA.class,-1,bundle);
                }
            }
        }
    }



    @Override
    public void onFail(String msg) {

    }

    /**
     * Gson fills this by field name, so the JSON keys must be status and versionPicUrl; a missing
     * key leaves 0 or null.
     */
    public class Bean {

        private int status;
        private String versionPicUrl;

        public String getVersionPicUrl() {
            return versionPicUrl;
        }

        public void setVersionPicUrl(String versionPicUrl) {
            this.versionPicUrl = versionPicUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 下线时清除用户信息并回到登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event){
        // Every key other than OFFLINE is ignored.
        if(event.getKeysEnum() == EventKeys.OFFLINE){
            UserConfig.clearUser(mContext);
            // All activities are finished before LoginActivity is started, so the new login screen
            // is not among those closed.
            AppManager.getAppManager().finishAllActivity();
            final Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

}
