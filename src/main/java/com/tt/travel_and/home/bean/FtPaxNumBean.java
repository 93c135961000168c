package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * How many passengers wait at an airport, shown in the home screen's news bar.
 */
public class FtPaxNumBean extends BaseModel {
    /** 机场名称 */
    private String airportName;
    /** 当前候车乘客人数 */
    private int paxNum;

    public String getAirportName() {
        return airportName;
    }

    public int getPaxNum() {
        return paxNum;
    }
}
