package com.tt.travel_and.search.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The server's answer to saving a commonly used address.
 */
public class UpdateAddressBean extends BaseModel {
    /** 1 家, 2 公司 */
    private String addressType;

    public String getAddressType() {
        return addressType;
    }
}
