/*
 * Runs the whole download and then the install request on its own thread, so callers start it with
 * start() and not run(). run first resets the shared progress field, then streams the body to the
 * file in 8 KB chunks. Only after both streams are closed does it write 100 and call install; a
 * failure before that returns without installing.
 */
package com.cysarix.backstageaanagement.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evletor.library.global.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK on its own thread into external storage as Const.APK_NAME and writes the
 * progress (0..100) into Const.loading_process, -1 on failure; the caller polls that field. When
 * done it opens the installer.
 */
public class DownVersion extends Thread {
    /**
     * Used for FileProvider and startActivity after the download. A non-Activity context can start
     * the installer because the intent adds NEW_TASK.
     */
    private Context mContext;
    private String url;

    public DownVersion(Context context, String url) {
        this.mContext = context;
        this.url = url;
    }

    @Override
    public void run() {
        // Reset first, so a poller does not see a value left over from an earlier run.
        Const.loading_process = 0;
        // APK_NAME is appended straight to the storage path with no separator added, so it must
        // begin with one.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Const.APK_NAME);
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the early return below.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Const.loading_process = -1;
                return;
            }
            // OkHttp gives -1 here when the server sends no length.
            long total = body.contentLength();
            long done = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // An unknown length shows no progress until the end.
                    if (total > 0) {
                        // Example: 4,096 of 16,384 bytes gives 25. The cap of 99 saves 100 for the
                        // moment the file is closed, and done * 100 is a long, so large files do
                        // not overflow.
                        Const.loading_process = (int) Math.min(99, done * 100 / total);
                    }
                }
            }
        } catch (Exception e) {
            Const.loading_process = -1;
            return;
        }
        Const.loading_process = 100;
        install(file);
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for the app, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            uri = FileProvider.getUriForFile(mContext, "com.cysarix.backstageaanagement.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
