// Stand-in for com.braze.push.BrazeFirebaseMessagingService (Braze Android SDK 17-20; not served). Called members only.
// handleBrazeRemoteMessage answers whether the FCM message is a Braze push (its data carries "_ab" = "true") and, as
// the SDK does, posts its notification: title "t", text "a", on the configured default channel, with the configured
// small icon and accent colour. Its tap goes to BrazePushReceiver with the push's data, which opens "uri".
package com.braze.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.appboy.Appboy;
import com.braze.configuration.BrazeConfig;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class BrazeFirebaseMessagingService {
    static final String CHANNEL_ID = "com_appboy_default_notification_channel";

    private BrazeFirebaseMessagingService() {
    }

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null || !"true".equals(remoteMessage.getData().get("_ab"))) return false;
        Map<String, String> data = remoteMessage.getData();
        BrazeConfig config = Appboy.getConfiguration();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    config == null ? CHANNEL_ID : config.defaultNotificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            if (config != null) channel.setDescription(config.defaultNotificationChannelDescription);
            manager.createNotificationChannel(channel);
        }
        int id = (int) System.currentTimeMillis();
        Intent open = new Intent(context, BrazePushReceiver.class).setAction(BrazePushReceiver.ACTION_PUSH_CLICKED);
        for (Map.Entry<String, String> e : data.entrySet()) open.putExtra(e.getKey(), e.getValue());
        int icon = config == null ? 0 : context.getResources().getIdentifier(config.smallNotificationIcon, "drawable", context.getPackageName());
        Notification.Builder builder = (Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context))
                .setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(data.get("t"))
                .setContentText(data.get("a"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (config != null) builder.setColor(config.defaultNotificationAccentColor);
        manager.notify(id, builder.build());
        return true;
    }
}
