package com.evletor.library.utils;

import android.os.SystemClock;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * true when the same view was clicked less than a second ago, so this click is to be
     * dropped.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        boolean fast = lastButtonId == buttonId && timeD >= 0 && timeD < DIFF;
        lastButtonId = buttonId;
        if (!fast) {
            lastClickTime = time;
        }
        return fast;
    }
}
