package com.tt.travel_and.trip.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The server's answer to cancelling a carpool order.
 */
public class PinCancelBean extends BaseModel {
    /** 1 需要退款 (已支付) */
    private String isNeedRefund;

    public String getIsNeedRefund() {
        return isNeedRefund;
    }
}
