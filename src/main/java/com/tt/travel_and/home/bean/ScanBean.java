package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The JSON of a scanned QR code: its kind and the payload of that kind.
 */
public class ScanBean<T> extends BaseModel {
    /** 1 接送机确认 (data 为 ShuttlePayMsgBean) */
    private String scanType;
    private T data;

    public String getScanType() {
        return scanType;
    }

    public T getData() {
        return data;
    }
}
