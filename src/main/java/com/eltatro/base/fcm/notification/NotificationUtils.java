/*
 * Builds and posts a local notification from a NotificationMsgModel, and records a push_awaken
 * trace whenever a tap target is built or a background tap is handled. sendNotification posts the
 * message twice from one builder: first untagged with id 0 and private visibility, then with tag
 * "1", id 1, public visibility and a full-screen intent. A background thread cancels the tagged
 * copy five seconds later. Each method opens an AppMethodBeat section, lets a Robust patch take
 * over through PatchProxy, and closes the section on both return paths.
 */
package com.eltatro.base.fcm.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.JumpUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 *  Local push notification jump handle
 */

public class NotificationUtils {
    /**
     * Filled by the Robust runtime when a patch exists; passed to every PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * APP status is in the background or death click notification handle
     *
     * @param activity
     * @param url
     */
    public static void onBGClickNotification(Activity activity, String url)
    {
        AppMethodBeat.i(67197);
        // If a patch handles this method, isSupported is true and the body is skipped, but
        // AppMethodBeat.o still runs so the trace section opened above is closed.
        if (PatchProxy.proxy(new Object[]{activity, url}, null, changeQuickRedirect, true, 6278,
                new Class[]{Activity.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(67197);
            return;
        }
        // The url is spliced in as is, so for url abc the extra reads {"type" : "BGNotification",
        // "deeplinkUrl" : "abc"}.
        String extra = "{\"type\" : \"BGNotification\", \"deeplinkUrl\" : \"" + url + "\"}";
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "push_awaken", extra);
        JumpUtils.onBGClickNotification(activity,url);
        AppMethodBeat.o(67197);
    }

    /**
     * APP status is in the foreground click notification handle
     *
     * @param context
     * @param msgModel
     * @return
     */
    private static PendingIntent onFGClickNotification(Context context ,NotificationMsgModel msgModel){
        AppMethodBeat.i(67196);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, msgModel}, null, changeQuickRedirect, true, 6277,
                new Class[]{Context.class, NotificationMsgModel.class}, PendingIntent.class);
        if (proxyResult.isSupported) {
            PendingIntent patched = (PendingIntent) proxyResult.result;
            AppMethodBeat.o(67196);
            return patched;
        }
        String url = msgModel.getDeeplinkUrl();
        String extra = "{\"type\" : \"FGNotification\", \"deeplinkUrl\" : \"" + url + "\"}";
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_AWAKEN_HOME_PAGE_TRACE, "push_awaken", extra);
        // The returned PendingIntent is what the notification fires on tap; the trace above is
        // recorded now, when the intent is built, not when the user taps.
        PendingIntent onFGClickNotification = JumpUtils.onFGNotificationGoTo(context, url);
        AppMethodBeat.o(67196);
        return onFGClickNotification;

    }

    public static void sendNotification(Context context, NotificationMsgModel msgModel)
    {
        AppMethodBeat.i(67195);
        if (PatchProxy.proxy(new Object[]{context, msgModel}, null, changeQuickRedirect, true, 6276,
                new Class[]{Context.class, NotificationMsgModel.class}, void.class).isSupported) {
            AppMethodBeat.o(67195);
            return;
        }
        // Declared final so the cancelling thread below can use it.
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same channel id is given to the builder and to the channel created below.
        String channelId = CommonUtils.getResString(context, 2131755175);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setContentIntent calls onFGClickNotification here, and it is called twice more below, so
        // one send records three trace events.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), msgModel.getLargeIcon()))
                .setSmallIcon(2131166238)
                .setContentTitle(msgModel.getContentTitle())
                .setContentText(msgModel.getContentText())
                .setTicker(msgModel.getTicker())
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(soundUri)
                .setContentIntent(onFGClickNotification(context, msgModel));

        // From API 26 a notification must name an existing channel; creating a channel whose id
        // already exists does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT );
            notificationManager.createNotificationChannel(channel);
        }
        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(0, builder.build());


        // The notification posted above is already built, so changing the builder now only affects
        // the second one.
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setFullScreenIntent(onFGClickNotification(context, msgModel),true ).
                setContentIntent(onFGClickNotification(context, msgModel));
        // The tag plus id pair differs from the untagged id 0, so both notifications are shown,
        // and a later send replaces each of them in place.
        notificationManager.notify("1", 1, builder.build());


        /**
         * Remove after 5 seconds
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(67194);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6279, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(67194);
                    return;
                }
                // After 5000 ms only the tagged copy is removed; if the sleep is interrupted the
                // cancel is skipped and that copy stays.
                try { Thread.sleep(5000);
                    notificationManager.cancel("1", 1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(67194);
            }
        }).start();
        AppMethodBeat.o(67195);
    }
}
