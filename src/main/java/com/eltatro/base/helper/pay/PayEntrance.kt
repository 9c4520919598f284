/*
 * Starts a payment in the CalnoNia component from a JSON params object and relays its result to a
 * PayResultCallback. callPririRia logs, then launchCalnoNia reads payToken and builds a pay link
 * with tradeNo and jumpType parameters. That link goes to goToCalnoNia with a PririRiaCallback
 * wrapping the caller's listener. goToCalnoNia appends an encoded config when one exists and
 * starts CalnoNiaStarter. The returned string is parsed with fastjson and forwarded, while a
 * missing activity or token short-circuits with buildFailureResult.
 */
package com.eltatro.base.helper.pay

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import calnonia.CalnoNiaStarter
import calnonia.PayCallback
import com.alibaba.fastjson.JSON
import com.eltatro.base.helper.pay.util.PayMobileConfig
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.foundation.util.UBTLogUtil
import org.json.JSONObject

object PayEntrance {

    private fun launchCalnoNia(tripType: Int?, activity: Activity?, listener: PayResultCallback?, params: JSONObject?, fromH5: Boolean?) {
        val url = params?.optString("payToken")
        // optString gives an empty string for a missing key and url is null when params is null,
        // so both cases send the failure JSON to the listener and log the params instead of
        // building a link.
        if (activity == null || TextUtils.isEmpty(url)) {
            listener?.onPayResult(buildFailureResult(), true)
            UBTLogUtil.logDevTrace("o_pay_callCalnoNia_params_error", hashMapOf("params" to params?.toString()))
            return
        }

        var payLink = PayMobileConfig.getPayLink().appendParam("tradeNo=$url").appendParam("jumpType=2")
        // A null fromH5 is not equal to false, so only an explicit false, the callPririRia
        // default, adds the flag.
        payLink = if(tripType==3&&fromH5==false) { // trip type 3 not launched from H5 gets the isFromH5 flag
            payLink.appendParam("isFromH5=1")
        } else {
            payLink
        }
        goToCalnoNia(activity, payLink, PririRiaCallback(params, listener))

    }

    fun goToCalnoNia(activity: Activity?, link: String?, callback: PayCallback?) {

        runWhenInitialized {
            var payLink = link
            UBTLogUtil.logDevTrace("o_pay_callCalnoNia", hashMapOf("payLink" to payLink))
            UBTLogUtil.logDevTrace("o_pay_callCalnoNia_paylink", hashMapOf("payLink" to payLink))
            val encodedTripConfig: String? = PayMobileConfig.getEncodedTripConfig()
            if (!TextUtils.isEmpty(encodedTripConfig)) {
                payLink = payLink.appendParam("config=$encodedTripConfig")
            }
            if (activity == null) {
                CalnoNiaStarter().start(activity,payLink, callback)
            } else {
                CalnoNiaStarter().start(activity,payLink, callback)
            }
        }
    }

    /**
     * Bridges the CalnoNia PayCallback to PayResultCallback; params is kept only for the trace
     * log.
     */
    class PririRiaCallback(private val params: JSONObject?, private val listener: PayResultCallback?) : PayCallback {
        override fun onCallback(data: String) {
            PayTraceUtil.logTrace2("o_pay_callPririRia_event_callbck", hashMapOf("data" to data, "params" to params?.toString()))
            // Empty data is traced but never reaches the listener.
            if(!TextUtils.isEmpty(data)) {
                val dataParam = JSON.parse(data)
                listener?.onPayResult(dataParam, true)
            }
        }
    }
    /**
     * 发起支付流程
     *
     * @param tripType trip类型
     * @param listener 支付结果回调接口
     * @param activity 当前Activity
     */
    fun callPririRia(tripType: Int?, listener: PayResultCallback?, activity: Activity?, params: JSONObject?,fromH5:Boolean?=false) {
        UBTLogUtil.logDevTrace("o_pay_callPririRia", hashMapOf("params" to params?.toString()))
        launchCalnoNia(tripType, activity, listener, params, fromH5)
    }

    fun getInstanceKey(url: String?): String {
        // Null, blank or unparsable URLs and URLs without instanceKey all give an empty string,
        // never null.
        if (url.isNullOrBlank()) return ""
        return try {
            Uri.parse(url).getQueryParameter("instanceKey") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 构建失败结果的JSON对象
     */
    @JvmStatic
    fun buildFailureResult(): String {
        // The result is a JSON object string holding just resultStatus, e.g. {"resultStatus":-7};
        // if put throws, the exception is logged and "{}" is returned.
        val result = JSONObject()
        try {
            result.put("resultStatus", -7)
        } catch (e: Exception) {
            PayTraceUtil.logException(e, "o_pay_middle_pay_result_exception")
        }
        return result.toString()
    }
}
