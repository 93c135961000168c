/*
 * Wraps one filter text for the BaseSiftTxt interface; getSift and getSiftTxt both return the same
 * stored string.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseSiftTxt;

public class UserSiftBean implements BaseSiftTxt  {

    String siftTxt;

    public UserSiftBean(String siftTxt) {
        this.siftTxt = siftTxt;
    }

    public String getSiftTxt() {
        return siftTxt;
    }

    public void setSiftTxt(String siftTxt) {
        this.siftTxt = siftTxt;
    }

    @Override
    public String getSift() {
        return siftTxt;
    }
}
