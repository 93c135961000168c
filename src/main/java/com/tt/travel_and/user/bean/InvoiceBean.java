/*
 * Mutable model of a fast-car invoice request, filled from the form through its setters. Every
 * field, the amount and the flags included, is a string. orderIds packs several orders into one
 * comma-separated string, for example "12,15,20". By contrast, the carpool request keeps a list of
 * numeric piece ids.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * An invoice request for fast-car orders; the screen also keeps the last one (JSON) to fill the
 * form again.
 */
public class InvoiceBean extends BaseModel {
    /** 开票的订单ID, 逗号分隔 */
    private String orderIds;
    /** 抬头类型: 0 企业单位, 1 个人 */
    private String titleType;
    /** 发票抬头 */
    private String companyTitle;
    /** 纳税人识别号 */
    private String taxpayerNumber;
    /**
     * Free text; nothing here limits its length or format.
     */
    private String remark;
    /** 收件人 */
    private String addressee;
    /** 联系电话 */
    private String contactPhone;
    /** 电子发票的邮箱 */
    private String emailAdress;
    /** 纸质发票的邮寄地址 */
    private String mailAddress;
    /** 发票类型: 0 电子发票, 1 纸质发票 */
    private String invoiceTypeFlg;
    /** 发票内容 */
    private String invoiceContent;
    /** 开票金额 (元) */
    private String invoiceAmount;

    public String getOrderIds() {
        return orderIds;
    }

    /**
     * Expects the ids already joined with commas; nothing here splits, trims or checks them.
     */
    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getTitleType() {
        return titleType;
    }

    /**
     * Takes "0" for a company title or "1" for a personal one; the setter keeps any other string
     * unchanged.
     */
    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmailAdress() {
        return emailAdress;
    }

    public void setEmailAdress(String emailAdress) {
        this.emailAdress = emailAdress;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getInvoiceTypeFlg() {
        return invoiceTypeFlg;
    }

    /**
     * Takes "0" for electronic or "1" for paper; like every setter here, it checks nothing.
     */
    public void setInvoiceTypeFlg(String invoiceTypeFlg) {
        this.invoiceTypeFlg = invoiceTypeFlg;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * Text in yuan; no parsing or rounding happens here, so the caller decides its format.
     */
    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }
}
