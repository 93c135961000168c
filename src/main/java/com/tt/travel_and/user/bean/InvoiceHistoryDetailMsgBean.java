/*
 * Carries the full header record of one invoice. It holds ids, audit fields, title and tax
 * details, bank details, delivery contacts, status codes with text twins, and query fields such as
 * page, limit and a time range. Each field has a plain setter and getter with no checks or
 * conversions, so values come out exactly as stored. Several values appear twice, once as an int
 * code and once as a String, and nothing here keeps a pair consistent.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class InvoiceHistoryDetailMsgBean extends BaseModel {


	/**
	 * id : 0
	 * enable : string
	 * remark : string
	 * createBy : string
	 * createTime : 0
	 * updateBy : string
	 * updateTime : string
	 * keyword : string
	 * invoiceId : 0
	 * memberId : 0
	 * titleType : 0
	 * titleTypeStr : string
	 * companyTitle : string
	 * invoiceContent : string
	 * invoiceAmount : 0
	 * taxpayerNumber : string
	 * registerAddress : string
	 * registerPhone : string
	 * accountBank : string
	 * accountNumber : string
	 * invoiceTypeFlg : 0
	 * invoiceTypeFlgStr : string
	 * emailAddress : string
	 * addressee : string
	 * contactPhone : string
	 * mailAddress : string
	 * invoiceFlg : 0
	 * invoiceFlgStr : string
	 * drawer : string
	 * executeTime : string
	 * page : string
	 * limit : string
	 * searchTimeFrom : string
	 * searchTimeTo : string
	 * timeInterval : string
	 * applyTime : 0
	 * ctripFlag : string
	 * invalid : string
	 */

	private long id;
	/**
	 * enable, remark, createBy, updateBy and keyword are free text and stay null when never set.
	 */
	private String enable;
	private String remark;
	private String createBy;
	/**
	 * createTime is a long while updateTime below is a String, so the two cannot be compared
	 * without converting one.
	 */
	private long createTime;
	private String updateBy;
	private String updateTime;
	private String keyword;
	/**
	 * invoiceId is held apart from id; this class does not link them.
	 */
	private long invoiceId;
	/**
	 * memberId is a long and reads 0 when unset.
	 */
	private long memberId;
	/**
	 * titleType holds the code and titleTypeStr its text form; each setter changes only its own
	 * field.
	 */
	private int titleType;
	private String titleTypeStr;
	/**
	 * companyTitle and invoiceContent are returned exactly as stored.
	 */
	private String companyTitle;
	private String invoiceContent;
	/**
	 * invoiceAmount is a double here, while InvoiceHistoryBean keeps its amount as a String, so
	 * moving a value between them needs conversion.
	 */
	private double invoiceAmount;
	/**
	 * Taxpayer, register and bank fields are all Strings, so digits and leading zeros are kept
	 * exactly as given.
	 */
	private String taxpayerNumber;
	private String registerAddress;
	private String registerPhone;
	private String accountBank;
	private String accountNumber;
	/**
	 * invoiceTypeFlg and invoiceFlg are int codes, each with a String twin set separately; an
	 * unset int reads 0.
	 */
	private int invoiceTypeFlg;
	private String invoiceTypeFlgStr;
	/**
	 * The email, addressee, contact phone and mail address fields are delivery details kept as
	 * text.
	 */
	private String emailAddress;
	private String addressee;
	private String contactPhone;
	private String mailAddress;
	private int invoiceFlg;
	private String invoiceFlgStr;
	/**
	 * drawer is free text, null when unset.
	 */
	private String drawer;
	/**
	 * executeTime is text while applyTime below is a long.
	 */
	private String executeTime;
	/**
	 * page and limit are Strings, not numbers; a caller paging with them must parse them.
	 */
	private String page;
	private String limit;
	/**
	 * searchTimeFrom, searchTimeTo and timeInterval are text and are not checked against each
	 * other here.
	 */
	private String searchTimeFrom;
	private String searchTimeTo;
	private String timeInterval;
	/**
	 * applyTime reads 0 when never set.
	 */
	private long applyTime;
	private String ctripFlag;
	/**
	 * invalid is a String, not a boolean, so its meaning rests on the text stored.
	 */
	private String invalid;

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Returns 0 when no id was set.
	 */
	public long getId() {
		return id;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getEnable() {
		return enable;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setInvoiceId(long invoiceId) {
		this.invoiceId = invoiceId;
	}

	public long getInvoiceId() {
		return invoiceId;
	}

	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}

	/**
	 * Returns only the code; getTitleTypeStr gives the text form.
	 */
	public int getTitleType() {
		return titleType;
	}

	public void setTitleTypeStr(String titleTypeStr) {
		this.titleTypeStr = titleTypeStr;
	}

	public String getTitleTypeStr() {
		return titleTypeStr;
	}

	public void setCompanyTitle(String companyTitle) {
		this.companyTitle = companyTitle;
	}

	public String getCompanyTitle() {
		return companyTitle;
	}

	public void setInvoiceContent(String invoiceContent) {
		this.invoiceContent = invoiceContent;
	}

	public String getInvoiceContent() {
		return invoiceContent;
	}

	public void setInvoiceAmount(double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	/**
	 * Returns the double as stored, with no rounding or formatting.
	 */
	public double getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setTaxpayerNumber(String taxpayerNumber) {
		this.taxpayerNumber = taxpayerNumber;
	}

	public String getTaxpayerNumber() {
		return taxpayerNumber;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterPhone(String registerPhone) {
		this.registerPhone = registerPhone;
	}

	public String getRegisterPhone() {
		return registerPhone;
	}

	public void setAccountBank(String accountBank) {
		this.accountBank = accountBank;
	}

	public String getAccountBank() {
		return accountBank;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setInvoiceTypeFlg(int invoiceTypeFlg) {
		this.invoiceTypeFlg = invoiceTypeFlg;
	}

	/**
	 * Returns only the code; getInvoiceTypeFlgStr holds the text form.
	 */
	public int getInvoiceTypeFlg() {
		return invoiceTypeFlg;
	}

	public void setInvoiceTypeFlgStr(String invoiceTypeFlgStr) {
		this.invoiceTypeFlgStr = invoiceTypeFlgStr;
	}

	public String getInvoiceTypeFlgStr() {
		return invoiceTypeFlgStr;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setAddressee(String addressee) {
		this.addressee = addressee;
	}

	public String getAddressee() {
		return addressee;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setMailAddress(String mailAddress) {
		this.mailAddress = mailAddress;
	}

	public String getMailAddress() {
		return mailAddress;
	}

	public void setInvoiceFlg(int invoiceFlg) {
		this.invoiceFlg = invoiceFlg;
	}

	/**
	 * Returns only the code; getInvoiceFlgStr holds the text form.
	 */
	public int getInvoiceFlg() {
		return invoiceFlg;
	}

	public void setInvoiceFlgStr(String invoiceFlgStr) {
		this.invoiceFlgStr = invoiceFlgStr;
	}

	public String getInvoiceFlgStr() {
		return invoiceFlgStr;
	}

	public void setDrawer(String drawer) {
		this.drawer = drawer;
	}

	public String getDrawer() {
		return drawer;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public long getApplyTime() {
		return applyTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	/**
	 * Accessors for memberId sit apart from the field's place in the list, but behave like the
	 * rest.
	 */
	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getPage() {
		return page;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getLimit() {
		return limit;
	}

	public void setSearchTimeFrom(String searchTimeFrom) {
		this.searchTimeFrom = searchTimeFrom;
	}

	public String getSearchTimeFrom() {
		return searchTimeFrom;
	}

	public void setSearchTimeTo(String searchTimeTo) {
		this.searchTimeTo = searchTimeTo;
	}

	public String getSearchTimeTo() {
		return searchTimeTo;
	}

	public void setTimeInterval(String timeInterval) {
		this.timeInterval = timeInterval;
	}

	public String getTimeInterval() {
		return timeInterval;
	}

	public void setCtripFlag(String ctripFlag) {
		this.ctripFlag = ctripFlag;
	}

	public String getCtripFlag() {
		return ctripFlag;
	}

	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}

	public String getInvalid() {
		return invalid;
	}
}
