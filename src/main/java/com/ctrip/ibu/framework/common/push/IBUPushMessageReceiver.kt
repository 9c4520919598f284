/*
 * Handles push broadcasts and messages for the app. onReceive first offers each broadcast to
 * PushInterceptorChain and keeps its verdict in hasHandled; the next parseAndNotify consumes and
 * clears that flag. onToken stores FCM or brand tokens and signals IBUPushTokenUpdater. onMessage
 * forwards FCM VoIP payloads to the "ctcall" CMPC target. Every other message goes to
 * parseAndNotify, which traces it and then, depending on the deep-link host and app visibility,
 * posts a notification through makeNotification and/or passes badge data to BadgeHelper.
 */
package com.ctrip.ibu.framework.common.push

import android.app.ActivityOptions
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.alibaba.fastjson.JSON
import com.ctrip.basebiz.phonesdk.wrap.utils.CommonUtils
import com.ctrip.ibu.framework.cmpc.CMPC
import com.ctrip.ibu.framework.common.push.interceptor.PushInterceptorChain
import com.ctrip.ibu.framework.common.push.service.VoipPushParam
import com.ctrip.ibu.framework.common.push.util.IconBadgeUtil
import com.ctrip.ibu.framework.common.storage.BaseStoreManager
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ibu.framework.common.util.AppLauncherInfoProvider
import com.ctrip.ibu.framework.common.util.NotificationUtil
import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.utility.ContextHolder
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.ctrip.ibu.utility.SdkVersionUtil
import com.ctrip.ibu.utility.appvisibility.AppVisibilityChangeObserable
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ibu.utility.extensions.gson
import com.ctrip.ibu.utility.immutableFlagsOf
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R

import ctrip.android.pushsdkv2.CtripPushMessage
import ctrip.android.pushsdkv2.receiver.CtripPushMessageReceiver

/**
 * Push message receiver: forwards FCM VoIP pushes and shows notifications for other messages.
 */
class IBUPushMessageReceiver : CtripPushMessageReceiver() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * True when the interceptor chain claimed the latest broadcast; parseAndNotify then skips
     * notifying once and resets it. A message without title and body returns before the check, so
     * a set flag lasts until the next message that has text.
     */
    private var hasHandled = false
    /**
     * Counts makeNotification attempts, including those that stop because notifications are
     * disabled.
     */
    private var notifyCount = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        if (PatchProxy.proxy(arrayOf(context, intent), this, changeQuickRedirect, false, 14031, arrayOf(Context::class.java, Intent::class.java)).isSupported) {
            return
        }
        try {
            // Any Throwable from the chain is reported and leaves hasHandled at its previous
            // value; super.onReceive runs in both cases.
            hasHandled = PushInterceptorChain.get().notifyPush(context, intent)
        } catch (e: Throwable) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.push").addException(e).get())
        }
        super.onReceive(context, intent)
    }

    override fun onToken(context: Context, token: String, type: String) {
        if (PatchProxy.proxy(arrayOf(context, token, type), this, changeQuickRedirect, false, 14030, arrayOf(Context::class.java, String::class.java, String::class.java)).isSupported) {
            return
        }

        // Type "Google" stores the FCM token and "Brand" stores the push client token; other types
        // store nothing.
        if (!TextUtils.isEmpty(type) && "Google" == type) {
            BaseStoreManager.get().setFcmToken(token)
        }
        if (!TextUtils.isEmpty(type) && "Brand" == type) {
            BaseStoreManager.get().setPushClientToken(token)
        }
        // Called for every type, including ones that stored no token.
        IBUPushTokenUpdater.pushUpdate()
    }

    override fun onMessage(context: Context, message: CtripPushMessage) {
        if (PatchProxy.proxy(arrayOf(context, message), this, changeQuickRedirect, false, 14032, arrayOf(Context::class.java, CtripPushMessage::class.java)).isSupported) {
            return
        }
        // Only FCM messages with a data map are checked for a VoIP payload.
        if (message.getMsgType() == CtripPushMessage.MessageType.FCM && message.getData() != null) {
            try {
                // A non-String value or bad JSON throws, is swallowed below, and the message falls
                // through to parseAndNotify as a normal push.
                val pushPayload = message.getData().get("push_payload_key") as String?

                val pushParam = pushPayload?.let {
                    gson.fromJson(it, VoipPushParam::class.java)
                }
                // VoIP is marked only by the exact string "1"; the raw payload string is
                // forwarded, not the parsed object.
                if (pushParam != null && "1" == pushParam.voip) {
                    val pushParamMap: MutableMap<String, Any?> = HashMap()
                    pushParamMap["voipData"] = pushPayload
                    pushParamMap["priority"] = message.getPriority()
                    pushParamMap["originalPriority"] = message.getOriginalPriority()
                    pushParamMap["pushType"] = "GG"
                    // Milliseconds between sending and arrival, e.g. sent at 1000 and received at
                    // 1250 gives 250.
                    pushParamMap["delay"] = System.currentTimeMillis() - message.getSentTime()
                    CMPC.callAsync(
                        "ctcall",
                        "ctcall/voipPush",
                        pushParamMap,
                        null,
                    )

                    // A forwarded VoIP push never produces a notification here.
                    return
                }
            } catch (e: Exception) {
            }
        }
        // Reached by non-FCM messages, FCM messages without data, non-VoIP payloads and payloads
        // that failed to parse.
        parseAndNotify(message)
    }

    private fun parseAndNotify(message: CtripPushMessage) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 14033, arrayOf(CtripPushMessage::class.java)).isSupported) {
            return
        }
        // Locks on the receiver so that reading and resetting hasHandled and posting notifications
        // do not interleave across threads.
        synchronized(this) {
            // Dropped before any tracing.
            if (TextUtils.isEmpty(message.getTitle()) && TextUtils.isEmpty(message.getBody())) {
                return
            }
            val pushArgs: MutableMap<String, Any?> = HashMap()
            pushArgs["device_id"] = DeviceParamterUtil.getDeviceId()
            try {
                UbtUtil.trace("ibu.did.receive.remote.notification", message)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // mg_id becomes the text "null" when absent, because Kotlin's toString on null returns
            // that; appstate and permission are "1" or "0".
            if (message.getData() != null) {
                val sceneid = message.getData().get("sceneid") as String?
                val ubtMap = mutableMapOf<String, Any?>(
                    "mg_id" to message.getData().get("mg_id").toString(),
                    "appstate" to if (CommonUtils.isRunningForeground(ContextHolder.sContext)) "1" else "0",
                    "permission" to if (NotificationManagerCompat.from(ContextHolder.sContext).areNotificationsEnabled()) "1" else "0",
                )
                try {
                    UbtUtil.trace("trace.ibu.notification.dl.reveived", ubtMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Intercepted messages are still traced above; only the notification and badge
            // handling are skipped.
            if (hasHandled) {
                hasHandled = false
                return
            }

            // A message without a deep link is traced but gets no notification or badge.
            if (!TextUtils.isEmpty(message.getDeepLink())) {
                try {
                    val uri = Uri.parse(message.getDeepLink())
                    // Hosts "chatpush" and "wireless" (case-insensitive) always notify, even in
                    // the foreground, and skip BadgeHelper.
                    if (uri.host != null && "chatpush" == uri.host.lowercase()) {
                        makeNotification(message)
                        return
                    }
                    if (uri.host != null && "wireless" == uri.host.lowercase()) {
                        makeNotification(message)
                        return
                    }
                    // Other hosts notify only in the background and pass false to BadgeHelper; in
                    // the foreground only the badge data is parsed, with true.
                    if (!isRunForeground) {
                        makeNotification(message)
                        BadgeHelper.parse(
                            message.getData().get("ibubadge") as String?,
                            message.getTitle(),
                            message.getBody(),
                            message.getDeepLink(),
                            false)
                    } else {
                        BadgeHelper.parse(
                            message.getData().get("ibubadge") as String?,
                            message.getTitle(),
                            message.getBody(),
                            message.getDeepLink(),
                            true)
                    }
                } catch (e: Exception) {
                    // Catches Uri and badge parsing errors; makeNotification catches its own
                    // failures.
                    UbtUtil.trace("trace.push.deep.link.parse.error", message.getDeepLink())
                }
            }
        }
    }

    /**
     * Uses app visibility from AppVisibilityChangeObserable rather than process state.
     */
    private val isRunForeground: Boolean
        get() {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14035, arrayOf())
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            return AppVisibilityChangeObserable.get().isVisible
        }

    private fun makeNotification(message: CtripPushMessage) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 14034, arrayOf(CtripPushMessage::class.java)).isSupported) {
            return
        }
        try {
            // Incremented before the permission check below.
            notifyCount++
            val app = ContextHolder.sContext
            // An empty title falls back to the localized app name; an empty body becomes "".
            val title =
                if (TextUtils.isEmpty(message.getTitle())) Shark.getStringWithAppid("37011", R.string.key_myctrip_ctrip_english_app_name) else message.getTitle()
            val content = if (TextUtils.isEmpty(message.getBody())) "" else message.getBody()
            val intent = Intent()
            // Targets the launcher activity; the flags bring an existing task forward and clear
            // activities above the target instead of stacking a new copy.
            intent.component = AppLauncherInfoProvider.getLauncherComponentName()
            intent.setPackage(app.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The whole data map travels as one JSON string under "ext".
            intent.putExtra("ext", JSON.toJSONString(message.getData()))
            intent.putExtra("IS_FROM_NOTIFICATION", true)

            // 检测当前是否可显示系统 Notification
            val notificationManager = ContextHolder.sContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // No trace is written when notifications are disabled.
            if (!notificationManager.areNotificationsEnabled()) {
                return
            }

            val options = ActivityOptions.makeBasic()
            // On Android 14 and later the PendingIntent may start the activity from the
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options.pendingIntentBackgroundActivityStartMode = ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
            }
            // The request code is the hash of title and deep link, so only messages with equal titles
            // and deep links share one PendingIntent. FLAG_UPDATE_CURRENT makes it carry the newest
            // message's extras.
            val pendingIntent = PendingIntent.getActivity(app,
                if (TextUtils.isEmpty(title)) 0 else (title + message.getDeepLink()).hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT.immutableFlagsOf(),
                options.toBundle())
            val largeIcon = BitmapFactory.decodeResource(app.resources, R.mipmap.trip_ic_launcher)
            val builder: NotificationCompat.Builder
            val channelId = NotificationUtil.createDefaultChannel(app)
            // An empty channel id gives a builder without a channel.
            builder = if (TextUtils.isEmpty(channelId)) {
                NotificationCompat.Builder(app)
            } else {
                NotificationCompat.Builder(app, channelId)
            }
            builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(content)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.drawable.ic_stat)
                .setDeleteIntent(IconBadgeUtil.getMessageDeleteIntent(app))

            // Add style
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.setBigContentTitle(title)
                .bigText(content)
            builder.setStyle(bigTextStyle)
            // Priority only affects ordering on versions without notification channels, where the
            // channel's importance does not apply.
            if (SdkVersionUtil.highThanJellyBean16()) {
                builder.priority = NotificationCompat.PRIORITY_HIGH
            }
            val notificationShow = builder.build()
            // The id is the built Notification's hashCode, so separate posts normally get separate
            // ids and do not replace each other.
            notificationManager.notify(notificationShow.hashCode(), notificationShow)
            // The badge is updated only after the notification is posted.
            IconBadgeUtil.showMessageBadge(app, notificationShow)
        } catch (e: Exception) {
            // Any failure, including icon decoding or posting, is traced with the message.
            UbtUtil.trace("trace.push.make.notification.error", message)
        }
    }
}
