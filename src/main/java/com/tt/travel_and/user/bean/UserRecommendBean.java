package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * The member's recommendation (invite) data, from which the invite QR code and share link are
 * made.
 */
public class UserRecommendBean extends BaseModel {
    /** 推荐ID */
    private String recommendId;
    /** 推荐人类型, 乘客为 "member" */
    private String distType;
    /** 应用下载地址 (二维码内容的开头) */
    private String downloadUrl;

    public String getRecommendId() {
        return recommendId;
    }

    public String getDistType() {
        return distType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
