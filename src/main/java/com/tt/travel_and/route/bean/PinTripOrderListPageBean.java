package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;
import java.util.List;

/**
 * One page of carpool piece orders; current is the page it is (0 before the first, pages count
 * from 1).
 */
public class PinTripOrderListPageBean extends BaseModel {
    /** 当前页码 */
    private int current;
    private List<PinFtTripOrderBean> records;

    public int getCurrent() {
        return current;
    }

    public List<PinFtTripOrderBean> getRecords() {
        return records;
    }
}
