package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;
import java.util.List;

/**
 * The other piece orders sharing a carpool trip with the passenger's own.
 */
public class PinFtTripOtherBean extends BaseModel {
    /** 同行程的乘客总人数 */
    private int totalMember;
    /** 同行程的其他子订单 */
    private List<PinTripOrderBean> ftPieceOrderlists;

    public int getTotalMember() {
        return totalMember;
    }

    public List<PinTripOrderBean> getFtPieceOrderlists() {
        return ftPieceOrderlists;
    }
}
