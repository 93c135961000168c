/*
 * Holds one price rule between a start and an end site. It carries area codes, site ids and names,
 * a per-seat price, a chartered price and a multiplier kept as text. A rule can carry routeLines,
 * a list of the same type, so one rule can nest further rules. All fields are plain get/set pairs
 * with no checks, and toString prints nested rules by calling each element's toString in turn.
 */
package com.tt.travel_and.user.bean;

import com.tt.travel_and.common.bean.BaseModel;

import java.util.List;

public class FastLinePriceRuleBean extends BaseModel {

    private String startAdcode;
    private String endAdcode;
    private String siteStart;
    private String siteEnd;
    private String startSiteName;
    private String endSiteName;
    /**
     * seatPrice and charteredPrice are doubles and read 0.0 when never set.
     */
    private double seatPrice;
    private double charteredPrice;
    /**
     * Kept as a String, so any arithmetic with it needs parsing by the caller.
     */
    private String priceMultiplier;

    /**
     * 该字段表示多站点
     */
    private List<FastLinePriceRuleBean> routeLines;

    public String getStartAdcode() {
        return startAdcode;
    }

    public void setStartAdcode(String startAdcode) {
        this.startAdcode = startAdcode;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getSiteStart() {
        return siteStart;
    }

    public void setSiteStart(String siteStart) {
        this.siteStart = siteStart;
    }

    public String getSiteEnd() {
        return siteEnd;
    }

    public void setSiteEnd(String siteEnd) {
        this.siteEnd = siteEnd;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public double getCharteredPrice() {
        return charteredPrice;
    }

    public void setCharteredPrice(double charteredPrice) {
        this.charteredPrice = charteredPrice;
    }

    public String getPriceMultiplier() {
        return priceMultiplier;
    }

    public void setPriceMultiplier(String priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }

    /**
     * Returns null when routeLines was never set; callers must check before iterating.
     */
    public List<FastLinePriceRuleBean> getRouteLines() {
        return routeLines;
    }

    /**
     * Stores the given list itself, so later changes to it show through this bean.
     */
    public void setRouteLines(List<FastLinePriceRuleBean> routeLines) {
        this.routeLines = routeLines;
    }

    @Override
    public String toString() {
        // routeLines is printed through List.toString, so each nested rule appears in full; a null
        // list prints as null.
        return "FtPriceRule{" +
                "startAdcode='" + startAdcode + '\'' +
                ", endAdcode='" + endAdcode + '\'' +
                ", siteStart='" + siteStart + '\'' +
                ", siteEnd='" + siteEnd + '\'' +
                ", startSiteName='" + startSiteName + '\'' +
                ", endSiteName='" + endSiteName + '\'' +
                ", seatPrice=" + seatPrice +
                ", charteredPrice=" + charteredPrice +
                ", priceMultiplier='" + priceMultiplier + '\'' +
                ", routeLines=" + routeLines +
                '}';
    }
}
