/*
 * Carries a behalf name and phone as two strings on top of BaseModel, with getters, setters and a
 * toString that prints both values quoted.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class BehalfBean extends BaseModel {
    private String behalfName;
    private String behalfPhone;

    public String getBehalfName() {
        return behalfName;
    }

    public void setBehalfName(String behalfName) {
        this.behalfName = behalfName;
    }

    public String getBehalfPhone() {
        return behalfPhone;
    }

    public void setBehalfPhone(String behalfPhone) {
        this.behalfPhone = behalfPhone;
    }

    @Override
    public String toString() {
        // A field that was never set prints as 'null' inside the quotes.
        return "BehalfBean{" +
                "behalfName='" + behalfName + '\'' +
                ", behalfPhone='" + behalfPhone + '\'' +
                '}';
    }
}
