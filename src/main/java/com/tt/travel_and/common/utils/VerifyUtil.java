/*
 * Checks input formats with anchored regular expressions, and each check returns false for null.
 */
package com.tt.travel_and.common.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验。
 */
public class VerifyUtil {
    /**
     * Exactly eleven digits starting with 1: 13800000000 matches, and the ten-digit 1380000000
     * does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 固定电话：区号 0 开头 3-4 位，可带 "-"，号码 7-8 位 */
    private static final Pattern PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 大陆手机号：1 开头的 11 位数字 */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
