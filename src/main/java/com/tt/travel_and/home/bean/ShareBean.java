/*
 * Pairs a platform name with the name shown to users. ShareAdapter picks its icon from showName
 * alone, so platformName has no effect on the displayed row.
 */
package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * @描述 分享映射
 */

public class ShareBean extends BaseModel {

    private String platformName;
    private String showName;

    public ShareBean(String platformName, String showName) {

        this.platformName = platformName;
        this.showName = showName;

    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

}
