/*
 * Carries one ride-hailing order request as plain strings. A caller fills it through the setters,
 * and RoutePlayCallManager reads it back through the getters to build the immediate and scheduled
 * order bodies. Nothing is parsed, trimmed or checked here, so coordinates, times and flags reach
 * the request body exactly as set. Any field never set reads back as null.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class RouteRequestBean extends BaseModel{
    /**
     * Both order builders leave memberId out of the body when it is empty, instead of sending a
     * blank value.
     */
    private String memberId;//会员ID
    /**
     * startPosition and endPosition go out under different keys, orderStart and orderEnd.
     */
    private String startPosition;//起点位置
    private String endPosition;//终点位置
    /**
     * Coordinates stay text, and the order builders copy startLat, startLon, endLat and endLon
     * under the same key names. getPriceRule instead takes a start latitude and longitude as
     * arguments and sends them as latitude and longitude.
     */
    private String startLat;//起点纬度
    private String startLon;//起点经度
    private String endLat;//终点纬度
    private String endLon;//终点经度
    /**
     * Both builders copy this under the same key with no check, as they do orderType, cityCode,
     * driverType, encrypt, meteredFlag, isTest and memberOrderWhite.
     */
    private String orderStatus;
    private String encrypt;//是否加密联调标识
    private String menuType;//菜单类型
    private String cityCode;//cityCode
    private String driverType;//司机类型
    private String orderType;
    /**
     * behalfName gates the on-behalf pair: when it is empty, neither it nor behalfPhone is sent,
     * so a phone set without a name is dropped.
     */
    private String behalfName;//代下单-乘车人姓名
    private String behalfPhone;//代下单-乘车人手机号
    /**
     * Only doAppointmentOrder reads this, and only when it is non-empty; an immediate order
     * ignores it.
     */
    private String orderCalltime;//预约用车时间
    private String meteredFlag;//打表订单
    private String memberOrderWhite; //固定企业白名单
    /**
     * Only doPromptlyOrder sends this; doAppointmentOrder does not include it.
     */
    private String operationType;//订单操作类型
    private String isTest;//内部订单

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getBehalfName() {
        return behalfName;
    }

    public void setBehalfName(String behalfName) {
        this.behalfName = behalfName;
    }

    public String getBehalfPhone() {
        return behalfPhone;
    }

    public void setBehalfPhone(String behalfPhone) {
        this.behalfPhone = behalfPhone;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderCalltime() {
        return orderCalltime;
    }

    public void setOrderCalltime(String orderCalltime) {
        this.orderCalltime = orderCalltime;
    }

    public String getMeteredFlag() {
        return meteredFlag;
    }

    public void setMeteredFlag(String meteredFlag) {
        this.meteredFlag = meteredFlag;
    }

    public String getMemberOrderWhite() {
        return memberOrderWhite;
    }

    public void setMemberOrderWhite(String memberOrderWhite) {
        this.memberOrderWhite = memberOrderWhite;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }



    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getMenuType() {
        return menuType;
    }
}
