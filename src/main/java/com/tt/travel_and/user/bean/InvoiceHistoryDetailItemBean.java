/*
 * Describes one order on an invoice: its id, start and end places, paid amount as a double, an end
 * time as a long and an invoice type string. It has plain setters and getters only, and toString
 * prints all six fields.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class InvoiceHistoryDetailItemBean extends BaseModel {


    /**
     * Reads 0 when no order id was set.
     */
    private long orderId;
    /**
     * 开始位置
     */
    private String orderStart;
    /**
     * 结束位置
     */
    private String orderEnd;
    /**
     * 订单金额
     */
    private double payAmount;

    /**
     * Kept as a long; 0 when never set.
     */
    private long orderEndTime;

    private String invoiceType;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderStart(String orderStart) {
        this.orderStart = orderStart;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public void setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers printed as they are, so an unset string
        // shows as 'null' and an unset number as 0.
        return "InvoiceHistoryDetailItemBean{" +
                "orderId=" + orderId +
                ", orderStart='" + orderStart + '\'' +
                ", orderEnd='" + orderEnd + '\'' +
                ", payAmount=" + payAmount +
                ", orderEndTime=" + orderEndTime +
                ", invoiceType='" + invoiceType + '\'' +
                '}';
    }
}
