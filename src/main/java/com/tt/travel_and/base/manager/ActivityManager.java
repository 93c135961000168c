/*
 * Holds one shared stack of open activities that callers push onto and remove from; nothing shown
 * here reads it back.
 */
package com.tt.travel_and.base.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 已打开的 Activity 栈：RootActivity 创建时入栈，销毁时出栈。
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final Stack<Activity> activities = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, and an activity that was never added is ignored.
        activities.remove(activity);
    }
}
