// Stand-in for AMap (served, but its location needs a device): one location fix with its address.
package com.amap.api.location;

import android.location.Location;

/**
 * The error code is always 0 and the info always "success" in this stub, so a fix never reports
 * failure; AMap gives a nonzero code when locating fails.
 */
public class AMapLocation extends Location {
    private String city, cityCode, adCode, district, address, poiName;
    private final int errorCode = 0;
    private final String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
