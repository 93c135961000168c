/*
 * String checks and formatting helpers. isEmpty counts null, "" and the literal "null" as empty,
 * and the other helpers build on it.
 */
package com.tt.travel_and.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class StringUtil {

    public static boolean isEmpty(String str) {

        return TextUtils.isEmpty(str) || "null".equals(str) || "".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEmpty(TextView textView) {
        // The text is trimmed first, so a view holding only spaces counts as empty; the view must
        // not be null.
        return isEmpty(textView.getText().toString().trim());
    }

    public static boolean isNotEmpty(TextView textView) {
        return !isEmpty(textView.getText().toString().trim());
    }

    public static String getNotNullStr(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static String getNotNullStr(TextView textView) {
        return getNotNullStr(textView.getText().toString().trim());
    }

    public static boolean equals(String str, String... strArr) {
        // An empty str never matches, even when strArr contains "null" or "".
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < strArr.length; i++) {
            if (str.equals(strArr[i])) {
                return true;
            }
        }
        return false;
    }

    public static String handlerPhoneNum(String phone){
        // Needs at least 7 characters; "13812345678" becomes "138 **** 5678".
        return phone.substring(0,3)+" **** "+phone.substring(7,phone.length());
    }

    /**
     * 去除str首尾的空白字符，再去除首尾的全角空格
     */
    public static String trim(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] v = str.toCharArray();
        int st = 0;
        int len = v.length;

        // 空格等数值 <= 32而不是0
        while ((st < len) && (v[st] <= ' ')) {
            st++;
        }
        while ((st < len) && (v[len - 1] <= ' ')) {
            len--;
        }
        while ((st < len) && (v[st] == '\u3000')) {
            st++;
        }
        while ((st < len) && (v[len - 1] == '\u3000')) {
            len--;
        }
        // Returns the same instance when nothing was removed.
        return ((st > 0) || (len < v.length)) ? str.substring(st, len) : str;
    }
}
