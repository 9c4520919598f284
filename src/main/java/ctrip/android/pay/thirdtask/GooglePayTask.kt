/*
 * Registers Google Pay as an IPayThirdTask. isSupportPay relies entirely on GooglePayUtilsV2's
 * Google service check. startPay wraps the caller's callback in a GooglePayAction and starts it,
 * and that action then delivers the result map.
 */
package ctrip.android.pay.thirdtask

import android.app.Activity
import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import ctrip.android.pay.third.IPayThirdTask

import org.json.JSONObject

class GooglePayTask : IPayThirdTask {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun isSupportPay(channel: String?, application: Context?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(channel, application),
            this,
            changeQuickRedirect,
            false,
            46183,
            arrayOf<Class<*>?>(
                String::class.java,
                Context::class.java
            )
        )
        if (result.isSupported) return result.result as Boolean
        // The channel argument plays no part, so support depends only on the given context.
        return GooglePayUtilsV2.isSupportGoogleService(application)
    }

    override fun startPay(context: Context?, sign: JSONObject?, callback: (Map<String, Any>) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(context, sign, callback),
                this,
                changeQuickRedirect,
                false,
                46184,
                arrayOf(
                    Context::class.java,
                    JSONObject::class.java,
                    Function1::class.java
                )
            ).isSupported
        ) return
        // A context that is not an Activity leaves activity null, and the action is built with
        // null.
        var activity: Activity? = null
        if (context is Activity) {
            activity = context
        }
        // A null result map becomes an empty map. The cast to non-null values is unchecked, so
        // null entries can still reach the callback.
        @Suppress("UNCHECKED_CAST")
        GooglePayAction(activity, sign) { result -> callback((result ?: emptyMap<String, Any?>()) as Map<String, Any>) }.start()
    }
}
