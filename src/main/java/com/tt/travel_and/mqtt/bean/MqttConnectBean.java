package com.tt.travel_and.mqtt.bean;

/**
 * Event posted when the MQTT client has connected again, so screens subscribe their topics again.
 */
public class MqttConnectBean {
    /** 是否为重连 */
    private boolean reconnect;

    public MqttConnectBean(boolean reconnect) {
        this.reconnect = reconnect;
    }
}
