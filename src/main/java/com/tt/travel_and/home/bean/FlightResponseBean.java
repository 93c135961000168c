/*
 * Holds one flight record: flags, cities, airports, company, terminals, time zones, several
 * planned, actual and ready times as strings, and the arrival coordinates. Plain accessors expose
 * each field. It implements IPickerViewData, so a picker can show the record as a single text line
 * built by getPickerViewText. That line combines the departure and arrival city fields with the
 * two planned times, cut down to hours and minutes. No field is validated, and nothing here
 * converts time zones or the other time fields.
 */
package com.tt.travel_and.home.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.bean.BaseModel;

/**
 * @描述 航班
 */

public class FlightResponseBean extends BaseModel implements IPickerViewData {

    /**
     * Most field names keep a leading capital letter, and two use underscores. Every time value is
     * stored as a String, so any parsing happens in callers or in getPickerViewText.
     */
    private String LegFlag;
    private String StopFlag;
    private String FlightDepcode;
    private String FlightArr;
    private String org_timezone;
    private String FlightNo;
    private String ShareFlightNo;
    private String FlightState;
    private String FlightCompany;
    private String FlightArrcode;
    private String FlightArrtimeDate;
    private String FlightDeptimeDate;
    private String FlightDep;
    private String FlightArrAirport;
    private String FlightDepAirport;
    private String FlightDeptimePlanDate;
    private String FlightArrtimePlanDate;
    private String ShareFlag;
    private String FlightHTerminal;
    private String FlightTerminal;
    private String FlightArrtimeReadyDate;
    private String FlightDeptimeReadyDate;
    private String dst_timezone;
    /**
     * The arrival coordinates are primitives, so an unset value reads as 0.0 rather than null, and
     * a caller cannot tell a missing value from zero.
     */
    private double FlightArrLon;
    private double FlightArrLat;

    private String fcategory;

    public String getFcategory() {
        return fcategory;
    }

    public void setFcategory(String fcategory) {
        this.fcategory = fcategory;
    }

    public String getFlightDepcode() {
        return FlightDepcode;
    }

    public void setFlightDepcode(String flightDepcode) {
        // The parameter differs from the field only in letter case, so this unqualified assignment
        // reaches the field. Renaming the parameter to the field's exact name would turn it into a
        // self-assignment. The same holds for the other capitalized setters.
        FlightDepcode = flightDepcode;
    }

    public String getStopFlag() {
        return StopFlag;
    }

    public void setStopFlag(String stopFlag) {
        StopFlag = stopFlag;
    }

    public String getLegFlag() {
        return LegFlag;
    }

    public void setLegFlag(String legFlag) {
        LegFlag = legFlag;
    }

    public String getFlightArr() {
        return FlightArr;
    }

    public void setFlightArr(String flightArr) {
        FlightArr = flightArr;
    }

    public String getFlightDep() {
        return FlightDep;
    }

    public void setFlightDep(String flightDep) {
        FlightDep = flightDep;
    }

    public String getFlightArrtimePlanDate() {
        return FlightArrtimePlanDate;
    }

    public void setFlightArrtimePlanDate(String flightArrtimePlanDate) {
        FlightArrtimePlanDate = flightArrtimePlanDate;
    }

    public String getFlightDeptimePlanDate() {
        return FlightDeptimePlanDate;
    }

    public void setFlightDeptimePlanDate(String flightDeptimePlanDate) {
        FlightDeptimePlanDate = flightDeptimePlanDate;
    }

    public String getFlightArrAirport() {
        return FlightArrAirport;
    }

    public void setFlightArrAirport(String flightArrAirport) {
        FlightArrAirport = flightArrAirport;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getShareFlightNo() {
        return ShareFlightNo;
    }

    public void setShareFlightNo(String shareFlightNo) {
        ShareFlightNo = shareFlightNo;
    }

    public String getFlightState() {
        return FlightState;
    }

    public void setFlightState(String flightState) {
        FlightState = flightState;
    }

    public String getShareFlag() {
        return ShareFlag;
    }

    public void setShareFlag(String shareFlag) {
        ShareFlag = shareFlag;
    }

    public String getFlightDeptimeReadyDate() {
        return FlightDeptimeReadyDate;
    }

    public void setFlightDeptimeReadyDate(String flightDeptimeReadyDate) {
        FlightDeptimeReadyDate = flightDeptimeReadyDate;
    }

    public String getFlightCompany() {
        return FlightCompany;
    }

    public void setFlightCompany(String flightCompany) {
        FlightCompany = flightCompany;
    }

    public String getFlightArrcode() {
        return FlightArrcode;
    }

    public void setFlightArrcode(String flightArrcode) {
        FlightArrcode = flightArrcode;
    }

    public String getFlightDeptimeDate() {
        return FlightDeptimeDate;
    }

    public void setFlightDeptimeDate(String flightDeptimeDate) {
        FlightDeptimeDate = flightDeptimeDate;
    }

    public String getFlightArrtimeDate() {
        return FlightArrtimeDate;
    }

    public void setFlightArrtimeDate(String flightArrtimeDate) {
        FlightArrtimeDate = flightArrtimeDate;
    }

    public String getFlightTerminal() {
        return FlightTerminal;
    }

    public void setFlightTerminal(String flightTerminal) {
        FlightTerminal = flightTerminal;
    }

    public String getFlightArrtimeReadyDate() {
        return FlightArrtimeReadyDate;
    }

    public void setFlightArrtimeReadyDate(String flightArrtimeReadyDate) {
        FlightArrtimeReadyDate = flightArrtimeReadyDate;
    }

    public String getOrg_timezone() {
        return org_timezone;
    }

    public void setOrg_timezone(String org_timezone) {
        // Here the parameter has the same name as the field, so the this qualifier is what makes
        // the assignment reach the field.
        this.org_timezone = org_timezone;
    }

    public String getFlightHTerminal() {
        return FlightHTerminal;
    }

    public void setFlightHTerminal(String flightHTerminal) {
        FlightHTerminal = flightHTerminal;
    }

    public String getFlightDepAirport() {
        return FlightDepAirport;
    }

    public void setFlightDepAirport(String flightDepAirport) {
        FlightDepAirport = flightDepAirport;
    }

    public String getDst_timezone() {
        return dst_timezone;
    }

    public void setDst_timezone(String dst_timezone) {
        this.dst_timezone = dst_timezone;
    }

    public double getFlightArrLon() {
        return FlightArrLon;
    }

    public void setFlightArrLon(double flightArrLon) {
        FlightArrLon = flightArrLon;
    }

    public double getFlightArrLat() {
        return FlightArrLat;
    }

    public void setFlightArrLat(double flightArrLat) {
        FlightArrLat = flightArrLat;
    }

    @Override
    public String getPickerViewText() {

        // Builds text shaped like "dep-arr HH:mm-HH:mm". Each planned date string is turned into a
        // timestamp and then formatted back as hours and minutes. A null city field shows up as
        // the text "null", because string concatenation is used.
        return FlightDep + "-" + FlightArr + " " + TimePickUtils.timeStamp2Date(TimePickUtils.date2TimeStampe(FlightDeptimePlanDate), "HH:mm") + "-" + TimePickUtils.timeStamp2Date(TimePickUtils.date2TimeStampe(FlightArrtimePlanDate), "HH:mm");

    }
}
