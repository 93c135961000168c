/*
 * Switches an activity between a status bar drawn over its content and the normal layout. Before
 * Lollipop it uses the translucent-status window flag; from Lollipop on it uses system UI flags
 * and a transparent bar colour.
 */
package com.tt.travel_and.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：让内容延伸到状态栏下并使状态栏透明。
 */
public class StatusBarCompatibleUtil {

    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (translucent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        }
        View decor = window.getDecorView();
        if (translucent) {
            // Layout-fullscreen lets content extend under the status bar, and layout-stable keeps
            // the insets steady as bars show or hide.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
