/*
 * Debug logging that prints the text "null" for a null message.
 */
package com.evletor.library.utils;

import android.util.Log;

/**
 * 日志
 */
public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
