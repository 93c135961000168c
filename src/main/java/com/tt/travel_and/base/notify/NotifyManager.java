/*
 * Posts one notification per call, each under a new id from a static counter, so earlier
 * notifications stay visible and each keeps its own tap intent. On Android O and later the
 * high-importance channel is created first and the builder is bound to it.
 */
package com.tt.travel_and.base.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 弹出推送消息通知，点击后打开传入的 intent。
 */
public class NotifyManager {
    private static final String CHANNEL_ID = "channel_push_msg";
    /**
     * Shared by all instances and raised on every call; it serves as both the notification id and
     * the PendingIntent request code.
     */
    private static int nextId = 1;

    @SuppressWarnings("deprecation")
    public void showNotification(Context context, Intent intent, PushMsgInfo info) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "travel_channel_push",
                    NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Using the id as the request code keeps each PendingIntent separate; a repeated code with
        // FLAG_UPDATE_CURRENT would overwrite an earlier notification's intent extras.
        int id = nextId++;
        // NEW_TASK lets the intent start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(info.getRes())
                .setContentTitle(info.getContentTitle())
                .setContentText(info.getContentTxt())
                .setTicker(info.getTicker())
                .setSubText(info.getSubTxt())
                .setContentIntent(pending)
                .setAutoCancel(true);
        nm.notify(id, builder.build());
    }
}
