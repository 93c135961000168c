package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The server's answer to a login: the member who logged in.
 */
public class UserInfoBaseBean extends BaseModel {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
