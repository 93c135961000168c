/*
 * Debounces clicks with shared static state: a call is a repeat when it uses the same key as the
 * last accepted call within the interval. Rejected calls don't move lastClickTime, so with 1000 ms
 * a click at 0 is accepted, one at 600 is rejected and one at 1100 is accepted.
 */
package com.tt.travel_and.base.utils;

public class ButtonUtils {
    private static long lastClickTime;
    private static long intervalMillis = 1000L;
    private static int lastClickKey = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, intervalMillis);
    }

    public static boolean isFastDoubleClick(int key) {
        return isFastDoubleClick(key, intervalMillis);
    }

    public static boolean isFastDoubleClick(int key, long intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // lastClickTime > 0 makes the very first call return false, and a different key is always
        // accepted.
        if (lastClickKey == key && lastClickTime > 0 && timeInterval < intervalMillis) {
            return true;
        }
        lastClickTime = currentTime;
        lastClickKey = key;
        return false;
    }
}
