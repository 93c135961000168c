/*
 * Describes one payment option: a type code, a display name, a drawable resource id and a checked
 * flag. PayTypeAdapter reads the name and the resource id to draw each row.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PayTypeBean extends BaseModel {

    private String payTypeName;
    /**
     * Must be a drawable resource id, since PayTypeAdapter passes it to getDrawable.
     */
    private int payTypeRes;
    private int payType;
    private boolean isChecked;

    /**
     * Leaves isChecked at its default of false.
     */
    public PayTypeBean(int payType, String payTypeName, int payTypeRes) {
        this.payType = payType;
        this.payTypeName = payTypeName;
        this.payTypeRes = payTypeRes;
    }

    /**
     * Same as the three-argument form, but also sets the checked flag.
     */
    public PayTypeBean(int payType, String payTypeName, int payTypeRes, boolean isChecked) {
        this.payType = payType;
        this.payTypeName = payTypeName;
        this.payTypeRes = payTypeRes;
        this.isChecked = isChecked;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getPayTypeRes() {
        return payTypeRes;
    }

    public void setPayTypeRes(int payTypeRes) {
        this.payTypeRes = payTypeRes;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Paired with the isChecked() getter; the parameter is named checked and written to isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "PayTypeBean{" +
                "payTypeName='" + payTypeName + '\'' +
                ", payTypeRes=" + payTypeRes +
                ", payType=" + payType +
                ", isChecked=" + isChecked +
                '}';
    }
}
