/*
 * Holds one seat record: its own id, the ids of the two order lists it belongs to, a seat
 * coordinate kept as text and a price as a double, each behind a getter and setter that only read
 * or assign it.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PinTripSeatBean  extends BaseModel {

    private String ftTripOrderlistId;
    private String ftPieceOrderlistId;
    private String id;
    private String  reSeatCoordinate;
    /**
     * A primitive double, so an unset price reads 0.0 and looks the same as a seat priced at zero.
     */
    private double  reSeatPrice;

    public String getFtTripOrderlistId() {
        return ftTripOrderlistId;
    }

    public void setFtTripOrderlistId(String ftTripOrderlistId) {
        this.ftTripOrderlistId = ftTripOrderlistId;
    }

    public String getFtPieceOrderlistId() {
        return ftPieceOrderlistId;
    }

    public void setFtPieceOrderlistId(String ftPieceOrderlistId) {
        this.ftPieceOrderlistId = ftPieceOrderlistId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReSeatCoordinate() {
        return reSeatCoordinate;
    }

    public void setReSeatCoordinate(String reSeatCoordinate) {
        this.reSeatCoordinate = reSeatCoordinate;
    }

    public double getReSeatPrice() {
        return reSeatPrice;
    }

    public void setReSeatPrice(double reSeatPrice) {
        this.reSeatPrice = reSeatPrice;
    }
}
