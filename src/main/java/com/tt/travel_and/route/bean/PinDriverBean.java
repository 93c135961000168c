package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The driver of a site carpool order, as its trip screen shows him.
 */
public class PinDriverBean extends BaseModel {
    /** 头像路径 */
    private String userPicture;
    private String phoneNumber;
    /** 司机评分 */
    private double score;
    /** 司机接单数 */
    private int orderTotal;

    public String getUserPicture() {
        return userPicture;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getScore() {
        return score;
    }

    public int getOrderTotal() {
        return orderTotal;
    }
}
