/*
 * Holds one lazily created MQTT client shared by the whole app and wraps subscribe and unsubscribe
 * calls on it. Each topic is a fixed prefix with an id appended (phone, vehicle number or
 * transport uuid). The push topic is the only one that uses the bare prefix, and it subscribes at
 * QoS 2 while every other topic uses QoS 0. Every wrapper reaches the client through
 * getMqttClient, so the first wrapper call creates it. MqttExceptions are printed and swallowed.
 * distanceMqtt clears the field so a fresh client is built on next use, while unregisterResources
 * leaves it set.
 */
package com.tt.travel_and.mqtt.manager;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.net.manager.ServerSetting;
import com.tt.travel_and.common.utils.SPUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttClientManager {

    /**
     * Topics are formed by plain concatenation, e.g. phone "abc" gives "/monitor/order_abc".
     * MyMqttService routes incoming messages by checking whether the topic contains
     * pushTopicPrefix, so changing that prefix changes the routing too.
     */
    public static String orderTopicPrefix = "/monitor/order_";
    public static String forceCustomOrderTopicPrefix = "/monitor/order_force_custom_";
    /**
     * Null until getMqttClient first succeeds, and null again after distanceMqtt.
     */
    private static MqttAndroidClient client;
    public static String pushTopicPrefix = "/monitor/push_";
    public static String discountTopicPrefix = "/monitor/discount_";
    public static String vehicleTopicPrefix = "/monitor/vehicle_";
    public static String memberTopicPrefix = "/monitor/member_";
    //订阅行程状态
    public static String tripStatusTopicPrefix = "/mqtt/tripStatus_";
    //订阅拼车行程状态
    public static String pieceStatusTopicPrefix = "/mqtt/pieceStatus_";
    //订阅时间变化
    public static String pickTimeTopicPrefix = "/mqtt/member/pickup_time_";

    // 返回mqttclient对象
    public static MqttAndroidClient getMqttClient() {
        // The client id is the saved userUuid, or "" when none is stored. The server URI goes
        // through ServerSetting.rewrite before the client is built.
        if (client == null) {
            try {
                String clientId = SPUtils.getString("userUuid", "");
                client = new MqttAndroidClient(MyApplication.getInstance(), ServerSetting.rewrite("tcp://mqtt.service.example:58919"), clientId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return client;
    }

    /**
     * Releases the client and closes it but does not clear the field, so later getMqttClient calls
     * return this same instance instead of building a new one.
     */
    public static void unregisterResources() {
        if (client != null) {
            client.unregisterResources();
            client.close();
        }
    }

    public static void distanceMqtt() {
        if (client != null) {
            try {
                client.disconnect();
                // disconnect already drops the connection in the service, so close would throw;
                // only the receiver and the service binding are left to release.
                client.unregisterResources();
                // Clearing the field lets the next getMqttClient build a new client. If disconnect
                // throws, this line is skipped and the old client is kept.
                client=null;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 订阅订单
     */
    public static void subscribeOrder_(String phone) {
        try {
            // The first call may create the client. The second call returns that same instance,
            // because the field changes only on creation or in distanceMqtt.
            if (MqttClientManager.getMqttClient() != null) {
                // QoS 0 gives at-most-once delivery, so order messages missed while offline are
                // not redelivered.
                MqttClientManager.getMqttClient().subscribe(orderTopicPrefix + phone, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消 订阅订单
     */
    public static void unSubscribeOrder_(String phone) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(orderTopicPrefix + phone);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅订单
     */
    public static void subscribeOrderForce_(String phone) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Same pattern as the order topic but under the force-custom prefix; for the same
                // phone, this topic also starts with orderTopicPrefix.
                MqttClientManager.getMqttClient().subscribe(forceCustomOrderTopicPrefix + phone, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消 订阅订单
     */
    public static void unSubscribeOrderForce_(String phone) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(forceCustomOrderTopicPrefix + phone);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅通知
     */
    public static void subscribePush_() {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Uses the bare prefix with no id, so every client subscribes to the same topic,
                // at QoS 2 for exactly-once delivery.
                MqttClientManager.getMqttClient().subscribe(pushTopicPrefix, 2);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅通知
     */
    public static void unSubscribePush_() {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Has to match the exact topic string used in subscribePush_ to remove that
                // subscription.
                MqttClientManager.getMqttClient().unsubscribe(pushTopicPrefix);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅车辆
     */
    public static void subscribeVehicle_(String vehicleNum) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // The vehicle number is appended as given; a null becomes the text "null" in the
                // topic.
                MqttClientManager.getMqttClient().subscribe(vehicleTopicPrefix + vehicleNum, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消 订阅车辆
     */
    public static void unSubscribeVehicle_(String vehicleNum) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(vehicleTopicPrefix + vehicleNum);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅会员信息
     */
    public static void subscribeMember_(String phone) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Topic is memberTopicPrefix plus phone, at QoS 0 like the other per-id topics.
                MqttClientManager.getMqttClient().subscribe(memberTopicPrefix + phone, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消 订阅会员信息
     */
    public static void unSubscribeMember_(String phone) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(memberTopicPrefix + phone);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅行程状态
     */
    public static void subscribeTripStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Topic is keyed by transportUuid, not phone; callers must pass the same uuid
                // again to unsubscribe.
                MqttClientManager.getMqttClient().subscribe(tripStatusTopicPrefix + transportUuid, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅行程状态
     */
    public static void unSubscribeTripStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(tripStatusTopicPrefix + transportUuid);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅拼车行程状态
     */
    public static void subscribePieceStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Same scheme as trip status but under the pieceStatus prefix.
                MqttClientManager.getMqttClient().subscribe(pieceStatusTopicPrefix + transportUuid, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅拼车行程状态
     */
    public static void unSubscribePieceStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                MqttClientManager.getMqttClient().unsubscribe(pieceStatusTopicPrefix + transportUuid);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅上车时间变化
     */
    public static void subscribePickStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Topic is pickTimeTopicPrefix plus transportUuid.
                MqttClientManager.getMqttClient().subscribe(pickTimeTopicPrefix + transportUuid, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅上车时间变化
     */
    public static void unSubscribePickStatus_(String transportUuid) {
        try {
            if (MqttClientManager.getMqttClient() != null) {
                // Mirrors subscribePickStatus_; nothing here tracks which ids are currently
                // subscribed.
                MqttClientManager.getMqttClient().unsubscribe(pickTimeTopicPrefix + transportUuid);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
