// Stand-in for Tencent Bugly (com.tencent.bugly): no crash reporting, so init keeps nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
