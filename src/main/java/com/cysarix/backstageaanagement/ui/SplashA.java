/*
 * Shows an app-update prompt. When the user agrees and storage write permission is held, it
 * downloads a new APK with OkGo into the external storage root, shows progress on a horizontal
 * bar, then opens the package installer and ends the process. Progress and failure travel through
 * the static Const.loading_process: the download callbacks write it and post a message to handler,
 * which on the main thread either draws it or, at -1, switches back to the update-button panel.
 * The launch extras "data" and "versionPicUrl" decide whether the dismiss button shows and which
 * banner image appears.
 */
package com.cysarix.backstageaanagement.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletor.library.global.Const;
import com.evletor.library.utils.FileUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.RLog;
import com.evletor.library.utils.Validate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.cysarix.backstageaanagement.R;

import java.io.File;

public class SplashA extends Activity implements View.OnClickListener {
    private View layout;
    private View btn, btn1;
    public TextView content;
    /**
     * Holds the "data" launch extra; the value "1" hides btn1 and makes openAppStore end the whole
     * process, so the user cannot skip the update.
     */
    private String info;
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


    /**
     * Runs after setContentView and ButterKnife.bind, so both the views found here and the bound
     * fields such as imgUpdateimg are already set when it uses them.
     */
    private void init() {
        layout = findViewById(R.id.layout);
        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        content = findViewById(R.id.content);
        btn.setOnClickListener(this);
        btn1.setOnClickListener(this);

        info = getIntent().getStringExtra("data");
        versionPicUrl = getIntent().getStringExtra("versionPicUrl");

        if ("1".equals(info)) {
            btn1.setVisibility(View.GONE);
        }
        // With no picture URL, both the image view and tevUpdate are made visible. Otherwise the
        // URL is loaded into the image with radius 0, and tevUpdate keeps whatever visibility the
        // layout gives it.
        if (Validate.isEmpty(versionPicUrl)) {
            imgUpdateimg.setVisibility(View.VISIBLE);
            tevUpdate.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadRoundIMG(this, imgUpdateimg, versionPicUrl, 0);
            imgUpdateimg.setVisibility(View.VISIBLE);
        }
        showLayout();
    }

    /**
     * Reached from the btn_update click and again from the permission callback after a grant. Only
     * WRITE_EXTERNAL_STORAGE is checked. When it is granted, the button panel is swapped for the
     * progress panel before the download starts.
     */
    private void checkSelfPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            layUp.setVisibility(View.GONE);
            layJindu.setVisibility(View.VISIBLE);
            RLog.d("tag", "下载地址是=========http://apps.example/index_files/administration.apk");
            downloadFile();
        } else {
            requestContactsPermission();
        }

    }

    /**
     * Any earlier APK under Const.APK_NAME is deleted first, so the file left after the download
     * is the new one. The mkdirs call covers a storage root that does not exist.
     */
    public void downloadFile() {
        //假如本身有，就删除
        String appPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(appPath, Const.APK_NAME);
        File downloadDir = new File(appPath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. The
        // FileCallback is given the same directory and Const.APK_NAME, so it writes to the path
        // that was just cleared.
        OkGo.<File>get("http://apps.example/index_files/administration.apk")
                .tag(this)
                .headers("referer", "http://www.portal.example")
                .execute(new FileCallback(Environment.getExternalStorageDirectory().getAbsolutePath(), Const.APK_NAME)  //文件下载时，可以指定下载的文件目录和文件名
                {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.d("tag", "开始下载文件DDDDD");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.d("tag", "下载文件成功DDDDD" + response.body().length());

                    }

                    // OkGo calls onFinish after either success or error. On the error path onError
                    // has already set -1, so this early return leaves the failure panel showing
                    // and the app running.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (Const.loading_process == -1) {
                            return;   //下载出错，不安装也不退出
                        }
                        Log.d("tag", "下载文件完成,开始安装APKDDDDD");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Const.APK_NAME);
                        String appPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File downloadDir = new File(appPath);
                        Boolean apkExists = FileUtils.fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + Const.APK_NAME);

                        // From Android N on, a plain file URI may not be handed to another app, so
                        // the APK is shared through FileProvider with this package's authority and
                        // a read grant. Older versions pass Uri.fromFile directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File apkFile = new File(downloadDir, Const.APK_NAME);
                            Uri uri = FileProvider.getUriForFile(SplashA.this, "com.cysarix.backstageaanagement.fileprovider", apkFile);
                            Intent intent1 = new Intent(Intent.ACTION_VIEW);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent1.setDataAndType(uri, "application/vnd.android.package-archive");
                            startActivity(intent1);
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            startActivity(intent);
                        }
                        // The process is ended right after the installer is started, so the
                        // running copy does not carry on alongside the install.
                        android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
                        System.exit(0);   //返回值为0代表正常退出
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.d("tag", "下载文件出错DDDDD" + response.message());
                        // -1 is the shared failure marker: handler turns it into updateFail, and
                        // onFinish reads it to skip installing.
                        Const.loading_process = -1;
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Only the integer part is kept, never rounded up. For example, fraction
                        // 0.4567 gives 45.67, whose text "45.67" splits on the dot into "45", so
                        // 45 is stored and shown.
                        float percent = progress.fraction * 100;
                        String percentText = String.valueOf(percent);
                        String[] percentParts = percentText.split("\\.");
                        Const.loading_process = Integer.parseInt(percentParts[0]);
                        handler.sendEmptyMessage(2);
                    }
                });


    }

    private void requestContactsPermission() {
        //0x92 是请求码，用于权限回调中识别本次请求
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0x92);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x92:
                // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked. On denial a toast
                // asks for storage permission and the app's system details page opens, so the user
                // can grant it there.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission();
                } else {
                    Toast.makeText(this, "请授予存储权限！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * The empty body swallows the back key, so the prompt can only be left through btn1 when it is
     * shown, the store button or the install path.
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
     * Created while the activity is built on the main thread, so messages are handled there and
     * may touch views. The message code is not inspected; each message just reads the current
     * Const.loading_process.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {//在主线程中更新下载进度
            if (Const.loading_process != -1) {
                progressBarHorizontal.setProgress(Const.loading_process);
                tevProgressnum.setText(Const.loading_process + "%");
            } else {
                updateFail();
            }
        }

    };

    public void updateFail() {
        layUp.setVisibility(View.VISIBLE);
        layJindu.setVisibility(View.GONE);
    }

    private void showLayout() {
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the store page through an ACTION_VIEW intent and closes this screen. When info is "1"
     * it also ends the process.
     */
    private void openAppStore() {
        Intent intent = new Intent("andoid.intent.action.View");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.backstageaanagement"));

        startActivity(intent);
        finish();
        if ("1".equals(info)) {
            android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
            System.exit(0);   //返回值为0代表正常退出
        }
    }


    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * The ButterKnife binding routes btn_update clicks here.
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
