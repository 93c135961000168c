/*
 * Holds the server's answer on whether cancelling needs a penalty, with flag and memberAmerce kept
 * as unparsed strings behind plain getters and setters.
 */
package com.tt.travel_and.trip.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * 是否需要违约金
 */
public class AmerceBean extends BaseModel {

    private String flag;
    private String memberAmerce;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMemberAmerce() {
        return memberAmerce;
    }

    public void setMemberAmerce(String memberAmerce) {
        this.memberAmerce = memberAmerce;
    }
}
