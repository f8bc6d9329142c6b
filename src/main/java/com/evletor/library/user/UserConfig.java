package com.evletor.library.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 用户信息存储: the signed-in user and a few flags, kept in SharedPreferences so they last across
 * restarts. The application calls init(Context) once at start.
 */
public class UserConfig {

    private static final String PREFS = "user_config";
    private static final String KEY_USER = "user";

    private static Context appContext;
    private static User.DataBean user;

    /**
     * 初始化, called from the Application before any screen opens.
     */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        user = null;
    }

    /**
     * 当前用户; never null: with nobody signed in it is an empty user.
     */
    public static synchronized User.DataBean getUser() {
        if (user == null) {
            String json = getPreferences().getString(KEY_USER, null);
            if (json != null) {
                try {
                    user = new Gson().fromJson(json, User.DataBean.class);
                } catch (JsonParseException e) {
                    user = null;
                }
            }
            if (user == null) {
                user = new User.DataBean();
            }
        }
        return user;
    }

    /**
     * 保存登录用户
     */
    public static synchronized void setUser(User.DataBean dataBean) {
        user = dataBean == null ? new User.DataBean() : dataBean;
        getPreferences().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * 清除登录用户; the other stored values (the agreement flag) stay.
     */
    public static synchronized void clearUser(Context context) {
        user = new User.DataBean();
        getPreferences().edit().remove(KEY_USER).apply();
    }

    public static synchronized String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static synchronized void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
