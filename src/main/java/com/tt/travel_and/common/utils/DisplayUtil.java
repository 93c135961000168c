/*
 * Converts dp to pixels by screen density, rounding half up; for example, 3 dp at density 1.5
 * gives 5.
 */
package com.tt.travel_and.common.utils;

import android.content.Context;

/**
 * dp 与 px 的换算。
 */
public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
