/*
 * Holds the trip data taken from a scanned code. FaceShuttleComfirmActivity reads the start and
 * end names, party size and price from it for display, and passes the whole object to the
 * presenter to place the order and to the payment pop. It only holds values: each field has a
 * plain getter and setter with no checks. Numeric fields left unset read as 0 and String fields as
 * null.
 */
package com.tt.travel_and.face.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class ShuttlePayMsgBean extends BaseModel{
    /**
     * Start coordinates are kept as doubles, while the created order's coordinates are turned into
     * strings when the activity copies them.
     */
    private double memberStartPointLon;
    private double memberStartPointLat;
    /**
     * Shown as the start point on the confirm screen.
     */
    private String memberStartPointName;
    private double memberEndPointLon;
    private double memberEndPointLat;
    private String memberEndPointName;

    /**
     * Shown with a suffix as the number of riders.
     */
    private int memberNum;
    private int luggageNum;
    private int ftVehicleTypeId;
    /**
     * Kept as a String rather than a boolean, so callers compare text values.
     */
    private String isChartered;
    /**
     * Used as the undiscounted price in the activity, both for the amount on screen and as the
     * starting point for coupon math.
     */
    private double orderAmount;
    private int lineId;
    private long tripId;
    private long driverId;
    private long memberId;
    private long vehicleId;


    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
    public long getMemberId() {
        return memberId;
    }

    public void setMemberStartPointName(String memberStartPointName) {
        this.memberStartPointName = memberStartPointName;
    }
    public String getMemberStartPointName() {
        return memberStartPointName;
    }

    public void setMemberStartPointLon(double memberStartPointLon) {
        this.memberStartPointLon = memberStartPointLon;
    }
    public double getMemberStartPointLon() {
        return memberStartPointLon;
    }

    public void setMemberStartPointLat(double memberStartPointLat) {
        this.memberStartPointLat = memberStartPointLat;
    }
    public double getMemberStartPointLat() {
        return memberStartPointLat;
    }

    public void setMemberEndPointName(String memberEndPointName) {
        this.memberEndPointName = memberEndPointName;
    }
    public String getMemberEndPointName() {
        return memberEndPointName;
    }

    public void setMemberEndPointLon(double memberEndPointLon) {
        this.memberEndPointLon = memberEndPointLon;
    }
    public double getMemberEndPointLon() {
        return memberEndPointLon;
    }

    public void setMemberEndPointLat(double memberEndPointLat) {
        this.memberEndPointLat = memberEndPointLat;
    }
    public double getMemberEndPointLat() {
        return memberEndPointLat;
    }


    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }
    public int getMemberNum() {
        return memberNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
    }
    public int getLuggageNum() {
        return luggageNum;
    }

    public void setFtVehicleTypeId(int ftVehicleTypeId) {
        this.ftVehicleTypeId = ftVehicleTypeId;
    }
    public int getFtVehicleTypeId() {
        return ftVehicleTypeId;
    }

    public void setIsChartered(String isChartered) {
        this.isChartered = isChartered;
    }
    public String getIsChartered() {
        return isChartered;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }
    public int getLineId() {
        return lineId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }
    public long getTripId() {
        return tripId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }
    public long getDriverId() {
        return driverId;
    }

    public long getVehicleId()
    {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId)
    {
        this.vehicleId = vehicleId;
    }
}
