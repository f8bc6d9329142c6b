// Stand-in for Tencent Bugly (com.tencent.bugly): keeps what init is given; no crash reporting.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static Context sContext;
    private static String sAppId;
    private static boolean sDebug;

    public static void init(Context context, String appId, boolean isDebug) {
        sContext = context.getApplicationContext();
        sAppId = appId;
        sDebug = isDebug;
    }
}
