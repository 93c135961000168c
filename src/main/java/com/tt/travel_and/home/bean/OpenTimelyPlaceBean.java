/*
 * Holds a place's latitude and longitude and an int isOpenTimely flag, with accessors and a
 * toString that lists all three values.
 */
package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * @描述 打开及时服务的地点
 */
public class OpenTimelyPlaceBean extends BaseModel {

    private double placeLat;
    /**
     * The flag is an int, not a boolean, and defaults to 0. This class sets no meaning for its
     * values, so callers decide which number means open.
     */
    private int isOpenTimely;
    private double placeLon;

    public double getPlaceLat() {
        return placeLat;
    }

    public void setPlaceLat(double placeLat) {
        this.placeLat = placeLat;
    }

    public int getIsOpenTimely() {
        return isOpenTimely;
    }

    public void setIsOpenTimely(int isOpenTimely) {
        this.isOpenTimely = isOpenTimely;
    }

    public double getPlaceLon() {
        return placeLon;
    }

    public void setPlaceLon(double placeLon) {
        this.placeLon = placeLon;
    }

    @Override
    public String toString() {

        return "OpenTimelyPlaceBean{" +
                "placeLat=" + placeLat +
                ", isOpenTimely=" + isOpenTimely +
                ", placeLon=" + placeLon +
                '}';

    }
}
