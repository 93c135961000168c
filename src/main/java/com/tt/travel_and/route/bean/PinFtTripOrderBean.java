/*
 * Describes one carpool piece order, and through ftPieceOrderlists possibly its sibling pieces as
 * nested instances of the same class. Status codes, flags, counts, coordinates and millisecond
 * times are all Strings here, so callers compare codes with equals and parse numbers themselves;
 * amounts, the night flag and the price multiplier are primitives. Some fields have only getters,
 * while setters cover the fields a screen fills in when it builds an order locally. checked is
 * local state for the invoice list.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;
import java.util.List;

/**
 * A carpool/shuttle piece order as the order lists and trip screens show it (fields of the trip
 * prefixed "ft").
 */
public class PinFtTripOrderBean extends BaseModel {
    /** 拼车子订单ID */
    private String ftPieceId;
    /** 行程ID */
    private String ftTripId;
    /** 司机ID, 空为未派车 */
    private String ftDriverId;
    /**
     * Read-only here: there is a getter but no setter.
     */
    private String ftVehicleId;
    /** 10 待支付, 20 已支付, 25 已到点(司机到达上车点), 30 已验票(行程中), 40 已完成, 50 行程取消, 60 客服取消, 0 自动取消, 80 已晚点, 90 已取消 */
    private String ftOrderStatus;
    /** 0 未评价 */
    private String ftIsEvaluate;
    /** 评价星级 */
    private String ftEvaluateLevel;
    /** 评价标签编号, 逗号分隔 (1-4) */
    private String ftEvaluateContent;
    /** 评价附言 */
    private String ftEvaluateAdditional;
    /** 乘车人数 */
    private String ftMemberNum;
    /** 行李数 */
    private String ftLuggageNum;
    /** 订单金额 */
    private double ftOrderAmount;
    /** 实付金额 */
    private double ftPayAmount;
    /** 可开票金额 */
    private double ftInvoiceAmount;
    /** 乘坐人电话 */
    private String ftPhoneNumber;
    /** 下单时间 (毫秒) */
    private String ftPieceCreateTime;
    /** 最早出发时间 (毫秒) */
    private String ftEarliestTime;
    /** 最晚出发时间 (毫秒) */
    private String ftLatestTime;
    /** 预约时间 (毫秒) */
    private String ftReservationTime;
    /** 预计最早接驾时间 (毫秒) */
    private String ftEstimatePickUpEarliestTime;
    /** 预计最晚接驾时间 (毫秒) */
    private String ftEstimatePickUpLatestTime;
    /** 上车方式: 0 固定站点, 1 个人位置(非站点), 2 机场 */
    private String ftGetOnType;
    /** 下车方式: 0 固定站点, 1 个人位置(非站点), 2 机场 */
    private String ftGetOffType;
    /** 上车站点ID */
    private String ftGetOnLocationFtSiteId;
    /** 下车站点ID */
    private String ftGetOffLocationFtSiteId;
    /**
     * The passenger's own start point. Its coordinates are Strings, so a map needs
     * Double.parseDouble first, e.g. "30.25" becomes 30.25.
     */
    private String ftMemberStartPointName;
    private String ftMemberStartPointLat;
    private String ftMemberStartPointLon;
    /**
     * Same layout as the start point; the coordinates need parsing before use.
     */
    private String ftMemberEndPointName;
    private String ftMemberEndPointLat;
    private String ftMemberEndPointLon;
    /** 线路上的站点 */
    private List<PinTripSiteBean> ftReSitesOfLine;
    /** 是否包车: 1 包车, 0 拼车 */
    private int ftIsChartered;
    /** 是否包车: 1 包车 */
    private int isChartered;
    /** 1 步行导航到上车点 */
    private String isWalkNavigation;
    /** 是否夜间单 (含夜间加价) */
    private boolean night;
    /** 夜间加价倍数 */
    private double priceMultiplier;
    /** 企业包车时的各子订单 */
    private List<PinFtTripOrderBean> ftPieceOrderlists;
    /** 同行程的其他子订单 */
    private PinFtTripOtherBean otherPieceInfo;
    /** 开票列表中是否选中 (本地) */
    private boolean checked;

    public String getFtPieceId() {
        return ftPieceId;
    }

    public void setFtPieceId(String ftPieceId) {
        this.ftPieceId = ftPieceId;
    }

    public String getFtTripId() {
        return ftTripId;
    }

    public void setFtTripId(String ftTripId) {
        this.ftTripId = ftTripId;
    }

    public String getFtDriverId() {
        return ftDriverId;
    }

    public void setFtDriverId(String ftDriverId) {
        this.ftDriverId = ftDriverId;
    }

    public String getFtVehicleId() {
        return ftVehicleId;
    }

    /**
     * Compare with equals against the codes listed on the field, e.g.
     * "30".equals(getFtOrderStatus()) for a ticket already checked. Using == on Strings would not
     * work.
     */
    public String getFtOrderStatus() {
        return ftOrderStatus;
    }

    public void setFtOrderStatus(String ftOrderStatus) {
        this.ftOrderStatus = ftOrderStatus;
    }

    /**
     * A String flag: "0" means not evaluated, so test it with "0".equals(...).
     */
    public String getFtIsEvaluate() {
        return ftIsEvaluate;
    }

    public String getFtEvaluateLevel() {
        return ftEvaluateLevel;
    }

    /**
     * Comma-separated tag numbers, e.g. "1,3". Split on "," to get the tags, whose numbers match
     * EvaluateBean positions 1 to 4.
     */
    public String getFtEvaluateContent() {
        return ftEvaluateContent;
    }

    public String getFtEvaluateAdditional() {
        return ftEvaluateAdditional;
    }

    /**
     * Passenger and luggage counts are Strings, e.g. "2", so arithmetic needs Integer.parseInt.
     */
    public String getFtMemberNum() {
        return ftMemberNum;
    }

    public void setFtMemberNum(String ftMemberNum) {
        this.ftMemberNum = ftMemberNum;
    }

    public String getFtLuggageNum() {
        return ftLuggageNum;
    }

    public void setFtLuggageNum(String ftLuggageNum) {
        this.ftLuggageNum = ftLuggageNum;
    }

    /**
     * Three separate amounts: order total, amount paid, and amount that can be invoiced. No setter
     * links them, so each keeps whatever value it was given.
     */
    public double getFtOrderAmount() {
        return ftOrderAmount;
    }

    public void setFtOrderAmount(double ftOrderAmount) {
        this.ftOrderAmount = ftOrderAmount;
    }

    public double getFtPayAmount() {
        return ftPayAmount;
    }

    public double getFtInvoiceAmount() {
        return ftInvoiceAmount;
    }

    public String getFtPhoneNumber() {
        return ftPhoneNumber;
    }

    public void setFtPhoneNumber(String ftPhoneNumber) {
        this.ftPhoneNumber = ftPhoneNumber;
    }

    /**
     * Milliseconds as a String. Long.parseLong turns it into a value for a Date or a formatter.
     */
    public String getFtPieceCreateTime() {
        return ftPieceCreateTime;
    }

    public void setFtEarliestTime(String ftEarliestTime) {
        this.ftEarliestTime = ftEarliestTime;
    }

    public String getFtLatestTime() {
        return ftLatestTime;
    }

    public void setFtLatestTime(String ftLatestTime) {
        this.ftLatestTime = ftLatestTime;
    }

    public void setFtReservationTime(String ftReservationTime) {
        this.ftReservationTime = ftReservationTime;
    }

    public String getFtEstimatePickUpEarliestTime() {
        return ftEstimatePickUpEarliestTime;
    }

    public String getFtEstimatePickUpLatestTime() {
        return ftEstimatePickUpLatestTime;
    }

    /**
     * "0" fixed site, "1" personal location, "2" airport. With "0", ftGetOnLocationFtSiteId names
     * the site; with "1", the ftMemberStartPoint fields hold the location.
     */
    public String getFtGetOnType() {
        return ftGetOnType;
    }

    public void setFtGetOnType(String ftGetOnType) {
        this.ftGetOnType = ftGetOnType;
    }

    public String getFtGetOffType() {
        return ftGetOffType;
    }

    public void setFtGetOffType(String ftGetOffType) {
        this.ftGetOffType = ftGetOffType;
    }

    /**
     * A site ID. It can be matched against getSiteId() of the ftReSitesOfLine entries.
     */
    public String getFtGetOnLocationFtSiteId() {
        return ftGetOnLocationFtSiteId;
    }

    public void setFtGetOnLocationFtSiteId(String ftGetOnLocationFtSiteId) {
        this.ftGetOnLocationFtSiteId = ftGetOnLocationFtSiteId;
    }

    public String getFtGetOffLocationFtSiteId() {
        return ftGetOffLocationFtSiteId;
    }

    public void setFtGetOffLocationFtSiteId(String ftGetOffLocationFtSiteId) {
        this.ftGetOffLocationFtSiteId = ftGetOffLocationFtSiteId;
    }

    public String getFtMemberStartPointName() {
        return ftMemberStartPointName;
    }

    public void setFtMemberStartPointName(String ftMemberStartPointName) {
        this.ftMemberStartPointName = ftMemberStartPointName;
    }

    public String getFtMemberStartPointLat() {
        return ftMemberStartPointLat;
    }

    public void setFtMemberStartPointLat(String ftMemberStartPointLat) {
        this.ftMemberStartPointLat = ftMemberStartPointLat;
    }

    public String getFtMemberStartPointLon() {
        return ftMemberStartPointLon;
    }

    public void setFtMemberStartPointLon(String ftMemberStartPointLon) {
        this.ftMemberStartPointLon = ftMemberStartPointLon;
    }

    public String getFtMemberEndPointName() {
        return ftMemberEndPointName;
    }

    public void setFtMemberEndPointName(String ftMemberEndPointName) {
        this.ftMemberEndPointName = ftMemberEndPointName;
    }

    public String getFtMemberEndPointLat() {
        return ftMemberEndPointLat;
    }

    public void setFtMemberEndPointLat(String ftMemberEndPointLat) {
        this.ftMemberEndPointLat = ftMemberEndPointLat;
    }

    public String getFtMemberEndPointLon() {
        return ftMemberEndPointLon;
    }

    public void setFtMemberEndPointLon(String ftMemberEndPointLon) {
        this.ftMemberEndPointLon = ftMemberEndPointLon;
    }

    /**
     * Returns the stored list itself, which is null when the field was never set.
     */
    public List<PinTripSiteBean> getFtReSitesOfLine() {
        return ftReSitesOfLine;
    }

    public void setFtReSitesOfLine(List<PinTripSiteBean> ftReSitesOfLine) {
        this.ftReSitesOfLine = ftReSitesOfLine;
    }

    /**
     * ftIsChartered and isChartered are separate fields. Setting one leaves the other unchanged,
     * and only ftIsChartered has a setter.
     */
    public int getFtIsChartered() {
        return ftIsChartered;
    }

    public void setFtIsChartered(int ftIsChartered) {
        this.ftIsChartered = ftIsChartered;
    }

    public int getIsChartered() {
        return isChartered;
    }

    /**
     * A String flag where "1" means walking navigation to the boarding point. Compare with equals.
     */
    public String getIsWalkNavigation() {
        return isWalkNavigation;
    }

    public void setIsWalkNavigation(String isWalkNavigation) {
        this.isWalkNavigation = isWalkNavigation;
    }

    /**
     * Read-only together with priceMultiplier; neither has a setter.
     */
    public boolean isNight() {
        return night;
    }

    public double getPriceMultiplier() {
        return priceMultiplier;
    }

    /**
     * Holds the same type, so each nested piece can carry its own list too. Code that walks it
     * must handle null at every level.
     */
    public List<PinFtTripOrderBean> getFtPieceOrderlists() {
        return ftPieceOrderlists;
    }

    public void setFtPieceOrderlists(List<PinFtTripOrderBean> ftPieceOrderlists) {
        this.ftPieceOrderlists = ftPieceOrderlists;
    }

    public PinFtTripOtherBean getOtherPieceInfo() {
        return otherPieceInfo;
    }

    public void setOtherPieceInfo(PinFtTripOtherBean otherPieceInfo) {
        this.otherPieceInfo = otherPieceInfo;
    }

    /**
     * Local only, defaulting to false. The invoice list sets it to mark the pieces chosen.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
