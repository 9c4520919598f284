/*
 * Registers PayPal as an IPayThirdTask. startPay wraps the caller's callback in a PayPalAction and
 * starts it, and isSupportPay reports support whatever the channel or context.
 */
package ctrip.android.pay.thirdtask

import android.app.Activity
import android.content.Context

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.pay.third.IPayThirdTask

import org.json.JSONObject

class PayPalTask : IPayThirdTask {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun startPay(context: Context?, sign: JSONObject?, callback: (Map<String, Any>) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(context, sign, callback),
                this,
                changeQuickRedirect,
                false,
                46217,
                arrayOf(
                    Context::class.java,
                    JSONObject::class.java,
                    Function1::class.java
                )
            ).isSupported
        ) return
        // A non-Activity context leaves activity null. PayPalAction's fragmentActivity cast then
        // fails inside start's try, which ends in notifyError.
        var activity: Activity? = null
        if (context is Activity) {
            activity = context
        }
        // A null result becomes an empty map. The cast to non-null values is unchecked, so null
        // entries pass through as they are.
        @Suppress("UNCHECKED_CAST")
        PayPalAction(activity, sign) { result -> callback((result ?: emptyMap<String, Any?>()) as Map<String, Any>) }.start()
    }

    override fun isSupportPay(channel: String?, application: Context?): Boolean {
        // Neither argument is read, so PayPal is always reported as supported.
        return true
    }
}
