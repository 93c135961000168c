package com.tt.travel_and.pay.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The bank's answer data (rspData) of a bank-card payment order query.
 */
public class BankOrderBean extends BaseModel {
    /** 0 支付成功, 其他为未支付 */
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
