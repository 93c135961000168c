/*
 * Holds one stop on a carpool line: its ID, name and position as doubles. Setters exist for the
 * name and position only.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One site (stop) on a carpool line, with its name and position.
 */
public class PinTripSiteBean extends BaseModel {
    /** 站点ID */
    private String siteId;
    private String siteName;
    /**
     * Plain doubles, so an unset coordinate reads as 0.0 rather than null.
     */
    private double siteLat;
    private double siteLon;

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    /**
     * There is no setter for siteId, so a site built locally with these setters keeps a null ID.
     */
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public double getSiteLat() {
        return siteLat;
    }

    public void setSiteLat(double siteLat) {
        this.siteLat = siteLat;
    }

    public double getSiteLon() {
        return siteLon;
    }

    public void setSiteLon(double siteLon) {
        this.siteLon = siteLon;
    }
}
