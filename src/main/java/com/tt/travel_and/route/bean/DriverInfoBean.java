package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The driver and car of an order, as the trip screens show them.
 */
public class DriverInfoBean extends BaseModel {
    /** 司机姓名 */
    private String userName;
    /** 司机昵称 (无姓名时显示) */
    private String nickName;
    /** 头像路径 */
    private String userPicture;
    private String phoneNumber;
    /** 车牌号码 */
    private String carNo;
    /** 车辆品牌 */
    private String brand;
    /** 车辆颜色 */
    private String vehicleColor;
    /** 司机评分 */
    private double score;
    /** 司机接单数 */
    private int orderTotal;

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getBrand() {
        return brand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public double getScore() {
        return score;
    }

    public int getOrderTotal() {
        return orderTotal;
    }
}
