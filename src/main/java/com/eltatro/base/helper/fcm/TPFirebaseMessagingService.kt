/*
 * Firebase messaging service that displays incoming notification pushes and reacts to background
 * arrivals. onMessageReceived shows a local notification when the message carries a notification
 * block. When the app is backgrounded, it also traces the data payload and asks the package
 * manager to refresh packages. Refreshed tokens go to Adjust, and notification building and
 * posting is handed to NotificationUtils.
 */
package com.eltatro.base.helper.fcm

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.eltatro.base.application.PalApplication
import com.eltatro.base.helper.fcm.notification.NotificationMsgModel
import com.eltatro.base.helper.fcm.notification.NotificationUtils
import com.eltatro.train.R
import ctrip.android.pkg.PackageManager
import trace.ubt.UbtTraceReporter

public class TPFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * 处理远程消息负载
     * 应用在后台时上报埋点并检查离线包更新
     * @param message 包含FCM推送数据的RemoteMessage对象
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Data-only messages skip display but still reach the background check below.
        if (message.getNotification() != null) {
            showRemoteNotification(message)
        }
        // Failures while reading the payload, tracing or requesting packages are swallowed, so
        // they never escape the Firebase callback.
        try {
            val payload = message.getData()
            if (PalApplication.isAppBackground()) {
                UbtTraceReporter.debugTraceValue("o_tp_backgroundlaunch", payload.toString())
                PackageManager.requestAndDownloadNewestPackagesIfNeed()
            }
        } catch (_: Exception) {

        }
    }

    /**
     * 处理新生成或刷新的FCM令牌
     * @param token 新分配的FCM注册令牌
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Forwards every refreshed token so the Adjust SDK holds the current one.
        Adjust.setPushToken(token, this)
    }


    /**
     * 显示远程推送通知
     * @param remoteMessage 包含通知数据的RemoteMessage对象
     */
    private fun showRemoteNotification(remoteMessage: RemoteMessage) {
        // Returns without showing anything when the message has no notification block.
        val notification = remoteMessage.getNotification() ?: return
        try {
            val notificationMsgModel = NotificationMsgModel().apply {
                setLargeIcon(R.drawable.ic_launcher)
                setSmallIcon(R.drawable.ic_launcher)
                setContentTitle(notification.getTitle())
                setContentText(notification.getBody())
                setTicker("A new message has been received")

                // 从消息数据中获取额外参数
                setClick_action(remoteMessage.getData().get("click_action"))
                // Map.get yields null for any absent key, so the model can carry null link fields;
                // NotificationUtils then falls back from deeplinkUrl to link.
                setLink(remoteMessage.getData().get("link"))
                setDeeplinkUrl(remoteMessage.getData().get("deeplinkUrl"))
            }

            NotificationUtils.showNotification(this, notificationMsgModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
