/*
 * Describes one menu entry or route option: its labels and id, an area code and status, distance,
 * duration and mileage as doubles, a total cost and fee breakdown as text, a selection flag and an
 * attached PriceRuleBean. Every method only reads or assigns one field. No fee is computed here
 * from the rule or the distances, so routeCost and the fee strings must be set in step with
 * routeMile and priceRuleBean.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class RouteBean  extends BaseModel {
      /**
       * id and num are primitive ints, so an unset value reads 0 rather than null.
       */
      private int id;
      private String menu;//菜单名
      private String en_menu;//菜单英文名
      private String user_type;
      private int num;//数量
      private String adcode;//城市编码
      private String status;//状态
      private String android_version;

    private String routeCost;
    private String routeTypeName;//车型名称
      private String routeDriverType;//车辆类型 1.自营，2.加盟商，3.代办车
      /**
       * routeDistance and routeDuration carry no unit in this class, unlike routeMile, so confirm
       * their units before combining them with rates.
       */
      private double routeDistance;
      private double routeDuration;
      /**
       * Metres, per the note, so 12500 means 12.5 km after dividing by 1000.
       */
      private double routeMile;//预估里程(单位米m)
    /**
     * The fee strings hold finished values; changing routeMile or priceRuleBean afterwards does
     * not update them.
     */
    private String routeMileFee;//里程价格(里程*里程单价)
    private String routeDurationFee;//时间价格
    private String routeDistanceFee;//距离价格
    private String routeNightFee;//深夜加价
      private String menu_value;
      /**
       * The field is named isSelected but its accessors are isSelected() and setSelected(), so
       * JavaBeans introspection sees a property called selected, while field-based mapping sees
       * isSelected.
       */
      private boolean isSelected;
      /**
       * Null until setPriceRuleBean is called; the setter keeps the caller's object, so later
       * changes to that rule are visible here.
       */
      private PriceRuleBean priceRuleBean;

    public String getRouteMileFee() {
        return routeMileFee;
    }

    public void setRouteMileFee(String routeMileFee) {
        this.routeMileFee = routeMileFee;
    }

    public String getRouteDurationFee() {
        return routeDurationFee;
    }

    public void setRouteDurationFee(String routeDurationFee) {
        this.routeDurationFee = routeDurationFee;
    }

    public String getRouteDistanceFee() {
        return routeDistanceFee;
    }

    public void setRouteDistanceFee(String routeDistanceFee) {
        this.routeDistanceFee = routeDistanceFee;
    }

    public String getRouteNightFee() {
        return routeNightFee;
    }

    public void setRouteNightFee(String routeNightFee) {
        this.routeNightFee = routeNightFee;
    }

    public String getRouteTypeName() {
        return routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }

    public String getRouteDriverType() {
        return routeDriverType;
    }

    public void setRouteDriverType(String routeDriverType) {
        this.routeDriverType = routeDriverType;
    }

    public String getRouteCost() {
        return routeCost;
    }

    public void setRouteCost(String routeCost) {
        this.routeCost = routeCost;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Assigns the isSelected field; the parameter name differs, so no this. prefix is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public PriceRuleBean getPriceRuleBean() {
        return priceRuleBean;
    }

    public void setPriceRuleBean(PriceRuleBean priceRuleBean) {
        this.priceRuleBean = priceRuleBean;
    }

    public double getRouteDistance() {
        return routeDistance;
    }

    public void setRouteDistance(double routeDistance) {
        this.routeDistance = routeDistance;
    }

    public double getRouteDuration() {
        return routeDuration;
    }

    public void setRouteDuration(double routeDuration) {
        this.routeDuration = routeDuration;
    }

    public double getRouteMile() {
        return routeMile;
    }

    public void setRouteMile(double routeMile) {
        this.routeMile = routeMile;
    }

    public String getMenu_value() {
        return menu_value;
    }

    public void setMenu_value(String menu_value) {
        this.menu_value = menu_value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getEn_menu() {
        return en_menu;
    }

    public void setEn_menu(String en_menu) {
        this.en_menu = en_menu;
    }
}
