/*
 * Turns a push message into a local system notification, but only when its JSON payload carries a
 * deep link whose host is chatpush or wireless and the user is logged in. makeNotify parses the
 * payload into a Bundle of extras under the public K_ keys and hands it to makeNotification.
 * makeNotification builds an Intent to the launcher activity (or a given class), wraps it in a
 * PendingIntent and posts it through NotificationManager. The opened activity reads the same
 * extras back through these keys. Both methods catch their own errors, so a failure only drops the
 * notification and never throws to the caller.
 */
package com.ctrip.ibu.framework.common.push.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.util.AppLauncherInfoProvider;
import com.ctrip.ibu.framework.common.util.NotificationUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.PendingIntentExtKt;
import com.ctrip.ibu.utility.SdkVersionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserPushDataUtil {
    public static final String KeyFromNotification = "K_FromNotification";//是否从通知中进入
    public static final String KeyNotificationDeepLink = "K_NotificationDeepLink";//通知中的deeplink
    public static final String KeyUmsMessageId = "K_UmsMessageId";
    public static final String KeyMessageId = "K_MessageId";
    public static final String KeyMessageChannel = "K_MessageChannel";

    /**
     * Set to true only by makeNotify, and only on notifications it actually posts.
     */
    public static final String KeyIsInAppNotification = "K_IsInAppNotification";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 制作和发送notification
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param aim     如果不为null跳转指定界面
     * @param extras  额外带有的数据
     */
    private static void makeNotification(@Nullable String title, String content, @Nullable Class<?> aim, @Nullable Bundle extras) {
        // When PatchProxy reports the call as supported, the method returns at once and none of
        // the body below runs.
        if (PatchProxy.proxy(new Object[]{title, content, aim, extras}, null, changeQuickRedirect, true, 14072,
                new Class[]{String.class, String.class, Class.class, Bundle.class}).isSupported) {
            return;
        }
        try {
            Context context = ContextHolder.sContext;
            // A null or empty title falls back to the localized app name, so the title line and
            // the request-code hash below start from that name instead of a blank.
            if (TextUtils.isEmpty(title)) {
                title = Shark.getStringWithAppid("37011", R.string.key_myctrip_ctrip_english_app_name, new Object[0]);
            }
            // A null aim opens the app's launcher component; otherwise the given class inside this
            // app is targeted.
            ComponentName component = aim != null ? new ComponentName(context, aim) : AppLauncherInfoProvider.getLauncherComponentName();

            Intent intent = new Intent();
            intent.setComponent(component);
            // Pinning the package limits intent resolution to components of this app.
            intent.setPackage(context.getPackageName());
            // Without extras the intent carries no K_FromNotification flag, so the opened activity
            // cannot tell it came from a notification; makeNotify always passes extras.
            if (extras != null) {
                intent.putExtras(extras);
                intent.putExtra(KeyFromNotification, true);
                CTLog.i("DeepLink", "Deeplink url when click notice:" + extras.getString(KeyNotificationDeepLink));
            }
            // setFlags replaces all flags and must come before addFlags. The four flags together
            // start or reuse the app task and bring an existing instance of the target to the top
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // When notifications are blocked or the manager is missing, the method returns before
            // the PendingIntent, bitmap and channel are created.
            if (nm == null || !nm.areNotificationsEnabled()) {
                return;
            }
            // The request code is the hash of the title and deep link, so only notifications with the
            // same title and deep link share one PendingIntent. FLAG_UPDATE_CURRENT then swaps the
            // newest extras into the earlier notification too.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, TextUtils.isEmpty(title) ? 0
                            : (title + (extras != null ? extras.getString(KeyNotificationDeepLink) : "")).hashCode(),
                    intent,
                    PendingIntentExtKt.immutableFlagsOf(PendingIntent.FLAG_UPDATE_CURRENT));

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.trip_ic_launcher);

            // An empty channel id selects the builder without a channel; a non-empty id ties the
            // notification to that channel.
            String channelId = NotificationUtil.createDefaultChannel(context);
            NotificationCompat.Builder mBuilder;
            if (TextUtils.isEmpty(channelId)) {
                mBuilder = new NotificationCompat.Builder(context);
            } else {
                mBuilder = new NotificationCompat.Builder(context, channelId);
            }
            mBuilder.setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setLargeIcon(icon)
                    .setSmallIcon(R.drawable.ic_stat);

            // BigTextStyle lets long content expand past the single collapsed line set by
            // setContentText.
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.setBigContentTitle(title);
            textStyle.bigText(content);
            mBuilder.setStyle(textStyle);
            // Priority is set only where the helper reports a version above Jelly Bean; on
            // channel-based Android versions importance comes from the channel instead.
            if (SdkVersionUtil.highThanJellyBean16()) {
                mBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
            // The id comes from the hash of a freshly built Notification object, so repeated
            // pushes normally get different ids and appear as separate entries rather than
            // replacing one another.
            nm.notify(mBuilder.build().hashCode(), mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析payload中的DeepLink，符合条件时发送通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param payload 通知额外带有的数据，目前是deeplink的相关数据
     */
    public synchronized static void makeNotify(String title, String content, String payload) {
        // The method is synchronized on the class, so calls from several push threads run one at a
        // time; the PatchProxy check can still end a call before any parsing.
        if (PatchProxy.proxy(new Object[]{title, content, payload}, null, changeQuickRedirect, true, 14071,
                new Class[]{String.class, String.class, String.class}).isSupported) {
            return;
        }
        try {
            CTLog.i("DeepLink", "received and makeNotify");
            //===================增加DeepLink相关数据========================
            Bundle extras = new Bundle();
            extras.putBoolean(KeyFromNotification, true);
            String deepLinkUrl = null;
            // If the payload is valid JSON with a DeepLink key, its value goes into deepLinkUrl
            // and into the extras under K_NotificationDeepLink. If the payload is invalid JSON,
            // the error is only logged and deepLinkUrl stays null, so no notification is sent.
            if (!TextUtils.isEmpty(payload)) {
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    if (jsonObject.has("DeepLink")) {
                        deepLinkUrl = jsonObject.getString("DeepLink");
                        extras.putString(KeyNotificationDeepLink, deepLinkUrl);
                    }
                } catch (JSONException e) {
                    CTLog.e(e.getLocalizedMessage());
                }
            }
            CTLog.i("DeepLink", "DeepLink in result of notice:" + deepLinkUrl);

            // 仅chatpush/wireless类型的DeepLink且已登录时发送本地通知
            if (deepLinkUrl != null) {
                // The host comparison ignores case, so CHATPUSH also passes; a URL without a host
                // yields null, which matches neither name.
                String host = Uri.parse(deepLinkUrl).getHost();
                // The login check runs only after the host check, so AccountManager is queried
                // only for matching links.
                if (("chatpush".equalsIgnoreCase(host) || "wireless".equalsIgnoreCase(host))
                        && AccountManager.get().isLogin()) {
                    extras.putBoolean(KeyIsInAppNotification, true);
                    // Passing null for aim makes the notification open the launcher activity.
                    makeNotification(title, content, null, extras);
                }
            }

        } catch (Throwable t) {

        }
    }
}
