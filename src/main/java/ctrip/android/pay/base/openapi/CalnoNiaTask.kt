/*
 * Starts a CalnoNiaManager payment from a URL in two variants. One reports failure to an
 * IPayCallback as JSON; the other returns only a Boolean and passes an extend string. Both first
 * let a Robust patch answer, then drop repeated calls within 500 ms through isNormalClick. That
 * check keeps its timestamp in the file-level mLastTime, shared by every instance. Both then
 * validate context and url, log a warning trace for missing input, and otherwise hand off to
 * CalnoNiaManager.startPay.
 */
package ctrip.android.pay.base.openapi

import android.content.Context
import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.openapi.calnonia.CalnoNiaManager
import ctrip.android.pay.base.util.checkString
import ctrip.android.pay.base.util.PayLogUtil

import java.util.HashMap

import org.json.JSONObject

class CalnoNiaTask {

    fun calnoNia(context: Context?, url: String?, callback: IPayCallback?): Boolean {
        AppMethodBeat.i(87637)
        val proxyResult = PatchProxy.proxy(
                arrayOf(context, url, callback),
                this,
                changeQuickRedirect,
                false,
                22935,
                arrayOf(
                    Context::class.java,
                    String::class.java,
                    IPayCallback::class.java
                ),
                Boolean::class.java
            )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87637)
            return proxyResult.result as Boolean
        }
        // A debounced call returns false without invoking the callback, so the caller gets no
        // failure JSON in that case.
        if (!isNormalClick()) {
            AppMethodBeat.o(87637)
            return false
        }

        if (context == null || TextUtils.isEmpty(url) || callback == null) {
            val paramMap = HashMap<String, Any?>()
            paramMap["contextIsNull"] = context == null
            paramMap["url"] = url.checkString()
            paramMap["callbackIsNull"] = callback == null
            PayLogUtil.logDevTraceWithWarn(
                "o_pay_dopay_param_null",
                "calnoNia doPay param null",
                "P1",
                paramMap
            )
            // The callback may itself be the null parameter here, so the failure JSON is delivered
            // only when a callback exists.
            callback?.onCallback(openCalnoNiaFailResult())
            AppMethodBeat.o(87637)
            return false
        }

        val calnoNiaManager = CalnoNiaManager(url, callback)
        // startPay returning false is reported through the same failure JSON as bad input, so the
        // callback cannot tell the two apart.
        if (!calnoNiaManager.startPay(context)) {
            callback.onCallback(openCalnoNiaFailResult())
            AppMethodBeat.o(87637)
            return false
        }
        AppMethodBeat.o(87637)
        return true
    }

    fun calnoNia(context: Context?, url: String?, extend: String? = ""): Boolean {
        AppMethodBeat.i(87638)
        val proxyResult = PatchProxy.proxy(
                arrayOf(context, url, extend),
                this,
                changeQuickRedirect,
                false,
                22936,
                arrayOf(
                    Context::class.java,
                    String::class.java,
                    String::class.java
                ),
                Boolean::class.java
            )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87638)
            return proxyResult.result as Boolean
        }
        if (!isNormalClick()) {
            AppMethodBeat.o(87638)
            return false
        }
        // Unlike the callback variant, missing input here is only logged, and the method falls
        // through to return false.
        if (context == null || TextUtils.isEmpty(url)) {
            val paramMap = HashMap<String, Any?>()
            paramMap["contextIsNull"] = context == null
            paramMap["url"] = url.checkString()
            paramMap["extend"] = extend.checkString()
            PayLogUtil.logDevTraceWithWarn(
                "o_pay_dopay_param_null",
                "calnoNia doPay param null",
                "P1",
                paramMap
            )
        } else {
            // No callback is passed; the Boolean from startPay is the only result this variant
            // gives.
            val calnoNiaManager = CalnoNiaManager(url, null, true, extend)
            val result = calnoNiaManager.startPay(context)
            AppMethodBeat.o(87638)
            return result
        }
        AppMethodBeat.o(87638)
        return false
    }

    /**
     * 防暴力连击或重复调用 500毫秒内 调用无效
     */
    private fun isNormalClick(): Boolean {
        AppMethodBeat.i(87640)
        val proxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                22938,
                arrayOf(),
                Boolean::class.java
            )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87640)
            return proxyResult.result as Boolean
        }
        // Example: a last call at 10,000 ms and this one at 10,300 gives dTime 300, which is in
        // 1..500, so the call is rejected. At 10,501 the gap is 501 and the call passes. A gap of
        // 0 ms also counts as normal.
        val currentTime = System.currentTimeMillis()
        val dTime = currentTime - mLastTime
        val isNormal = if (1 <= dTime && dTime < 501) {
            PayLogUtil.payLogDevTrace("o_pay_calnoNia_call_repeat")
            false
        } else {
            true
        }
        // Updated even for rejected calls, so taps every 300 ms keep being rejected until a gap of
        // more than 500 ms occurs.
        mLastTime = currentTime
        AppMethodBeat.o(87640)
        return isNormal
    }

    private fun openCalnoNiaFailResult(): String {
        AppMethodBeat.i(87641)
        val proxyResult = PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                22939,
                arrayOf(),
                String::class.java
            )
        if (proxyResult.isSupported) {
            AppMethodBeat.o(87641)
            return proxyResult.result as String
        }
        // The failure result is the JSON object {"resultStatus":-7}, returned in its string form.
        val json = JSONObject()
        try {
            json.put("resultStatus", -7)
        } catch (e: Exception) {
            PayLogUtil.logExceptionWithDevTrace(
                e,
                "o_pay_middle_pay_result_exception"
            )
        }
        val result = json.toString()
        AppMethodBeat.o(87641)
        return result
    }

    /**
     * Inside this class, this companion field, not the top-level one in CalnoNiaTaskKt, is the
     * redirect the methods consult.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
