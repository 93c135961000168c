/*
 * Shows messages through one shared Toast built on the application context. A later message reuses
 * that Toast and replaces its text and duration instead of stacking a new one. Null content is
 * ignored, and any exception from showing is printed and swallowed.
 */
package com.tt.travel_and.common.utils;

import android.widget.Toast;

import com.tt.travel_and.base.MyApplication;

public class CToast {

    /**
     * Stays null until the first message.
     */
    static Toast toast;

    public static void showShort(CharSequence content) {
        if (content == null){
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getInstance(), content,
                        Toast.LENGTH_SHORT);
            } else {
                toast.setText(content);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showLong(CharSequence content) {
        if (content == null){
            return;
        }
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getInstance(), content,
                        Toast.LENGTH_LONG);
            } else {
                toast.setText(content);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
