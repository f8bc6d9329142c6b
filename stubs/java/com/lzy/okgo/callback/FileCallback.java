// Stand-in for OkGo's (com.lzy.okgo) FileCallback: saves the response body as destFileDir/destFileName, reporting progress.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback implements Callback<File> {
    private final String mDestFileDir;
    private final String mDestFileName;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Streams the body to the file; downloadProgress goes to the main thread at each whole percent. */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null folder or file name throws here, whereas OkGo's FileCallback falls back to its
        // download folder and the server's file name.
        File dir = new File(mDestFileDir);
        dir.mkdirs();
        File file = new File(dir, mDestFileName);
        ResponseBody body = response.body();
        long total = body.contentLength(), done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(done, total);
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        if (lastPercent != 100) postProgress(done, done);
        return file;
    }

    private void postProgress(long done, long total) {
        final Progress progress = new Progress();
        // Only fraction is filled here; OkGo's Progress also carries the current and total sizes
        // and the speed.
        progress.fraction = total > 0 ? (float) done / total : 0;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
