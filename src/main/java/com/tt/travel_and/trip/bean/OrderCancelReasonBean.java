package com.tt.travel_and.trip.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One reason offered for cancelling an order; the last row ("其他") takes free text as its reason.
 */
public class OrderCancelReasonBean extends BaseModel {
    /** 原因名称 */
    private String name;
    /** 提交的原因 (本地: 名称或输入的文字) */
    private String reason;
    /** 是否选中 (本地) */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
