package com.tt.travel_and.pay.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * A coupon of the member; the coupon list posts the picked one (or an empty one) on the event bus.
 */
public class CouponBean extends BaseModel {
    /** 优惠券ID, 空为未选 */
    private String id;
    /** 1 满减, 2 折扣, 3 新人优惠 (1 和 3 按满减计算) */
    private String couponType;
    /** 优惠面额: 满减为元, 折扣为折数 (如 8.5) */
    private double freeVoucher;
    /** 满减的使用门槛 (元); 折扣券的最高优惠 (元) */
    private int freeCondition;
    /** 有效期至 */
    private String endTime;
    /** 张数 */
    private int count;
    /** 使用平台: 2 不在本平台使用 */
    private String webappType;

    public String getId() {
        return id;
    }

    public String getCouponType() {
        return couponType;
    }

    public double getFreeVoucher() {
        return freeVoucher;
    }

    public int getFreeCondition() {
        return freeCondition;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCount() {
        return count;
    }

    public String getWebappType() {
        return webappType;
    }
}
