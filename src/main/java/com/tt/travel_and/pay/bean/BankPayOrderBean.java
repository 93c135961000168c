/*
 * Holds the UnionPay order response: the charset and version strings plus rspData, a BankOrderBean
 * with the order data itself, read and written only through plain getters and setters.
 */
package com.tt.travel_and.pay.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * 银联支付订单请求返回的实体类
 */
public class BankPayOrderBean extends BaseModel{
    private String charset;
    private BankOrderBean rspData;
    private String version;

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public BankOrderBean getRspData() {
        return rspData;
    }

    public void setRspData(BankOrderBean rspData) {
        this.rspData = rspData;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
