/*
 * Holds an update record: creator, status, creation time, id, download URL, version and a
 * force-update marker, with plain accessors and a toString listing all seven fields. The version
 * and the force-update marker are both kept as strings, so comparing versions or reading the
 * marker is left to callers. Nothing here checks or compares any value.
 */
package com.tt.travel_and.home.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * @描述 更新Bean
 */

public class UpDateBean extends BaseModel {

    private String create_by;
    private String status_;
    /**
     * A primitive long, so a missing value reads as 0. The unit of the number is not set here.
     */
    private long create_time;
    /**
     * A primitive int, so a missing id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id_;
    private String url_;
    private String version_;
    /**
     * Kept as a String rather than a boolean, so callers must compare it against whatever text
     * they treat as forcing an update.
     */
    private String needForceUpdata;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getStatus_() {
        return status_;
    }

    public void setStatus_(String status_) {
        this.status_ = status_;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public String getUrl_() {
        return url_;
    }

    public void setUrl_(String url_) {
        this.url_ = url_;
    }

    public String getVersion_() {
        return version_;
    }

    public void setVersion_(String version_) {
        this.version_ = version_;
    }

    public String getNeedForceUpdata() {
        return needForceUpdata;
    }

    public void setNeedForceUpdata(String needForceUpdata) {
        this.needForceUpdata = needForceUpdata;
    }

    @Override
    public String toString() {

        return "UpDateBean{" +
                "create_by='" + create_by + '\'' +
                ", status_='" + status_ + '\'' +
                ", create_time=" + create_time +
                ", id_=" + id_ +
                ", url_='" + url_ + '\'' +
                ", version_='" + version_ + '\'' +
                ", needForceUpdata='" + needForceUpdata + '\'' +
                '}';

    }

}
