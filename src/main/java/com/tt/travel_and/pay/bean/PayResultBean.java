package com.tt.travel_and.pay.bean;

import java.util.Map;

/**
 * The result map of an Alipay payment (payV2).
 */
public class PayResultBean {
    /** 9000 支付成功, 6001 用户取消, 其他为失败 */
    private String resultStatus;

    public PayResultBean(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
