package com.cysarix.backstageaanagement.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens. requestCode -1 starts plainly; any other code starts for a result, so the
 * Context must then be an Activity.
 */
public class ActivityUtils {

    public static void jump(Context context, Class<?> cls, int requestCode) {
        jump(context, cls, requestCode, null);
    }

    /**
     * The bundle's entries become the intent's extras (getStringExtra, getSerializableExtra).
     */
    public static void jump(Context context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
