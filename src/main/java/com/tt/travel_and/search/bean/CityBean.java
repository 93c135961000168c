package com.tt.travel_and.search.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * A city of the city picker (from the server or assets/citynew.json); the picked one is posted on
 * the event bus.
 */
public class CityBean extends BaseModel {
    /** 城市ID (地点搜索的城市) */
    private String id;
    /** 城市名称 */
    private String name;
    /** 城市编码 */
    private String cityCode;
    /** 城市名拼音 (小写) */
    private String pinyin;
    /** 索引字母 "A"-"Z", 其他为 "#" */
    private String letterName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getLetterName() {
        return letterName;
    }
}
