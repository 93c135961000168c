package com.tt.travel_and.trip.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * A ride order (fast car, booked or called for someone) as the server sends it; passed on in
 * intents under "routeOrder".
 */
public class OrderBean extends BaseModel {
    /** 订单ID */
    private String id;
    private String memberId;
    private long driverId;
    /** 车辆ID, 用于MQTT通信 */
    private String vehicleId;
    /** 订单类型: 1 即时, 2 预约, 3 代叫 */
    private String orderType;
    /** 车辆类型: 1 自营, 2 加盟商, 3 代办车 */
    private String driverType;
    /** 订单操作类型: 2 刷脸上车 (状态1时打开刷脸页) */
    private String operationType;
    /** 1 等待接单, 2 司机已接单, 2.2 司机前往起点, 2.5 司机已到达起点, 3 行程中, 3.5 已到达终点, 4 待支付, 5 已完成, 7/8 已取消, 9 客服取消, 10 超时自动取消 */
    private String orderStatus;
    /** 0 未评价 */
    private String evaluateFlg;
    /** 起点名称 */
    private String orderStart;
    /** 终点名称 */
    private String orderEnd;
    private String startLat;
    private String startLon;
    private String endLat;
    private String endLon;
    /** 下单时间 (毫秒) */
    private long createTime;
    /** 预约用车时间 (毫秒) */
    private long orderCalltime;
    /** 订单金额 (含小费) */
    private double orderAmount;
    /** 乘客小费 */
    private double passengerTip;
    /** 实付金额 */
    private String payAmount;
    /** 乘客应付的违约金, 0 为无 */
    private String memberAmerce;
    /** 支付描述 */
    private String body;
    /** 开票列表中是否选中 (本地) */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getEvaluateFlg() {
        return evaluateFlg;
    }

    public String getOrderStart() {
        return orderStart;
    }

    public String getOrderEnd() {
        return orderEnd;
    }

    public String getStartLat() {
        return startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getOrderCalltime() {
        return orderCalltime;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getPassengerTip() {
        return passengerTip;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getMemberAmerce() {
        return memberAmerce;
    }

    public String getBody() {
        return body;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
