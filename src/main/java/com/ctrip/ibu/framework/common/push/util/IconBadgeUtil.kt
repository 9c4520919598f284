/*
 * Keeps the launcher icon badge in line with push notifications. On most devices, showMessageBadge
 * passes each notification to BadgeManager with a count of 1. On Huawei and Honor brands, the
 * object keeps its own messageCount: it rises for each shown notification and falls when a
 * notification is dismissed or an activity opens from one. getMessageDeleteIntent gives those
 * notifications a broadcast PendingIntent that the inner receiver listens for; the receiver is
 * registered lazily and unregistered once the count reaches 0. The count lives only in memory, so
 * it starts at 0 in each process.
 */
package com.ctrip.ibu.framework.common.push.util

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import ctrip.android.basebusiness.badge.BadgeManager
import com.ctrip.ibu.utility.immutableFlagsOf
import com.ctrip.ibu.utility.limitMin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object IconBadgeUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Action of the dismissal broadcast. The intent is limited to this package, and the receiver
     * filters on the same string.
     */
    private const val DELETE_MESSAGE_ACTION = "com.trip.push.DELETE.NOTIFICATION"
    /**
     * Running badge count used only on Huawei and Honor devices; reduceMessageBadge keeps it from
     * going below 0.
     */
    private var messageCount = 0

    // Huawei and Honor launchers need the badge count tracked by the app itself
    private val isHuawei: Boolean = Build.BRAND.let {
        "huawei".equals(it, true) || "honor".equals(it, true)
    }

    private fun addMessageBadge(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context),
                this,
                changeQuickRedirect,
                false,
                14062,
                arrayOf<Class<*>>(Context::class.java)
            ).isSupported
        ) {
            return
        }
        // Pre-increment, so the first notification shows 1, not 0.
        BadgeManager.applyBadge(context, null, ++messageCount)
    }

    private fun reduceMessageBadge(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context),
                this,
                changeQuickRedirect,
                false,
                14063,
                arrayOf<Class<*>>(Context::class.java)
            ).isSupported
        ) {
            return
        }
        // limitMin(0) keeps the count from going negative. For example, a dismissal that arrives
        // after onActivityResume cleared the count leaves it at 0.
        messageCount = (messageCount - 1).limitMin(0)
        BadgeManager.applyBadge(context, null, messageCount)
    }

    fun getMessageDeleteIntent(context: Context): PendingIntent? {
        val proxy =
            PatchProxy.proxy(
                arrayOf<Any?>(context),
                this,
                changeQuickRedirect,
                false,
                14064,
                arrayOf<Class<*>>(Context::class.java)
            )
        if (proxy.isSupported) {
            // When the proxy handles the call, its result is returned as the PendingIntent.
            return proxy.result as PendingIntent?
        }
        // Other brands get no delete intent, so dismissing a notification there changes no count.
        if (!isHuawei) return null
        // The receiver is registered before the intent exists, so it is listening by the time a
        // dismissal fires; register ignores repeated calls through isRegistered.
        receiver.register(context)
        val intent = Intent(DELETE_MESSAGE_ACTION)
        intent.setPackage(context.packageName)
        // With request code 0 and an equal intent every time, each notification shares the same
        // PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, immutableFlagsOf(0))
    }

    fun showMessageBadge(context: Context, notification: Notification) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context, notification),
                this,
                changeQuickRedirect,
                false,
                14065,
                arrayOf<Class<*>>(Context::class.java, Notification::class.java)
            ).isSupported
        ) {
            return
        }
        if (!isHuawei) {
            // Non-Huawei devices attach the badge to the notification with a fixed count of 1
            // rather than a running total.
            BadgeManager.applyBadge(context, notification, 1)
        } else {
            addMessageBadge(context)
        }
    }

    fun onActivityResume(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf<Any>(activity),
                this,
                changeQuickRedirect,
                false,
                14066,
                arrayOf<Class<*>>(Activity::class.java)
            ).isSupported
        ) {
            return
        }
        if (!isHuawei) return
        // An activity started from a notification counts as one notification read, so a count of 3
        // drops to 2. Any other resume clears the badge to 0.
        if (activity.intent.getBooleanExtra(IS_FROM_NOTIFICATION, false)) {
            reduceMessageBadge(activity)
        } else {
            messageCount = 0
            BadgeManager.applyBadge(activity, null, 0)
        }
    }

    /**
     * Listens for the dismissal broadcast. Its isRegistered flag prevents registering twice and
     * prevents unregistering a receiver that was never registered.
     */
    private val receiver =
        object : BroadcastReceiver() {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            private var isRegistered = false
            override fun onReceive(context: Context, intent: Intent) {
                if (PatchProxy
                        .proxy(
                            arrayOf<Any>(context, intent),
                            this,
                            changeQuickRedirect,
                            false,
                            14068,
                            arrayOf<Class<*>>(Context::class.java, Intent::class.java)
                        ).isSupported
                ) {
                    return
                }
                reduceMessageBadge(context)
                // Unregisters once nothing is left to count; the next getMessageDeleteIntent call
                // registers it again.
                if (messageCount == 0) {
                    unRegister(context)
                }
            }

            fun register(context: Context) {
                if (PatchProxy
                        .proxy(
                            arrayOf<Any>(context),
                            this,
                            changeQuickRedirect,
                            false,
                            14069,
                            arrayOf<Class<*>>(Context::class.java)
                        ).isSupported
                ) {
                    return
                }
                if (isRegistered) {
                    return
                }
                // From TIRAMISU on, registerReceiver takes an export flag, and this call passes
                // RECEIVER_EXPORTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        this,
                        IntentFilter(DELETE_MESSAGE_ACTION),
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    context.registerReceiver(this, IntentFilter(DELETE_MESSAGE_ACTION))
                }

                // Set only after registerReceiver returns, so if that call throws, the flag stays
                // false.
                isRegistered = true
            }

            fun unRegister(context: Context) {
                if (PatchProxy
                        .proxy(
                            arrayOf<Any>(context),
                            this,
                            changeQuickRedirect,
                            false,
                            14070,
                            arrayOf<Class<*>>(Context::class.java)
                        ).isSupported
                ) {
                    return
                }
                if (!isRegistered) {
                    return
                }
                context.unregisterReceiver(this)
                // Clearing the flag lets a later register call add the receiver again.
                isRegistered = false
            }
        }

    /**
     * Boolean intent extra that onActivityResume checks; when the extra is absent, it reads as
     * false.
     */
    const val IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION"
    private const val enable = true
}
