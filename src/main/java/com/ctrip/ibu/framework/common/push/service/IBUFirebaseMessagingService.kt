/*
 * Extends CtripFirebaseMessagingService so that FCM callbacks are traced and the stored token
 * stays current. checkToken asks FirebaseMessaging for the current token asynchronously. Only when
 * that token differs from the one held in BaseStoreManager does it save the token and call
 * IBUPushTokenUpdater.pushUpdate. onMessageReceived and handleIntent each send a debugTrace event
 * on dev_android_call_channel with the call type and the ActivityStack size, while onNewToken only
 * passes the token to the base class. Each method first consults PatchProxy and skips its own body
 * when the proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.common.push.service

import android.content.Intent
import androidx.annotation.Keep
import com.ctrip.ibu.framework.common.push.IBUPushTokenUpdater
import com.ctrip.ibu.framework.common.storage.BaseStoreManager
import com.ctrip.ibu.utility.ActivityStack
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pushsdkv2.service.CtripFirebaseMessagingService
import java.util.HashMap

@Keep
class IBUFirebaseMessagingService : CtripFirebaseMessagingService() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun checkToken() {
            // When PatchProxy reports the call as supported, checkToken returns without doing any
            // work; the same guard opens every method in these files.
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14059, arrayOf<Class<*>>()).isSupported) {
                return
            }
            try {
                // The token request is asynchronous, so checkToken returns before the listener
                // runs. The surrounding try only catches exceptions thrown while starting the
                // request, not any thrown later inside the listener.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task: Task<String?> ->
                        if (PatchProxy.proxy(
                                arrayOf<Any>(task),
                                this,
                                changeQuickRedirect,
                                false,
                                14060,
                                arrayOf<Class<*>>(Task::class.java)
                            ).isSupported
                        ) {
                            return@addOnCompleteListener
                        }
                        // A failed task is dropped silently: nothing is stored and nothing is
                        // reported.
                        if (task.isSuccessful) {
                            val token = task.result
                            // Null, empty or unchanged tokens are ignored, so pushUpdate runs only
                            // on a real change. For example, a stored "abc" and a new "abc" do
                            // nothing.
                            if (token != null && !token.isEmpty() && token != BaseStoreManager
                                    .get()
                                    .fcmToken
                            ) {
                                // The token is stored before pushUpdate is called, so a later
                                // check that returns the same token is skipped.
                                BaseStoreManager.get().fcmToken = token
                                IBUPushTokenUpdater.pushUpdate()
                            }
                        }
                    }
            } catch (e: Exception) {
                // Only failures while starting the token request reach this report, filed under
                // GroupName.Public with the tag ibu.common.push.
                IbuExceptionHelper.report(
                    ExceptionData
                        .createBuilder(GroupName.Public, "ibu.common.push")
                        .addException(e).get()
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(token),
                this,
                changeQuickRedirect,
                false,
                14055,
                arrayOf<Class<*>>(String::class.java)
            ).isSupported
        ) {
            return
        }
        // No extra handling here; the base service receives the new token unchanged.
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (PatchProxy.proxy(
                arrayOf<Any>(remoteMessage),
                this,
                changeQuickRedirect,
                false,
                14056,
                arrayOf<Class<*>>(RemoteMessage::class.java)
            ).isSupported
        ) {
            return
        }
        // The base class handles the message first, and the trace is sent afterwards.
        super.onMessageReceived(remoteMessage)
        val averageMap = HashMap<String, String?>()
        // messageId and from may be null, which the map's nullable value type allows.
        averageMap["action"] = remoteMessage.messageId
        averageMap["from"] = remoteMessage.from
        averageMap["call_type"] = "firebase_onMessageReceived"
        // Records ActivityStack.size() as a decimal string, for example "0" when the stack is
        // empty.
        averageMap["activity_status"] = ActivityStack.size().toString()
        UBTMobileAgent
            .getInstance()
            .debugTrace("dev_android_call_channel", averageMap, null)
    }

    override fun handleIntent(intent: Intent) {
        if (PatchProxy.proxy(
                arrayOf<Any>(intent),
                this,
                changeQuickRedirect,
                false,
                14057,
                arrayOf<Class<*>>(Intent::class.java)
            ).isSupported
        ) {
            return
        }
        val averageMap = HashMap<String, String?>()
        averageMap["action"] = intent.action
        averageMap["call_type"] = "firebase_handleIntent"
        averageMap["activity_status"] = ActivityStack.size().toString()
        UBTMobileAgent
            .getInstance()
            .debugTrace("dev_android_call_channel", averageMap, null)
        // The trace is sent before delegating, so it is recorded even if the base handling throws.
        super.handleIntent(intent)
    }
}
