/*
 * Holds one order on a trip as plain fields with a getter and setter each, linked to its trip by
 * tripId and to a member and a driver by their ids. Start and end points are kept as a name plus
 * longitude and latitude, and boarding and alighting as a type plus a site id. Prices and sites
 * use the same PinTripSeatBean and PinTripSiteBean lists that PinTripBean carries. An order can
 * also hold other orders of its own type in ftPieceOrderlists and one PinFtTripOtherBean. No
 * accessor checks or converts its value.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

public class PinTripOrderBean extends BaseModel {
    private String id;
    private long createTime;
    private String tripId;
    private String memberId;
    private int memberNum;
    private int luggageNum;
    /**
     * A double amount; binary floating point holds values such as 0.1 inexactly, so sums of
     * several amounts can drift by tiny fractions.
     */
    private double orderAmount;
    private String orderStatus;
    private String memberStartPointName;
    /**
     * Coordinates default to 0.0, so an order whose points were never set reads as longitude 0,
     * latitude 0 rather than as missing.
     */
    private double memberStartPointLon;
    private double memberStartPointLat;
    private String memberEndPointName;
    private double memberEndPointLon;
    private double memberEndPointLat;
    /**
     * isReservation is a String flag, while reservationTime is a long that stays 0 when never set;
     * nothing in this class ties one to the other.
     */
    private String isReservation;
    private long reservationTime;
    private List<PinTripSeatBean> ftTripOrderlistPriceList;
    private String ftVehicleTypeId;
    /**
     * Boarding and alighting each come as a type string plus a site id string; the class does not
     * require the site id to be present for any type.
     */
    private String getOnType;
    private String getOffType;
    private String getOnLocationFtSiteId;
    private String getOffLocationFtSiteId;
    /**
     * No accessor parses these two strings, so their format is whatever the setter was given.
     */
    private String earliestTime;
    private String latestTime;
    private String driverId;
    /**
     * Another String flag, like isReservation, rather than a boolean, so its allowed values are
     * not limited by the type.
     */
    private String isWalkNavigation;

    /**
     * Each entry is itself a PinTripOrderBean with its own ftPieceOrderlists, so orders can nest
     * to any depth; the list is null until set and the setter keeps the caller's reference.
     */
    private List<PinTripOrderBean> ftPieceOrderlists;
    private List<PinTripSiteBean> siteIdList;

    private String passengerPhone;// 乘坐人电话

    /**
     * Kept as an int rather than a boolean; the field isChartered pairs with getIsChartered and
     * setIsChartered, so accessor-based mapping also names the property isChartered.
     */
    private int isChartered;// 是否包车
    /**
     * Null until set; getOtherPieceInfo returns whatever object was last stored, and no default
     * instance is created.
     */
    private PinFtTripOtherBean otherPieceInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMemberStartPointName() {
        return memberStartPointName;
    }

    public void setMemberStartPointName(String memberStartPointName) {
        this.memberStartPointName = memberStartPointName;
    }

    public double getMemberStartPointLon() {
        return memberStartPointLon;
    }

    public void setMemberStartPointLon(double memberStartPointLon) {
        this.memberStartPointLon = memberStartPointLon;
    }

    public double getMemberStartPointLat() {
        return memberStartPointLat;
    }

    public void setMemberStartPointLat(double memberStartPointLat) {
        this.memberStartPointLat = memberStartPointLat;
    }

    public String getMemberEndPointName() {
        return memberEndPointName;
    }

    public void setMemberEndPointName(String memberEndPointName) {
        this.memberEndPointName = memberEndPointName;
    }

    public double getMemberEndPointLon() {
        return memberEndPointLon;
    }

    public void setMemberEndPointLon(double memberEndPointLon) {
        this.memberEndPointLon = memberEndPointLon;
    }

    public double getMemberEndPointLat() {
        return memberEndPointLat;
    }

    public void setMemberEndPointLat(double memberEndPointLat) {
        this.memberEndPointLat = memberEndPointLat;
    }

    public String getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(String isReservation) {
        this.isReservation = isReservation;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public int getLuggageNum() {
        return luggageNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
    }

    public List<PinTripSeatBean> getFtTripOrderlistPriceList() {
        return ftTripOrderlistPriceList;
    }

    public void setFtTripOrderlistPriceList(List<PinTripSeatBean> ftTripOrderlistPriceList) {
        this.ftTripOrderlistPriceList = ftTripOrderlistPriceList;
    }

    public String getFtVehicleTypeId() {
        return ftVehicleTypeId;
    }

    public void setFtVehicleTypeId(String ftVehicleTypeId) {
        this.ftVehicleTypeId = ftVehicleTypeId;
    }

    public String getGetOnType() {
        return getOnType;
    }

    public void setGetOnType(String getOnType) {
        this.getOnType = getOnType;
    }

    public String getGetOffType() {
        return getOffType;
    }

    public void setGetOffType(String getOffType) {
        this.getOffType = getOffType;
    }

    public String getGetOnLocationFtSiteId() {
        return getOnLocationFtSiteId;
    }

    public void setGetOnLocationFtSiteId(String getOnLocationFtSiteId) {
        this.getOnLocationFtSiteId = getOnLocationFtSiteId;
    }

    public List<PinTripSiteBean> getSiteIdList() {
        return siteIdList;
    }

    public void setSiteIdList(List<PinTripSiteBean> siteIdList) {
        this.siteIdList = siteIdList;
    }

    public String getGetOffLocationFtSiteId() {
        return getOffLocationFtSiteId;
    }

    public void setGetOffLocationFtSiteId(String getOffLocationFtSiteId) {
        this.getOffLocationFtSiteId = getOffLocationFtSiteId;
    }

    public String getEarliestTime() {
        return earliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        this.earliestTime = earliestTime;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getIsWalkNavigation() {
        return isWalkNavigation;
    }

    public void setIsWalkNavigation(String isWalkNavigation) {
        this.isWalkNavigation = isWalkNavigation;
    }

    public List<PinTripOrderBean> getFtPieceOrderlists() {
        return ftPieceOrderlists;
    }

    public void setFtPieceOrderlists(List<PinTripOrderBean> ftPieceOrderlists) {
        this.ftPieceOrderlists = ftPieceOrderlists;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public int getIsChartered() {
        return isChartered;
    }

    /**
     * The parameter is named chartered but is stored straight into isChartered with no range
     * check, so values other than 0 and 1 are kept as given.
     */
    public void setIsChartered(int chartered) {
        isChartered = chartered;
    }

    public PinFtTripOtherBean getOtherPieceInfo() {
        return otherPieceInfo;
    }

    public void setOtherPieceInfo(PinFtTripOtherBean otherPieceInfo) {
        this.otherPieceInfo = otherPieceInfo;
    }

}
