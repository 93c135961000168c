/*
 * Returns the device model name reported by android.os.Build.
 */
package com.tt.travel_and.base.utils;

import android.os.Build;

/**
 * 设备信息。
 */
public class SystemUtil {

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
