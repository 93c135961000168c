package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;
import java.util.List;

/**
 * The advertisements to show (home pop-up, cancel screen banner).
 */
public class AdvertiseBean extends BaseModel {
    private List<AdvertiseItemBean> list;

    public List<AdvertiseItemBean> getList() {
        return list;
    }
}
