/*
 * Starts a payment for a URL through CalnoNiaManager and reports failures to the caller's
 * callback. doPay first drops calls that come within 500 ms of the previous one, using the
 * timestamp shared in CallTimeHolder. It then checks that context, url and callback are present,
 * and only then asks CalnoNiaManager to start. A missing parameter or a refused start logs and
 * sends buildCancelResult's JSON, while a throttled call returns false silently.
 */
package calnonia

import android.content.Context
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.pay.base.openapi.calnonia.CalnoNiaManager
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.orNullIfBlank
import org.json.JSONObject
import java.util.HashMap

class CalnoNiaLauncher {

    private fun isNotRepeatCall(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45147, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Every call stores its time, even a rejected one. Taps at 0, 400 and 800 ms are therefore
        // rejected twice, because each gap is 400 ms. A gap of 0 or a negative gap passes, and the
        // first call passes because lastCallTime starts at 0.
        val curCallTime = System.currentTimeMillis()
        val duration = curCallTime - CallTimeHolder.lastCallTime
        val flag = if (duration in 1..500) {
            PayTraceUtil.logDevMessage("o_pay_calnoNia_call_repeat")
            false
        } else {
            true
        }
        CallTimeHolder.lastCallTime = curCallTime
        return flag
    }

    private fun buildCancelResult(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45148, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String
        }
        val data = JSONObject()
        try {
            data.put("resultStatus", -7)
        } catch (e: Exception) {
            PayTraceUtil.logException(e, "o_pay_middle_pay_result_exception")
        }
        return data.toString()
    }

    /**
     * @param callback 中台支付回调
     * @return  返回true表示已发起支付
     */
    fun doPay(context: Context?, url: String?, callback: PayCallback?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, url, callback), this, changeQuickRedirect,
            false, 45144, arrayOf<Class<*>>(Context::class.java, String::class.java, PayCallback::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (!isNotRepeatCall()) {
            return false
        }

        val contextIsNull = context == null
        val urlIsNull = TextUtils.isEmpty(url)
        val callbackIsNull = callback == null

        // Checks context and callback directly rather than through the flags above, so Kotlin
        // smart-casts them to non-null for the startPay call below.
        if (context == null || urlIsNull || callback == null) {
            val data = HashMap<String, Any?>()
            data["contextIsNull"] = contextIsNull
            data["url"] = url.orNullIfBlank()
            data["callbackIsNull"] = callbackIsNull
            PayTraceUtil.logBusinessEvent(
                "o_pay_dopay_param_null",
                "calnoNia doPay param null", "P1", data
            )
            // The callback may itself be the missing parameter, so the cancel result is sent only
            // when it exists.
            callback?.onCallback(buildCancelResult())
            return false
        }

        if (!CalnoNiaManager(url, callback).startPay(context)) {
            callback.onCallback(buildCancelResult())
            return false
        }

        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
