/*
 * Builds and posts a local notification from a NotificationMsgModel, and routes notification taps
 * to JumpUtils. sendNotification posts once under id 0. On Lollipop and later it then posts a
 * second heads-up copy under tag "1" and id 1 with a full-screen intent, and a background thread
 * cancels that copy about five seconds later. The tap PendingIntent comes from
 * onFGClickNotification, which passes the model's click action and link to JumpUtils. Each static
 * method first forwards to an ASMUtils handler by its index, 1 to 4, with null as the target, when
 * one is registered.
 */
package com.eltatro.train.fcm.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.JumpUtils;

public class NotificationUtils {
    public static void sendNotification(Context context, NotificationMsgModel msgModel) {
        if (ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 1) != null) {
            ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 1).accessFunc(1, new Object[]{context, msgModel}, null);
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder and the channel created below share this channel id; on Android O and later
        // a notification is shown only if its channel exists.
        String channelId = CommonUtils.getResString(context, R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The model supplies resource ids: the large icon is decoded into a bitmap, and the small
        // icon id is passed as is.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), msgModel.getLargeIcon()))
                .setSmallIcon(msgModel.getSmallIcon())
                .setContentTitle(msgModel.getContentTitle())
                .setContentText(msgModel.getContentText())
                .setTicker(msgModel.getTicker())
                .setWhen(System.currentTimeMillis())
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                //设置消息的优先级
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(defaultSoundUri)
                .setContentIntent(onFGClickNotification(context, msgModel));

        // The channel must exist before notify is called; creating one with an existing id does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // This copy has id 0 and no tag, so each call replaces the previous id-0 notification
        // instead of stacking a new one.
        notificationManager.notify(0, builder.build());

        //Android Heads-up Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // 1 is Notification.VISIBILITY_PUBLIC, which overrides the private visibility set
            // above for the heads-up copy only.
            builder.setVisibility(1);
            // Each call to onFGClickNotification builds a fresh PendingIntent through JumpUtils.
            // The full-screen intent, flagged high priority, is what lets the system show this
            // copy as a heads-up.
            builder.setFullScreenIntent(onFGClickNotification(context, msgModel), true)
                    .setContentIntent(onFGClickNotification(context, msgModel));
            String tag = "1";
            int tagToID = 1;
            // The tag "1" makes this a second, separate notification rather than an update of the
            // untagged id-0 one.
            notificationManager.notify(tag, tagToID, builder.build());

            final String finalTag = tag;
            final int finalTagToID = tagToID;
            // Remove the heads-up notification after five seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Here this is the anonymous Runnable, so the handler under this separate key
                    // receives the runnable instance.
                    if (ASMUtils.getInterface("99e3e825fa68605c1076facfcc65fe0f", 1) != null) {
                        ASMUtils.getInterface("99e3e825fa68605c1076facfcc65fe0f", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    try {
                        Thread.sleep(5000);
                        notificationManager.cancel(finalTag, finalTagToID);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private static PendingIntent onFGClickNotification(Context context, NotificationMsgModel msgModel) {
        if (ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 2) != null) {
            return (PendingIntent) ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 2).accessFunc(2, new Object[]{context, msgModel}, null);
        }
        return JumpUtils.onFGNotificationGoTo(context, msgModel.getClick_action(), msgModel.getLink());
    }

    /**
     * Builds an activity PendingIntent for cls with request code 1 and FLAG_UPDATE_CURRENT, so a
     * repeated call with the same intent updates the existing PendingIntent instead of adding
     * another. FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of cls.
     */
    private static PendingIntent goTo(Context context, Class<?> cls) {
        if (ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 3) != null) {
            return (PendingIntent) ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 3).accessFunc(3, new Object[]{context, cls}, null);
        }
        Intent notifyIntent = new Intent(context, cls);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                1,
                notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Passes the click action and link unchanged to JumpUtils along with an Activity; unlike the
     * tap path above, it starts no PendingIntent.
     */
    public static void onBGClickNotification(Activity activity, String click_action, String link) {
        if (ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 4) != null) {
            ASMUtils.getInterface("390d42cbdc59f588a93988516e21af06", 4).accessFunc(4, new Object[]{activity, click_action, link}, null);
            return;
        }
        JumpUtils.onBGClickNotification(activity, click_action, link);
    }
}
