/*
 * Mutable model of a carpool invoice request. It holds the same form fields as the fast-car
 * request. It differs in two ways: it names the invoiced orders as a list of numeric piece ids
 * instead of a comma-joined string, and it adds the registered address, registered phone, opening
 * bank and account number of the invoiced party.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;
import java.util.List;

/**
 * An invoice request for carpool orders; the screen also keeps the last one (JSON) to fill the
 * form again.
 */
public class InvoicePinBean extends BaseModel {
    /** 开票的拼车子订单ID */
    private List<Long> pieceIdList;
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
    /** 注册地址 */
    private String registerAddress;
    /** 注册电话 */
    private String registerPhone;
    /** 开户银行 */
    private String accountBank;
    /** 银行账号 */
    private String accountNumber;

    /**
     * Returns the stored list itself, not a copy, or null until a list is set.
     */
    public List<Long> getPieceIdList() {
        return pieceIdList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list also change this
     * request.
     */
    public void setPieceIdList(List<Long> pieceIdList) {
        this.pieceIdList = pieceIdList;
    }

    public String getTitleType() {
        return titleType;
    }

    /**
     * Takes "0" for a company title or "1" for a personal one; the value is not checked.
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
     * Takes "0" for electronic or "1" for paper; the setter keeps any other string unchanged.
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
     * Text in yuan; no parsing or rounding happens here.
     */
    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    /**
     * This setter and the three registration and bank setters after it store values without
     * checks; nothing here ties them to titleType being "0".
     */
    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Kept as text, so leading zeros or separators in the account number are not lost.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
