/*
 * Writes error-level lines under one tag; String.valueOf logs a null message as the text null.
 */
package com.tt.travel_and.common.utils;

import android.util.Log;

/**
 * 日志工具，所有日志使用同一个 tag。
 */
public class LogUtils {
    private static final String TAG = "travel_and";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
