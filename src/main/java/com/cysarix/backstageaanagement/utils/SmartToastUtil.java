package com.cysarix.backstageaanagement.utils;

import android.content.Context;

public class SmartToastUtil {

    /**
     * SmartToast takes the application's context by itself, so there is nothing to set up; kept
     * for the callers' start-up sequence.
     */
    public static void initSmartToast(Context context, String type) {
    }
}
