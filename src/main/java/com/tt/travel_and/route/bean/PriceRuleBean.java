/*
 * Carries one pricing rule: fee rates as doubles, the province, city and city code it applies to,
 * a driver type, and a surcharge factor and reason as text. The getters and setters only read or
 * assign a field, and toString writes all thirteen fields on one line.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PriceRuleBean extends BaseModel {
    private String id;
    /**
     * The rates are primitive doubles, so a rate that was never set reads 0.0, the same as an
     * explicit zero rate.
     */
    private double mileFee;
    private double timeFee;
    private double nightFee;
    private double lowFee;
    private double longMile;
    private double distanceFee;
    /**
     * province, city and city_code are independent text; nothing checks that the code matches the
     * names.
     */
    private String province;//省
    private String city;//市
    private String city_code;//城市编码（在 “查询进行高德城市配置接口” 获取）
    private String driver_type;//司机类型
    /**
     * A factor such as 1.5 arrives as the text "1.5" and must be parsed before use;
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    private String increaseFactor;//加价因子
    private String increaseReason;//加价原因


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getMileFee() {
        return mileFee;
    }

    public void setMileFee(double mileFee) {
        this.mileFee = mileFee;
    }

    public double getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(double timeFee) {
        this.timeFee = timeFee;
    }

    public double getNightFee() {
        return nightFee;
    }

    public void setNightFee(double nightFee) {
        this.nightFee = nightFee;
    }

    public double getLowFee() {
        return lowFee;
    }

    public void setLowFee(double lowFee) {
        this.lowFee = lowFee;
    }

    public double getLongMile() {
        return longMile;
    }

    public void setLongMile(double longMile) {
        this.longMile = longMile;
    }

    public double getDistanceFee() {
        return distanceFee;
    }

    public void setDistanceFee(double distanceFee) {
        this.distanceFee = distanceFee;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getDriver_type() {
        return driver_type;
    }

    public void setDriver_type(String driver_type) {
        this.driver_type = driver_type;
    }

    public String getIncreaseFactor() {
        return increaseFactor;
    }

    public void setIncreaseFactor(String increaseFactor) {
        this.increaseFactor = increaseFactor;
    }

    public String getIncreaseReason() {
        return increaseReason;
    }

    public void setIncreaseReason(String increaseReason) {
        this.increaseReason = increaseReason;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and doubles are not, so a fresh instance
        // prints id='null' and mileFee=0.0; the fields appear in declaration order.
        return "PriceRuleBean{" +
                "id='" + id + '\'' +
                ", mileFee=" + mileFee +
                ", timeFee=" + timeFee +
                ", nightFee=" + nightFee +
                ", lowFee=" + lowFee +
                ", longMile=" + longMile +
                ", distanceFee=" + distanceFee +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", city_code='" + city_code + '\'' +
                ", driver_type='" + driver_type + '\'' +
                ", increaseFactor='" + increaseFactor + '\'' +
                ", increaseReason='" + increaseReason + '\'' +
                '}';
    }
}
