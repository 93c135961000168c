package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One position of a driver (nearby cars, or the points of a driver's track).
 */
public class DriverPointBean extends BaseModel {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
