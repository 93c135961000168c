/*
 * Holds a flight number and the list of FlightResponseBean records that go with it, through plain
 * getters and setters with no checks.
 */
package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

/**
 * @描述 航班
 */

public class FlightBean extends BaseModel {

    private String flightNo;
    private List<FlightResponseBean> flightResponse;

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public List<FlightResponseBean> getFlightResponse() {
        return flightResponse;
    }

    public void setFlightResponse(List<FlightResponseBean> flightResponse) {
        this.flightResponse = flightResponse;
    }

}
