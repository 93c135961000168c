/*
 * Collects what the client needs to start a payment. BasePayPresenter reads payType to pick the
 * gateway, and PayCallManager copies a subset of the fields into each gateway request. Which
 * fields are sent depends on the gateway: amount goes only to Alipay and WeChat, memberId goes to
 * all but Alipay, and returnUrl goes only to the two UnionPay calls.
 */
package com.tt.travel_and.pay.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * 支付方式请求参数基本类
 */
public class PayRequestBean extends BaseModel{

    private String orderNo;         //订单号
    private double amount;          //订单支付金额
    private String appType;         //appType
    private String memberId;        //用户id
    private String body;            //商品名称
    /**
     * PayCallManager sends this as an empty string when it is null or empty, so the server always
     * receives the key.
     */
    private String discountMemberId;//用户红包id
    private String discountId;      //红包id
    /**
     * In BasePayPresenter.onPay, 0 selects Alipay and 1 selects WeChat.
     */
    private int payType;            //选择的支付方式 微信还是支付宝
    private String returnUrl;
    /**
     * The accessors follow the JavaBean boolean style, so they are isExistBankApp() and
     * setExistBankApp().
     */
    private boolean isExistBankApp;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDiscountMemberId() {
        return discountMemberId;
    }

    public void setDiscountMemberId(String discountMemberId) {
        this.discountMemberId = discountMemberId;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isExistBankApp() {
        return isExistBankApp;
    }

    public void setExistBankApp(boolean existBankApp) {
        isExistBankApp = existBankApp;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
