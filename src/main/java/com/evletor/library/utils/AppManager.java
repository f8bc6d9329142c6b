/*
 * Keeps the live activities in one static list so they can all be closed together, and reads the
 * app's version from the package manager. All access to the list locks on the list itself.
 */
package com.evletor.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理: the base activities add themselves on create and remove themselves on
 * destroy.
 */
public class AppManager {

    /**
     * Activities are kept in the order they were added, so finishAllActivity finishes them from
     * oldest to newest.
     */
    private static final List<Activity> activityStack = new ArrayList<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            // The contains check keeps an activity from being listed twice if it is added again.
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        List<Activity> activities;
        synchronized (activityStack) {
            // The list is copied and cleared while the lock is held, and the copy is finished
            // outside the lock, so removeActivity calls made during finishing do not change the
            // list being walked.
            activities = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用: closes every activity, then ends the process.
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // finish only schedules each activity to close, so the process is killed without waiting
        // for their onDestroy.
        Process.killProcess(Process.myPid());
    }

    /**
     * 版本号, 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名, "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask for no extra package details, since only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
