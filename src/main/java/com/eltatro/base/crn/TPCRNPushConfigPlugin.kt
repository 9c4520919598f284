/*
 * Exposes push-notification operations to React Native under the plugin name PushConfig. Each
 * CRNPluginMethod receives the calling Activity, the JS function name and a parameter map, and
 * answers, where it answers at all, through the optional Callback. The FCM token is fetched
 * asynchronously and answered by PushConfigCompleteListener. The other methods run synchronously
 * and build their success or failure maps from function. Exceptions are printed and turned into
 * failure callbacks instead of being thrown back across the bridge.
 */
package com.eltatro.base.crn

import android.app.Activity

import androidx.core.app.NotificationManagerCompat

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.google.firebase.messaging.FirebaseMessaging
import com.eltatro.base.component.notification.NotificationHelper

import ctrip.android.reactnative.manager.CRNPluginManager.buildFailedMap
import ctrip.android.reactnative.manager.CRNPluginManager.buildSuccessMap
import ctrip.android.reactnative.manager.CRNPluginManager.gotoCallback
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

import app.util2.AppConfig

import app.train.search.SafeReadableMap

/**
 * 推送配置插件
 */
class TPCRNPushConfigPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "PushConfig"
    }

    /**
     * 获取FCMToken
     */
    @CRNPluginMethod("getFCMToken")
    fun getFCMToken(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        // This returns at once. The callback fires later, when the token task completes, with
        // either the token or the task's failure message.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            PushConfigCompleteListener(
                callback, function
            )
        )
    }

    /**
     * 获取推送配置消息
     */
    @CRNPluginMethod("getPushSetting")
    fun getPushSetting(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        try {
            // The success payload is a Boolean, false when notifications are turned off for this
            // app.
            gotoCallback(
                callback,
                buildSuccessMap(function),
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            gotoCallback(
                callback,
                buildFailedMap(function, e.message)
            )
        }
    }

    /**
     * 打开系统通知设置
     */
    @CRNPluginMethod("openSystemSetting")
    fun openSystemSetting(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        try {
            // On success no callback is invoked, so the JS side hears back only when opening the
            // settings throws.
            NotificationHelper.openNotificationSettings(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoCallback(
                callback,
                buildFailedMap(function, e.message)
            )
        }
    }

    /**
     * 请求通知栏权限
     */
    @CRNPluginMethod("requestPermission")
    fun requestPermission(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        try {
            // silence defaults to true when absent. It is passed to checkNotificationPermission,
            // and that call's result becomes the success payload.
            val noSystem = SafeReadableMap(param).getBooleanOrDefault("silence", true)
            gotoCallback(
                callback,
                buildSuccessMap(function),
                NotificationHelper.checkNotificationPermission(activity, noSystem)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            gotoCallback(
                callback,
                buildFailedMap(function, e.message)
            )
        }
    }

    /**
     * 更新推送配置消息
     */
    @CRNPluginMethod("updatePushConfig")
    fun updatePushConfig(
        activity: Activity,
        function: String,
        param: ReadableMap,
        callback: Callback?
    ) {
        try {
            // Both keys are required, since getBoolean throws on a missing key. If either is
            // missing, neither value is saved. Only a failure reaches the callback.
            val discount = param.getBoolean("promotionsSwitch")
            val tips = param.getBoolean("tipsSwitch")
            // The toggles are saved in this order, so if setPushToggleDiscount throws, tips is not
            // saved.
            AppConfig.setPushToggleDiscount(
                discount
            )
            AppConfig
                .setPushToggleTips(tips)
        } catch (e: Exception) {
            e.printStackTrace()
            gotoCallback(
                callback,
                buildFailedMap(function, e.message)
            )
        }
    }
}
