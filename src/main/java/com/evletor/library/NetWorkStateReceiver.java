/*
 * Handles a broadcast by reading the active network from ConnectivityManager, and shows a warning
 * only when there is no network or it is not connected.
 */
package com.evletor.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evletor.library.utils.ToastUtils;

/**
 * 网络状态监听: tells the user when the connection is lost.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtils.Toast(context, "网络连接已断开，请检查网络");
        }
    }
}
