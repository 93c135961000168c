/*
 * Groups eight string fields on top of BaseModel: current and order ids, an order type, a
 * recommend activity code and share-records id, and src, dist and app types. Each field has a
 * plain getter and setter. There is no toString and no Parcelable support, so nothing here
 * validates or converts the values.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PinOrderShareBean extends BaseModel {
    /**
     * Ids here are strings that stay null until set, and the class imposes no format on them.
     */
    private String currentId;
    private String orderId;
    private String orderType;
    private String recommendActivityCode;
    private String srcType;
    private String distType;
    private String appType;
    private String recommendActivityShareRecordsId;


    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public String getDistType() {
        return distType;
    }

    public void setDistType(String distType) {
        this.distType = distType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getRecommendActivityCode() {
        return recommendActivityCode;
    }

    public void setRecommendActivityCode(String recommendActivityCode) {
        this.recommendActivityCode = recommendActivityCode;
    }

    public String getRecommendActivityShareRecordsId() {
        return recommendActivityShareRecordsId;
    }

    public void setRecommendActivityShareRecordsId(String recommendActivityShareRecordsId) {
        this.recommendActivityShareRecordsId = recommendActivityShareRecordsId;
    }
}
