package com.cysarix.backstageaanagement.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity at start-up. The update check itself is MainActivity's findUpdate
 * request and the download is SplashA's, so this service has nothing left to run: it stops at once.
 */
public class VersionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
