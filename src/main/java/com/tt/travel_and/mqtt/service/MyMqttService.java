/*
 * Android service that keeps the shared MQTT connection alive in the foreground and dispatches
 * incoming messages. Each start command goes into the foreground, then configureMqtt builds the
 * connect options and registers this service as the callback, and only then does connectMqtt
 * connect on a background thread. That order matters because connectMqtt relies on the options and
 * callback set by configureMqtt. Once connected, connectComplete subscribes to the push topic and,
 * after a reconnect, posts a MqttConnectBean so other code can resubscribe. Push messages for
 * acceptor "2" or "9" become a spoken alert and a notification, and messages on all other topics
 * go to the event bus. onDestroy unsubscribes from push and disconnects.
 */
package com.tt.travel_and.mqtt.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.tt.travel_and.R;
import com.tt.travel_and.base.notify.NotifyManager;
import com.tt.travel_and.base.notify.PushMsgInfo;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.VoiceListeneUtils;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.bean.MqttConnectBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.news.activity.NewsDetailActivity;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Acts both as the listener for the connect call (onSuccess and onFailure) and as the client
 * callback for connection events and incoming messages.
 */
@SuppressLint("Registered")
public class MyMqttService extends Service implements IMqttActionListener, MqttCallbackExtended {

    /**
     * Rebuilt on every onStartCommand and passed to each connect attempt, including retries from
     * onFailure.
     */
    private MqttConnectOptions connectOptions;
    /**
     * The same id is used by this service and by GrayInnerService, so both refer to a single
     * notification.
     */
    private final int notificationId = 4616;
    private String channelId = "channel_one_id";//渠道名字

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Binding is not supported; the service only runs through startService.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Below API 18 an empty Notification is used. From API 18 on, a real notification is shown
        // and GrayInnerService is started with the same id.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(notificationId, new Notification());
        } else {
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            showForegroundNotification("", notificationId);
            startService(innerIntent);
        }
        configureMqtt();
        // 连接MQTT服务器
        connectMqtt();
        // With START_STICKY the system recreates the service after a kill and onStartCommand runs
        // again. The isConnected check in connectMqtt then prevents a second connect.
        return START_STICKY;
    }

    private void showForegroundNotification(String contentText, int id) {
        Notification notification;
        // From Android O a notification needs a channel, so the channel is created with channelId
        // before the builder uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取默认铃声的Uri
            Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
            //参数一：通道ID
            //参数二:通道名称,供用户看到
            //参数三：通道级重要性
            NotificationChannel channel = new NotificationChannel(channelId, "travel_channel_mqtt", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("description");
            //设置通知出现时的声音
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            notification = new Notification.Builder(this, channelId)
                    .setChannelId(channelId)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(contentText)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(contentText)
                    .build();
        }
        // Plain assignment replaces any flags the builder set; the next two lines then add
        // no-clear and foreground-service on top.
        notification.flags = Notification.FLAG_ONGOING_EVENT;//表明当前notification为一个“正在运行的事件”
        notification.flags |= Notification.FLAG_NO_CLEAR;// 不能清除
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(id, notification);
    }

    private void configureMqtt() {
        try {
            // Clean session means the broker keeps no subscriptions between connections, which is
            // why connectComplete subscribes to push again on every connect.
            connectOptions = new MqttConnectOptions();
            connectOptions.setCleanSession(true);
            // 设置连接的用户名
            connectOptions.setUserName("MQTT_USERNAME");
            // 设置连接的密码
            connectOptions.setPassword("MQTT_PASSWORD".toCharArray());
            // 设置超时时间 单位为秒
            connectOptions.setConnectionTimeout(10);
            // 设置会话心跳时间 单位为秒
            connectOptions.setKeepAliveInterval(20);
            // 设置自动重连
            connectOptions.setAutomaticReconnect(true);
            //连接设置回调函数
            MqttClientManager.getMqttClient().setCallback(this);
        } catch (Exception e) {
            // If getMqttClient returned null, setCallback throws, the exception is caught here,
            // and the options above stay set.
            e.printStackTrace();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        LogUtils.e("mqtt失去连接了");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        LogUtils.e("mqtt消息到达 topic" + topic + " message" + message.toString());
        // The payload text is parsed as JSON into MqttBean; when that yields null, the message is
        // ignored.
        MqttBean data = JSONUtil.jsonToObject(message.toString(), MqttBean.class);
        if (data != null) {
            // The topic is stored on the bean so event-bus receivers can tell which subscription
            // the message came from.
            data.setMqttTopic(topic);
            // Uses contains rather than equals, so any topic that includes the push prefix is
            // handled as a push message.
            if (topic.contains(MqttClientManager.pushTopicPrefix)) {
                // Checks for empty before calling equals, so a missing acceptor is skipped safely.
                // Push messages for any acceptor other than "2" or "9" are dropped and not posted.
                if (StringUtil.isNotEmpty(data.getAcceptor()) && (data.getAcceptor().equals("2") || data.getAcceptor().equals("9"))) {
                    // 语音播报
                    VoiceListeneUtils.startHeCheng(MyMqttService.this, getString(R.string.voice_new_news));
                    // 直接弹出通知
                    NotifyManager mNotifyManager;
                    mNotifyManager = new NotifyManager();
                    Intent intent = new Intent(MyMqttService.this, NewsDetailActivity.class);
                    intent.putExtra("messageId", data.getMessage_id());
                    PushMsgInfo pushMsgInfo = new PushMsgInfo();
                    // Type "1" gives the notice title and every other type gives the warning
                    // title; getType must not be null here.
                    pushMsgInfo.setContentTitle(this.getString(data.getType().equals("1") ? R.string.common_notice : R.string.common_warn));
                    pushMsgInfo.setContentTxt(data.getContent());
                    pushMsgInfo.setTicker(getString(R.string.voice_new_news));
                    pushMsgInfo.setSubTxt("");
                    pushMsgInfo.setRes(R.mipmap.app_logo);
                    // Tapping the notification opens NewsDetailActivity with the message id passed
                    // under "messageId".
                    mNotifyManager.showNotification(MyMqttService.this, intent, pushMsgInfo);
                }
            } else {
                // Every non-push message is posted to the event bus as its MqttBean.
                EventBusUtil.post(data);
            }

        }
    }

    private void connectMqtt() {
        // Skips when already connected or when there is no usable network. In that case nothing
        // here retries until the next start command.
        if (!MqttClientManager.getMqttClient().isConnected() && isNetworkAvailable()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("mqtt去连接");
                        // Passes this service as the action listener, so the result of the connect
                        // comes back through onSuccess or onFailure.
                        MqttClientManager.getMqttClient().connect(connectOptions, null, MyMqttService.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("mqtt连接异常");
                    }
                }
            }).start();
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        LogUtils.e("mqtt连接完成" + reconnect);
        // Runs on the first connect and on every automatic reconnect, because the clean session
        // drops the earlier subscription.
        MqttClientManager.subscribePush_();
        // Only after a reconnect is MqttConnectBean(true) posted, prompting listeners to
        // resubscribe their per-order or per-vehicle topics.
        if (reconnect) {
            //重连后 通知一下需不需要重新订阅其他东西
            if (reconnect) {
                //通知重新订阅详情
                EventBusUtil.post(new MqttConnectBean(true));
            }
        }
    }

    /**
     * 如果 socket 没有连接，是否把调用发布的消息进行排队，直到建立新的连接
     *
     * @param asyncActionToken token
     */
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // Runs after a connect succeeds. Messages published while disconnected are then held in
        // memory (up to 100, not persisted), and once 100 are held the oldest are not evicted.
        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
        disconnectedBufferOptions.setBufferEnabled(true);
        disconnectedBufferOptions.setBufferSize(100);
        disconnectedBufferOptions.setPersistBuffer(false);
        disconnectedBufferOptions.setDeleteOldestMessages(false);
        MqttClientManager.getMqttClient().setBufferOpts(disconnectedBufferOptions);
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // 连接失败，重连 MQTT
        connectMqtt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unsubscribes while the client still exists; distanceMqtt then clears it so the next
            // start builds a new client.
            MqttClientManager.unSubscribePush_();
            MqttClientManager.distanceMqtt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns true only when there is an active network that reports both available and
        // connected.
        return !(info == null || !info.isAvailable() || !info.isConnected());
    }

    /**
     * Shows the foreground notification with the shared id through the outer service, then stops
     * its own foreground state and itself.
     */
    private class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            MyMqttService.this.showForegroundNotification("", notificationId);
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }

    /**
     * Left empty, so delivery confirmations for published messages are ignored.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
