// Stand-in for JPush (cn.jpush.android) JPushInterface: keeps the debug flag, context, tags and alias; no push service.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean sDebugMode;
    private static Context sContext;
    private static final Set<String> sTags = new LinkedHashSet<>();
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Replaces the device's tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) sTags.addAll(tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) sTags.removeAll(tags);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
