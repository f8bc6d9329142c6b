// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk) MiPushClient: never registered, so no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static String getRegId(Context context) {
        return null;
    }
}
