package com.cysarix.backstageaanagement.ui;

import android.app.Application;

import com.evletor.library.user.UserConfig;

/**
 * Readies what the first screen needs: the stored user and flags. The SDKs start later, in
 * LoginActivity (after the agreement is accepted) and MainActivity.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserConfig.init(this);
    }
}
