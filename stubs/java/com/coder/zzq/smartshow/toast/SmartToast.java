// Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow): shows the message as a plain short Toast.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class SmartToast {

    /** Shown on the main thread with the application's context (needs no init). */
    public static void show(final CharSequence msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
