/*
 * Decimal arithmetic on doubles: each operand becomes a BigDecimal built from its Double.toString
 * text, the operation runs in BigDecimal, and the result is converted back to double. Building
 * from the text keeps values like 0.1 exact, so add(0.1, 0.2) returns 0.3 rather than
 * 0.30000000000000004. Every rounding step uses half-up.
 */
package com.tt.travel_and.base.utils;

import java.math.BigDecimal;

public class DoubleUtils {


    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */


    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * @return 两个参数的差
     */

    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法，保留2位小数
     *
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        // Two decimals by default, so mul(1.005, 1) gives 1.005, which rounds to 1.01.
        return mul(v1, v2, 2);
    }

    /**
     * @param scale 精度
     * @return 两个参数的积
     */

    public static double mul(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product is converted to double before retain rounds it to scale.
        return retain(b1.multiply(b2).doubleValue(), scale);
    }

    /**
     * 除法
     *
     * @param scale 精度
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal(Double.toString(1));
        // Dividing by one at the given scale just rounds v half-up, e.g. round(2.345, 2) is 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double retain(double v) {
        return retain(v, 2);
    }

    public static double retain(double v, int scale) {
        // v + "" gives the same text as Double.toString, so this rounds the printed decimal value.
        // NaN or infinite input throws NumberFormatException here and in the other methods.
        BigDecimal b = new BigDecimal(v + "");
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
