/*
 * Holds three int flags, chooseType, needRefesh and isChartered, on top of BaseModel; the setters
 * store any int without checking it, so the meaning of each value rests with the callers.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class BehalfCompanyRefreshBean extends BaseModel {
    private int chooseType;
    private int needRefesh;
    private int isChartered;

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public int getNeedRefesh() {
        return needRefesh;
    }

    public void setNeedRefesh(int needRefesh) {
        this.needRefesh = needRefesh;
    }


    public int getIsChartered() {
        return isChartered;
    }

    public void setIsChartered(int isChartered) {
        this.isChartered = isChartered;
    }
}
