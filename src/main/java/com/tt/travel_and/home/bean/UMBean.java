/*
 * Holds a push message string and a device token, both set in the constructor. toString prints
 * only the message, so the token stays out of any output built from it.
 */
package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * @描述 推送消息与设备token
 */

public class UMBean extends BaseModel {

    private String UmMsg;
    private String deviceToken;

    public UMBean(String umMsg, String deviceToken) {

        // The field starts with a capital letter, so it differs from the parameter by case and no
        // this qualifier is needed.
        UmMsg = umMsg;
        this.deviceToken = deviceToken;

    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getUmMsg() {
        return UmMsg;
    }

    public void setUmMsg(String umMsg) {
        UmMsg = umMsg;
    }

    @Override
    public String toString() {
        return "UMBean{" +
                "UmMsg='" + UmMsg + '\'' +
                '}';
    }
}
