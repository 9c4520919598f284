/*
 * Builds and posts push notifications, records push-awaken traces, and reports notification
 * clicks. showNotification copies a NotificationMsgModel into a channel notification whose tap
 * intent comes from buildPendingIntent. handleBackgroundDeeplink traces the event and routes a
 * deeplink through the main screen. logNotificationClick reads the click extras, traces them, and
 * uploads them in a coroutine whose errors are ignored.
 */
package com.eltatro.base.helper.fcm.notification

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Bundle
import android.text.TextUtils
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.notification.TPNotificationChannel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.train.R
import com.eltatro.lib.tonet.core.awaitResponse
import app.attribution.AttributionSourceModuleC
import app.result2.ResultCodeFactory
import app.trace.TrainPalEventKeys as EventKeys
import app.trace.UbtTraceHelper
import app.util2.DeepLinkRouter
import trace.ubt.PageIds
import com.eltatro.base.component.ubt.UbtUtil

/**
 * 通知工具类
 */
public object NotificationUtils {

    /**
     * 显示通知
     * @param context 上下文
     * @param notificationMsgModel 通知消息模型
     */
    @JvmStatic
    public fun showNotification(context: Context, notificationMsgModel: NotificationMsgModel) {
        // Every push is posted with the same ID, 1100.
        TPNotificationChannel.DEFAULT.notify(context, 1100) {
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    notificationMsgModel.getLargeIcon()
                )
            )
            // The small icon is always the launcher icon; the model's small-icon value is not
            // read.
            setSmallIcon(R.drawable.ic_launcher)
            setContentTitle(notificationMsgModel.getContentTitle())
            setContentText(notificationMsgModel.getContentText())
            setTicker(notificationMsgModel.getTicker())
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentIntent(buildPendingIntent(context, notificationMsgModel))
        }
    }

    /**
     * 构建PendingIntent（用于点击跳转）
     * @param context 上下文
     * @param notificationMsgModel 通知消息模型
     * @return PendingIntent
     */
    private fun buildPendingIntent(context: Context, notificationMsgModel: NotificationMsgModel): PendingIntent {
        // 获取目标Deeplink
        val deeplinkUrl = if (TextUtils.isEmpty(notificationMsgModel.getDeeplinkUrl())) {
            // TextUtils.isEmpty treats null as empty, so link is used when deeplinkUrl is null or
            // "". For example, deeplinkUrl "" with link "x" yields "x".
            notificationMsgModel.getLink()
        } else {
            notificationMsgModel.getDeeplinkUrl()
        }

        // This trace fires when the intent is built, which happens as the notification is shown,
        // not when it is tapped. It is tagged FGNotification to separate it from the
        // BGNotification trace.
        val tracePayload = """{"type" : "FGNotification", "deeplinkUrl" : "$deeplinkUrl"}"""
        UbtTraceHelper.buildValueModel(
            PageIds.pageId,
            EventKeys.homeAwakenAppCode,
            "push_awaken",
            tracePayload
        )

        return DeepLinkRouter.createPendingIntent(context, deeplinkUrl)
    }

    /**
     * 处理后台消息的DeepLink
     * @param context 当前Activity
     * @param deeplinkUrl Deeplink URL
     */
    @JvmStatic
    public fun handleBackgroundDeeplink(context: Activity?, deeplinkUrl: String) {
        // This is the same push_awaken trace as the foreground path, typed BGNotification. The
        // Activity may be null and is passed on unchanged.
        val tracePayload = """{"type" : "BGNotification", "deeplinkUrl" : "$deeplinkUrl"}"""
        UbtTraceHelper.buildValueModel(
            PageIds.pageId,
            EventKeys.homeAwakenAppCode,
            "push_awaken",
            tracePayload
        )

        DeepLinkRouter.openMainWithDeeplink(context, deeplinkUrl)
    }
    /**
     * Reads the tapped notification's extras; absent keys stay null in data.
     */
    fun logNotificationClick(bundle: Bundle) {
        val data: MutableMap<String, String?> = mutableMapOf()
        data["deeplinkUrl"] = bundle.getString("deeplinkUrl")
        data["link"] = bundle.getString("link")
        data["click_action"] = bundle.getString("click_action")
        val messageID = bundle.getString("messageBatchNO")
        val sendID = bundle.getString("messageTaskId")
        // The task and message IDs default to "" when missing, while the link fields may remain
        // null.
        val extension = mapOf(
            "task_id" to (sendID ?: ""),
            "message_id" to (messageID ?: ""),
            "deeplinkUrl" to data["deeplinkUrl"],
            "link" to data["link"]
        )
        //埋点
        UbtUtil.traceClickMap("TPATTcommonPage_APP_Push_click", extension)
        // data.toString() produces Kotlin's map text, such as {deeplinkUrl=a, link=b,
        // click_action=c}, not JSON.
        UbtTraceHelper.buildValueModel(
            PageIds.pageId,
            EventKeys.homeAwakenAppCode,
            "push_click",
            data.toString()
        )
        //访问后端接口，上报push点击
        createScope().launch {
            // handleScopeError has an empty body, so a failed click upload is dropped without any
            // report.
            onError { handleScopeError(it) }

            // The click data and the attribution token are nested under the key "encoded" in the
            // request body.
            val jsonBuilder = createConfig()
                .put("encoded", createConfig()
                    .put("postData", data)
                    .put("token", AttributionSourceModuleC.attributionToken)
                    .getJson())
            // Supplies the code and name that the request factory receives below.
            val resultCode = ResultCodeFactory.create(28454, "uploadReadPushPoint")
            val postJson = jsonBuilder.getJson()
            // ClickRequestConfigurer is applied after getHandler() and configure(null), making
            // this a POST.
            val request = RequestBuilder.FACTORY
                .create<Any>(resultCode.code, resultCode.name, Any::class.java)
                .config(getHandler())
                .configure(null)
                .config(ClickRequestConfigurer)
                .withParams(postJson)
            // Suspends until the response arrives; the result is not used.
            request.awaitResponse(true)
        }
    }

    // 请求异常时忽略
    private fun handleScopeError(e: Throwable) {
    }
}
