package com.tt.travel_and.mqtt.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * One MQTT message (JSON) about an order, a trip, a vehicle or a push notice; the service sets the
 * topic it came on and posts it on the event bus.
 */
public class MqttBean extends BaseModel {
    /** 收到消息的主题 (本地) */
    private String mqttTopic;
    /** 快车订单状态 (同 OrderBean.orderStatus) */
    private String order_status;
    /** "force_order": 订单被强制变更 */
    private String force_order;
    /** 拼车子订单状态 (同 PinFtTripOrderBean.ftOrderStatus) */
    private String orderStatus;
    /** 行程的司机ID */
    private String driverId;
    /** 车辆位置 */
    private double latitude;
    private double longitude;
    /** 预计最早接驾时间 (毫秒) */
    private String ftEstimatePickUpEarliestTime;
    /** 预计最晚接驾时间 (毫秒) */
    private String ftEstimatePickUpLatestTime;
    /** 推送接收方: 2 或 9 时弹出通知 */
    private String acceptor;
    /** 推送类型: 1 通知, 其他为提醒 */
    private String type;
    /** 推送内容 */
    private String content;
    /** 推送消息ID (消息详情) */
    private String message_id;

    public String getMqttTopic() {
        return mqttTopic;
    }

    public void setMqttTopic(String mqttTopic) {
        this.mqttTopic = mqttTopic;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getForce_order() {
        return force_order;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getDriverId() {
        return driverId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFtEstimatePickUpEarliestTime() {
        return ftEstimatePickUpEarliestTime;
    }

    public String getFtEstimatePickUpLatestTime() {
        return ftEstimatePickUpLatestTime;
    }

    public String getAcceptor() {
        return acceptor;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getMessage_id() {
        return message_id;
    }
}
