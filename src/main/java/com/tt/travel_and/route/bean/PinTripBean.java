/*
 * Holds one trip as plain mutable fields, each with a direct getter and setter, on top of what it
 * inherits from BaseModel. Seat, luggage and timing values sit beside two nested lists, seat
 * prices as PinTripSeatBean and sites as PinTripSiteBean, plus the checked and isNight flags and a
 * price multiplier. No method validates or derives a value; each accessor only reads or writes its
 * own field.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

public class PinTripBean extends BaseModel {
    private String id;
    private String driverId;
    private String vehicleId;
    /**
     * Times are held as long values here, while PinTripOrderBean keeps its earliestTime and
     * latestTime as String, so copying between the two needs a conversion.
     */
    private long earliestTime;
    private long latestTime;
    /**
     * Setters take any int, so idleSeat can be negative or larger than itotalSeat; keeping the
     * idle count within the total is left to whoever sets them.
     */
    private int idleSeat;
    private int itotalSeat;
    private int reFreeLuggageNum;
    private int idleLuggageNum;
    private String reSitesOfLine;
    private String reLuggageRemarks;
    private String reFtVehicleTypeId;
    private String tripStatus;
    private String reFtRouteLineId;
    private long driverReceiveTime;
    /**
     * Both lists start null until set, and the setters keep the caller's list reference rather
     * than a copy, so later changes to that list show through the getters.
     */
    private List<PinTripSeatBean> ftTripOrderlistPriceList;
    private List<PinTripSiteBean> siteIdList;

    private boolean checked;
    /**
     * The field is named isNight but its accessors are isNight and setNight, so accessor-based
     * mapping sees a property called night while field-based mapping sees isNight.
     */
    private boolean isNight;
    /**
     * Defaults to 0.0 until set, so a price multiplied by an unset multiplier comes out as 0, for
     * example 25.0 times 0.0.
     */
    private double priceMultiplier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getEarliestTime() {
        return earliestTime;
    }

    public void setEarliestTime(long earliestTime) {
        this.earliestTime = earliestTime;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getReSitesOfLine() {
        return reSitesOfLine;
    }

    public void setReSitesOfLine(String reSitesOfLine) {
        this.reSitesOfLine = reSitesOfLine;
    }

    public String getReFtVehicleTypeId() {
        return reFtVehicleTypeId;
    }

    public void setReFtVehicleTypeId(String reFtVehicleTypeId) {
        this.reFtVehicleTypeId = reFtVehicleTypeId;
    }

    public String getReFtRouteLineId() {
        return reFtRouteLineId;
    }

    public void setReFtRouteLineId(String reFtRouteLineId) {
        this.reFtRouteLineId = reFtRouteLineId;
    }

    public int getItotalSeat() {
        return itotalSeat;
    }

    public void setItotalSeat(int itotalSeat) {
        this.itotalSeat = itotalSeat;
    }

    public int getIdleSeat() {
        return idleSeat;
    }

    public void setIdleSeat(int idleSeat) {
        this.idleSeat = idleSeat;
    }

    public int getReFreeLuggageNum() {
        return reFreeLuggageNum;
    }

    public void setReFreeLuggageNum(int reFreeLuggageNum) {
        this.reFreeLuggageNum = reFreeLuggageNum;
    }

    public int getIdleLuggageNum() {
        return idleLuggageNum;
    }

    public void setIdleLuggageNum(int idleLuggageNum) {
        this.idleLuggageNum = idleLuggageNum;
    }

    public String getReLuggageRemarks() {
        return reLuggageRemarks;
    }

    public void setReLuggageRemarks(String reLuggageRemarks) {
        this.reLuggageRemarks = reLuggageRemarks;
    }

    public long getDriverReceiveTime() {
        return driverReceiveTime;
    }

    public void setDriverReceiveTime(long driverReceiveTime) {
        this.driverReceiveTime = driverReceiveTime;
    }

    public List<PinTripSeatBean> getFtTripOrderlistPriceList() {
        return ftTripOrderlistPriceList;
    }

    public void setFtTripOrderlistPriceList(List<PinTripSeatBean> ftTripOrderlistPriceList) {
        this.ftTripOrderlistPriceList = ftTripOrderlistPriceList;
    }

    public List<PinTripSiteBean> getSiteIdList() {
        return siteIdList;
    }

    public void setSiteIdList(List<PinTripSiteBean> siteIdList) {
        this.siteIdList = siteIdList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public double getPriceMultiplier() {
        return priceMultiplier;
    }

    public void setPriceMultiplier(double priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }
}
