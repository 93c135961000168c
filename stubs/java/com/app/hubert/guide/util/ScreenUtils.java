// Stand-in for NewbieGuide's ScreenUtils (not served here): the screen's measures.
package com.app.hubert.guide.util;

import android.content.Context;

public class ScreenUtils {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
