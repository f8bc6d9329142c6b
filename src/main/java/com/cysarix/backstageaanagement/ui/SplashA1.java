/*
 * Shows the same update prompt as SplashA, but hands the download to DownVersion and fetches
 * progress by polling. A worker thread posts a message to the main-thread handler once a second,
 * and the handler draws Const.loading_process or, at -1, restores the update-button panel. A
 * permission denial only shows a toast.
 */
package com.cysarix.backstageaanagement.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletor.library.global.Const;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.utils.DownVersion;

public class SplashA1 extends Activity implements View.OnClickListener{
    private View layout;
    private View btn,btn1;
    public TextView content;
    /**
     * The "data" launch extra: "1" hides btn1 and makes openAppStore end the process.
     */
    private String  info;
    private String versionPicUrl;
    @BindView(R.id.img_updateimg)
    ImageView imgUpdateimg;
    @BindView(R.id.tev_update)
    ImageView tevUpdate;
    @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;
    @BindView(R.id.lay_up)
    LinearLayout layUp;
    @BindView(R.id.tev_progressnum)
    TextView tevProgressnum;
    @BindView(R.id.lay_jindu)
    LinearLayout layJindu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);// 点击空白的地方不允许自动退出
        init();

    }





    private void init() {
        layout = findViewById(R.id.layout);
        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        content = findViewById(R.id.content);
        btn.setOnClickListener(this);
        btn1.setOnClickListener(this);

        info = getIntent().getStringExtra("data");
        versionPicUrl=getIntent().getStringExtra("versionPicUrl");

        if("1".equals(info)){
            btn1.setVisibility(View.GONE);
        }
        // With no picture URL both views are shown; otherwise the URL is loaded into the image
        // with radius 0.
        if((Validate.isEmpty(versionPicUrl))){
            imgUpdateimg.setVisibility(View.VISIBLE);
            tevUpdate.setVisibility(View.VISIBLE);
        } else{
            GlideUtils.loadRoundIMG(this, imgUpdateimg, versionPicUrl, 0);
            imgUpdateimg.setVisibility(View.VISIBLE);
        }
        showLayout();
    }
    /**
     * On a grant it swaps the panels, calls start() on DownVersion with the APK address, then
     * starts polling. Without the grant it asks and re-enters from the callback.
     */
    private void checkSelfPermission() {
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){

            layUp.setVisibility(View.GONE);
            layJindu.setVisibility(View.VISIBLE);
            Log.d("tag","下载地址是=========http://apps.example/index_files/轻学在线课堂.apk");
            DownVersion downVersion = new DownVersion(this,"http://apps.example/index_files/administration.apk");
            downVersion.start();
            loadThreads();
        }else {
            requestContactsPermission();
        }

    }
    /**
     * Each pass sleeps first, posts, then tests the value, so a final 100 or -1 is still posted
     * once before the thread stops. Any other value, including one that never changes, keeps it
     * looping. Exceptions from sleep are printed and the loop goes on.
     */
    private void loadThreads() {
        //开启子线程，每秒通知handler刷新进度
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(true) {
                    try {
                        Thread.sleep(1000);        //休眠1000毫秒
                        handler.sendEmptyMessage(2);    //交给handler处理

                        if(Const.loading_process == 100)
                            break;
                        if(Const.loading_process == -1)
                            break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    /**
     * Only write permission is requested here, and it is the only result checked.
     */
    private void requestContactsPermission() {
        //0x92 是请求码，用于权限回调中识别本次请求
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0x92);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x92:
                // On denial the button panel stays, so tapping update again asks again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission();
                } else {
                    Toast.makeText(this, "请授予权限！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    /**
     * The empty body ignores the back key, so the prompt cannot be dismissed that way.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn:
               openAppStore();

                break;
            case R.id.btn1:
              finish();
                break;
        }
    }
    /**
     * Bound to the main thread, where the activity is built, so it can update the bar and text.
     * The message code 2 is not read.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {//在主线程中更新下载进度
            if(Const.loading_process!=-1) {
                progressBarHorizontal.setProgress(Const.loading_process);
                tevProgressnum.setText(Const.loading_process + "%");
            }
            else
            {
                updateFail();
            }
        }

    };
    public void updateFail()
    {
        layUp.setVisibility(View.VISIBLE);
        layJindu.setVisibility(View.GONE);
    }
    private void showLayout() {
        layout.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the store page and closes this screen; when info is "1" it also ends the process.
     */
    private void openAppStore() {
        Intent intent = new Intent("andoid.intent.action.View");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.backstageaanagement"));

        startActivity(intent);
        finish();
        if("1".equals(info)){
            android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
            System.exit(0);   //返回值为0代表正常退出
        }
    }


    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Reached through the binding's click listener on btn_update.
     */
    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                   checkSelfPermission();
                break;
        }
    }
}
