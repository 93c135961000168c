/*
 * Holds one order record on top of BaseModel: route names and codes, unit price and amount,
 * status, seats, car, contact and time fields. It has no logic beyond getters, setters and
 * toString, and it does not implement Parcelable itself, unlike the request beans.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PinOrderBean extends BaseModel {

    /**
     * Nothing here initialises the fields, so numbers start at 0 and strings at null, and an id of
     * 0 cannot be told apart from one that was never set. id, tripId and pieceId are longs,
     * whereas PinRequestBean keeps tripId as a String, so passing a trip between the two needs a
     * conversion.
     */
    private long id;
    /**
     * 订单单价
     */
    private String unitPrice;
    /**
     * 出发地code
     */
    private int startCode;
    /**
     * 目的地code
     */
    private int endCode;
    /**
     * 昵称
     */
    private String nickName;

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 最早时间
     */
    private long earliestTime;


    /**
     * 行程Id
     */
    private long tripId;

    /**
     * 拼车人数
     */
    private int memberNum;

    private String userName;
    private long pieceId;
    /**
     * 车费
     */
    private double orderAmount;


    /**
     * The phone, car type and car number are free-form strings; their setters accept any value,
     * including null.
     */
    private String phoneNumber;
    private String carType;
    /**
     * idleSeat and totalSeat are independent ints, and nothing in this class keeps idleSeat at or
     * below totalSeat.
     */
    private int idleSeat;
    private String carNo;
    private String endName;
    /**
     * latestTime is a long like earliestTime, and no check here keeps it at or after earliestTime.
     */
    private long latestTime;
    /**
     * isCheckTicket is an int rather than a boolean, so any int value is stored as given.
     */
    private int isCheckTicket;
    /**
     * startName and endName are display names held alongside the numeric startCode and endCode;
     * the class does nothing to keep each name consistent with its code.
     */
    private String startName;
    private int totalSeat;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getStartCode() {
        return startCode;
    }

    public void setStartCode(int startCode) {
        this.startCode = startCode;
    }

    public int getEndCode() {
        return endCode;
    }

    public void setEndCode(int endCode) {
        this.endCode = endCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getEarliestTime() {
        return earliestTime;
    }

    public void setEarliestTime(long earliestTime) {
        this.earliestTime = earliestTime;
    }

    public long getTripId() {
        return tripId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getPieceId() {
        return pieceId;
    }

    public void setPieceId(long pieceId) {
        this.pieceId = pieceId;
    }

    /**
     * orderAmount is a double while unitPrice is a String, so any arithmetic between them needs
     * unitPrice parsed first.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getIdleSeat() {
        return idleSeat;
    }

    public void setIdleSeat(int idleSeat) {
        this.idleSeat = idleSeat;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public int getIsCheckTicket() {
        return isCheckTicket;
    }

    public void setIsCheckTicket(int isCheckTicket) {
        this.isCheckTicket = isCheckTicket;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public int getTotalSeat() {
        return totalSeat;
    }

    public void setTotalSeat(int totalSeat) {
        this.totalSeat = totalSeat;
    }

    @Override
    public String toString() {
        // Prints every field. orderAmount is a double but is wrapped in single quotes like the
        // string fields, so 12.5 prints as orderAmount='12.5'.
        return "PinOrderBean{" +
                "id=" + id +
                ", unitPrice='" + unitPrice + '\'' +
                ", startCode=" + startCode +
                ", endCode=" + endCode +
                ", nickName='" + nickName + '\'' +
                ", orderStatus=" + orderStatus +
                ", earliestTime=" + earliestTime +
                ", tripId=" + tripId +
                ", memberNum=" + memberNum +
                ", userName='" + userName + '\'' +
                ", pieceId=" + pieceId +
                ", orderAmount='" + orderAmount + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", carType='" + carType + '\'' +
                ", idleSeat=" + idleSeat +
                ", carNo='" + carNo + '\'' +
                ", endName='" + endName + '\'' +
                ", latestTime=" + latestTime +
                ", isCheckTicket=" + isCheckTicket +
                ", startName='" + startName + '\'' +
                ", totalSeat=" + totalSeat +
                '}';
    }
}
