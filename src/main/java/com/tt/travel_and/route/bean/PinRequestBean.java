/*
 * Gathers the values for one request: start and end points with double coordinates, a reservation
 * flag and time, member and luggage counts, a vehicle type, a trip, a charter flag, a contact
 * phone, a special mark, flight details, and a list of BehalfAddressBean entries. It is Parcelable
 * so it can be handed on in one piece. writeToParcel and the Parcel constructor must list the
 * fields in the same order, and that order already differs from the declaration order. The nested
 * list is written last, each element through BehalfAddressBean's own writeToParcel.
 */
package com.tt.travel_and.route.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拼车下单实体
 */
public class PinRequestBean implements Parcelable {

    /**
     * Coordinates are doubles here but strings in BehalfAddressBean. They default to 0.0 when
     * unset, so an unset point parcels as 0.0, 0.0 rather than as missing.
     */
    private String memberStartPointName;
    private double memberStartPointLon;
    private double memberStartPointLat;
    private String memberEndPointName;
    private double memberEndPointLon;
    private double memberEndPointLat;
    /**
     * isReservation and isChartered are strings rather than booleans, so whatever text the caller
     * sets is carried unchanged; BehalfCompanyRefreshBean keeps its isChartered as an int.
     */
    private String isReservation;
    private String reservationTime;
    private int memberNum;
    private int luggageNum;
    private String ftVehicleTypeId;
    /**
     * tripId is a String here but a long in PinOrderBean.
     */
    private String tripId;
    private String isChartered;
    private String passengerPhone;
    private String specialMark;

    /*航班号*/
    private String flightNo;
    private String menuType;
    private String depTime;
    /*出发地*/
    private String dep;
    /*目的地*/
    private String arr;
    private String fcategory;
    /*计划到达时间*/
    private String flightArrtimePlanDate;

    /**
     * May be null. writeTypedList writes a null list as a marker and createTypedArrayList then
     * returns null, so null survives the round trip instead of becoming an empty list.
     */
    private List<BehalfAddressBean> ftPieceOrderlists;

    public PinRequestBean() {
    }

    /**
     * Unlike the other Parcelable beans here, this constructor is public, so code can also build a
     * request from a Parcel directly. It reads in writeToParcel order, and any mismatch shifts
     * every later value.
     */
    public PinRequestBean(Parcel in) {
        memberStartPointName = in.readString();
        memberStartPointLon = in.readDouble();
        memberStartPointLat = in.readDouble();
        memberEndPointName = in.readString();
        memberEndPointLon = in.readDouble();
        memberEndPointLat = in.readDouble();
        isReservation = in.readString();
        reservationTime = in.readString();
        memberNum = in.readInt();
        luggageNum = in.readInt();
        ftVehicleTypeId = in.readString();
        tripId = in.readString();
        isChartered = in.readString();
        passengerPhone = in.readString();
        specialMark = in.readString();
        // flightArrtimePlanDate is read right after specialMark and before flightNo, matching its
        // write position rather than its place at the end of the field list.
        flightArrtimePlanDate = in.readString();
        flightNo = in.readString();
        menuType = in.readString();
        depTime = in.readString();
        dep = in.readString();
        arr = in.readString();
        fcategory = in.readString();
        // The list comes back as an ArrayList built element by element through
        // BehalfAddressBean.CREATOR, so each entry is a new object, not the instance that was
        // written.
        ftPieceOrderlists = in.createTypedArrayList(BehalfAddressBean.CREATOR);
    }

    /**
     * Android finds this CREATOR by name when unparcelling the request.
     */
    public static final Creator<PinRequestBean> CREATOR = new Creator<PinRequestBean>() {
        @Override
        public PinRequestBean createFromParcel(Parcel in) {
            return new PinRequestBean(in);
        }

        @Override
        public PinRequestBean[] newArray(int size) {
            return new PinRequestBean[size];
        }
    };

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

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public int getLuggageNum() {
        return luggageNum;
    }

    public void setLuggageNum(int luggageNum) {
        this.luggageNum = luggageNum;
    }

    public String getFtVehicleTypeId() {
        return ftVehicleTypeId;
    }

    public void setFtVehicleTypeId(String ftVehicleTypeId) {
        this.ftVehicleTypeId = ftVehicleTypeId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getIsChartered() {
        return isChartered;
    }

    public void setIsChartered(String isChartered) {
        this.isChartered = isChartered;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getSpecialMark() {
        return specialMark;
    }

    public void setSpecialMark(String specialMark) {
        this.specialMark = specialMark;
    }

    public String getFlightArrtimePlanDate() {
        return flightArrtimePlanDate;
    }

    public void setFlightArrtimePlanDate(String flightArrtimePlanDate) {
        this.flightArrtimePlanDate = flightArrtimePlanDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public String getDep() {
        return dep;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    public String getArr() {
        return arr;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public String getFcategory() {
        return fcategory;
    }

    public void setFcategory(String fcategory) {
        this.fcategory = fcategory;
    }

    public List<BehalfAddressBean> getFtPieceOrderlists() {
        return ftPieceOrderlists;
    }

    public void setFtPieceOrderlists(List<BehalfAddressBean> ftPieceOrderlists) {
        this.ftPieceOrderlists = ftPieceOrderlists;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field, nested ones included, is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberStartPointName);
        // Doubles are written at full precision, so a longitude such as 116.397428 comes back
        // unchanged.
        dest.writeDouble(memberStartPointLon);
        dest.writeDouble(memberStartPointLat);
        dest.writeString(memberEndPointName);
        dest.writeDouble(memberEndPointLon);
        dest.writeDouble(memberEndPointLat);
        dest.writeString(isReservation);
        dest.writeString(reservationTime);
        // Counts go in as plain ints, and neither writing nor reading rejects a negative value.
        dest.writeInt(memberNum);
        dest.writeInt(luggageNum);
        dest.writeString(ftVehicleTypeId);
        dest.writeString(tripId);
        dest.writeString(isChartered);
        dest.writeString(passengerPhone);
        dest.writeString(specialMark);
        dest.writeString(flightArrtimePlanDate);
        dest.writeString(flightNo);
        dest.writeString(menuType);
        dest.writeString(depTime);
        dest.writeString(dep);
        dest.writeString(arr);
        dest.writeString(fcategory);
        // writeTypedList calls each element's writeToParcel, so any change to BehalfAddressBean's
        // parcel layout takes effect here too. It stays last to match the constructor, which reads
        // the list last.
        dest.writeTypedList(ftPieceOrderlists);
    }
}
