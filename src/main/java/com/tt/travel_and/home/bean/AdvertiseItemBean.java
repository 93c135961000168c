package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One advertisement: its picture and where a tap leads.
 */
public class AdvertiseItemBean extends BaseModel {
    /** 图片路径 (相对图片服务器) */
    private String url;
    /** 1 点击打开 jumpUrl 网页 */
    private int jump;
    /** 点击跳转的网页地址 */
    private String jumpUrl;

    public String getUrl() {
        return url;
    }

    public int getJump() {
        return jump;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
