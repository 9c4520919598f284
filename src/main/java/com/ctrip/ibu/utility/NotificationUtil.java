/*
 * Posts a simple auto-cancelling notification with a title, expandable text, icons and an optional
 * tap Intent. On API 26 and above it first makes sure a default channel exists and builds against
 * that channel id; on older versions it builds without one. It skips posting when the system
 * service is missing or the user has disabled notifications. Any exception is printed and
 * swallowed, so callers never see a failure.
 */
package com.ctrip.ibu.utility;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

public class NotificationUtil {

    /**
     * Shared across all calls. incrementAndGet gives 1, 2, 3 and so on even when calls run
     * concurrently.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    @TargetApi(26)
    private static String createDefaultChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String DEFAULT_NOTIFY_CHANNEL = "trip.notification.channel";
            if (notificationManager.getNotificationChannel(DEFAULT_NOTIFY_CHANNEL) == null) {
                NotificationChannel channel = new NotificationChannel(DEFAULT_NOTIFY_CHANNEL, ContextHolder.sContext.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            return DEFAULT_NOTIFY_CHANNEL;
        }

        // Below API 26 the result is null, which makes makeNotification use the channel-less
        // builder.
        return null;
    }

    public static void makeNotification(Context context, @DrawableRes int logoRes, @DrawableRes int resId,
                                        String contentTitle, final String contentText, final Intent intent) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager == null || !notificationManager.areNotificationsEnabled()) {
                return;
            }

            // When intent is null, pendingIntent stays null and tapping the notification opens
            // nothing.
            PendingIntent pendingIntent = null;
            if (intent != null) {
                // Each call gets its own request code, so every notification keeps its own
                // PendingIntent and extras.
                int requestCodeUniq = sRequestCode.incrementAndGet();
                pendingIntent = PendingIntent.getActivity(context, requestCodeUniq, intent, PendingIntentExtKt.immutableFlagsOf(PendingIntent.FLAG_UPDATE_CURRENT));
            }

            // logoRes supplies the large bitmap and resId the small status-bar icon.
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), logoRes);

            NotificationCompat.Builder builder;
            String channelId = createDefaultChannel(context);
            if (TextUtils.isEmpty(channelId)) {
                builder = new NotificationCompat.Builder(context);
            } else {
                builder = new NotificationCompat.Builder(context, channelId);
            }

            builder.setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(pendingIntent)
                    .setTicker(contentText)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setLargeIcon(largeIcon)
                    .setSmallIcon(resId);
            // BigTextStyle lets the full contentText show when the notification is expanded,
            // instead of one truncated line.
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.setBigContentTitle(contentTitle);
            bigStyle.bigText(contentText);
            builder.setStyle(bigStyle);
            if (SdkVersionUtil.highThanJellyBean16()) {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }

            // The notification id comes from the hashCode of a built Notification, and the builder
            // is built again for the object that is posted.
            notificationManager.notify(builder.build().hashCode(), builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
