package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One site carpool run (班次) that a passenger can book seats on; passed on under "routePinRoute".
 */
public class PinRouteBean extends BaseModel {
    /** 班次ID */
    private String tripId;
    /** 司机姓名 */
    private String userName;
    /** 司机头像路径 */
    private String userPicture;
    /** 车型 */
    private String carType;
    /** 起点站 */
    private String startName;
    /** 终点站 */
    private String endName;
    /** 最早出发时间 (毫秒) */
    private long earliestTime;
    /** 最晚出发时间 (毫秒) */
    private long latestTime;
    /** 一单最多可订座位数 */
    private int totalSeat;
    /** 剩余座位数 */
    private int idleSeat;
    /** 每人单价 (元) */
    private String unitPrice;

    public String getTripId() {
        return tripId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public String getCarType() {
        return carType;
    }

    public String getStartName() {
        return startName;
    }

    public String getEndName() {
        return endName;
    }

    public long getEarliestTime() {
        return earliestTime;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public int getTotalSeat() {
        return totalSeat;
    }

    public int getIdleSeat() {
        return idleSeat;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
