/*
 * Holds one invoice history entry: an id, an apply time as a long, an amount kept as text, and
 * status and type values. It has only plain getters and setters.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class InvoiceHistoryBean extends BaseModel {

    private long id;
    /**
     * Numeric type flag kept beside the text invoiceType; nothing here keeps the two in step.
     */
    private int invoiceTypeFlg;
    // 金额
    private String invoiceAmount;
    /**
     * Stored as a long and reads 0 when never set.
     */
    private long applyTime;
    // 发票状态
    private String invoiceFlg;
    // 发票类型
    private String invoiceType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getInvoiceTypeFlg() {
        return invoiceTypeFlg;
    }

    public void setInvoiceTypeFlg(int invoiceTypeFlg) {
        this.invoiceTypeFlg = invoiceTypeFlg;
    }

    /**
     * Returns the amount as stored text, unparsed.
     */
    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getInvoiceFlg() {
        return invoiceFlg;
    }

    public void setInvoiceFlg(String invoiceFlg) {
        this.invoiceFlg = invoiceFlg;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
