/*
 * Reads app-level facts from the system: the installed version name from the package manager, and
 * whether a given activity class is the base of a running task.
 */
package com.tt.travel_and.base.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 应用级信息。
 */
public class GlobalUtil {

    /** 当前安装的版本名，取不到时返回空串 */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether an activity of the given class is the root of one of this app's running tasks.
     */
    public static boolean isExsitMianActivity(Context context, Class<?> activityClass) {
        // Resolving the intent gives the component the system records for tasks. If the class is
        // not declared, there is nothing to match.
        ComponentName component = new Intent(context, activityClass).resolveActivity(context.getPackageManager());
        if (component == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to ten tasks are checked, and only each task's base activity is matched, so an
        // instance higher in a task's stack does not count.
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(10)) {
            if (component.equals(task.baseActivity)) {
                return true;
            }
        }
        return false;
    }
}
