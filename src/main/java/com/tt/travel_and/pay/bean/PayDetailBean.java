/*
 * Carries the fare breakdown for one order: the total, the discount and the amount actually paid,
 * then the parts the fare is built from (start, night, per-minute, distance, long-distance and tip
 * fees), the time and distance those rest on, a pay flag and a no-show compensation charge. It is
 * a plain data holder with no logic, and every getter returns its field as stored. Any rule tying
 * the parts to the totals has to be kept wherever the bean is filled.
 */
package com.tt.travel_and.pay.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * 支付详情基本实体类
 */
public class PayDetailBean extends BaseModel{

    /**
     * Numeric order id, unlike the String order numbers used in the payment requests.
     */
    private long orderId;           //订单编号
    /**
     * All money, time and distance fields are doubles, so sums of them can carry binary rounding
     * error; compare totals with a tolerance rather than with ==.
     */
    private double orderAmount;     //订单金额
    private double discountFee;     //折扣金额
    private double realFee;         //实际支付金额
    private double lowFee;          //起步费
    private double nightFee;        //夜间费
    private double minuteFee;       //行车分时费
    private double passengerTip;    //乘客小费
    private double nightMinutes;    //夜间时长
    private double orderMinutes;    //行车分用时
    private double distance;        //行车里程
    /**
     * A String flag here, whereas PayRequestBean and PayResponseBean keep the pay method as an
     * int.
     */
    private String payType;         //支付标记
    private double distanceFee;     //里程费
    private double longFee;         //远途费
    private double memberAmerce;    //用户爽约赔偿费

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getMinuteFee() {
        return minuteFee;
    }

    public void setMinuteFee(double minuteFee) {
        this.minuteFee = minuteFee;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(double discountFee) {
        this.discountFee = discountFee;
    }

    public double getLowFee() {
        return lowFee;
    }

    public void setLowFee(double lowFee) {
        this.lowFee = lowFee;
    }

    public double getPassengerTip() {
        return passengerTip;
    }

    public void setPassengerTip(double passengerTip) {
        this.passengerTip = passengerTip;
    }

    public double getRealFee() {
        return realFee;
    }

    public void setRealFee(double realFee) {
        this.realFee = realFee;
    }

    public double getNightMinutes() {
        return nightMinutes;
    }

    public void setNightMinutes(double nightMinutes) {
        this.nightMinutes = nightMinutes;
    }

    public double getOrderMinutes() {
        return orderMinutes;
    }

    public void setOrderMinutes(double orderMinutes) {
        this.orderMinutes = orderMinutes;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getDistanceFee() {
        return distanceFee;
    }

    public void setDistanceFee(double distanceFee) {
        this.distanceFee = distanceFee;
    }

    public double getLongFee() {
        return longFee;
    }

    public void setLongFee(double longFee) {
        this.longFee = longFee;
    }

    public double getMemberAmerce() {
        return memberAmerce;
    }

    public void setMemberAmerce(double memberAmerce) {
        this.memberAmerce = memberAmerce;
    }
}
