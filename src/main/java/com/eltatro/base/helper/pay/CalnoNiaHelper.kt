/*
 * Builds a pay URL from a payToken, launches it through CalnoNiaLauncher and passes the result
 * back to a PayResultCallback. startPay logs the params and hands them to startPayFromParams. That
 * method checks the activity and token, appends tradeNo, jumpType and optionally isFromH5 to the
 * configured base URL, and calls launchPayLink. launchPayLink defers openPayLinkOnUi through
 * runWhenInitialized, which adds an encoded config when one exists before calling doPay. Results
 * come back through PririRiaCallback, which parses the string with fastjson and forwards it; a
 * missing activity or token short-circuits with buildResultStatusJson.
 */
package com.eltatro.base.helper.pay

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.util.appendParam
import ctrip.android.pay.base.util.runWhenInitialized
import ctrip.foundation.util.UBTLogUtil
import calnonia.CalnoNiaLauncher
import calnonia.PayCallback
import org.json.JSONObject
import pay.closecheck.IbuConfigProvider

/** Handles payment flow orchestration. */
object CalnoNiaHelper {

    /**
     * Returns {"resultStatus":-7}, the failure payload startPayFromParams sends when its inputs
     * are unusable; if put throws, the exception is logged and "{}" is returned instead.
     */
    @JvmStatic
    fun buildResultStatusJson(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("resultStatus", -7)
        } catch (e: Exception) {
            PayTraceUtil.logException(e, "o_pay_middle_pay_result_exception")
        }
        return jsonObject.toString()
    }

    private fun startPayFromParams(
        from: Int?,
        activity: Activity?,
        onPayCallback: PayResultCallback?,
        params: JSONObject?,
        isH5Callback: Boolean?
    ) {
        // optString yields "" for an absent key and a null params yields null, so the isEmpty
        // check below rejects both.
        val payToken = params?.optString("payToken")
        if (activity == null || TextUtils.isEmpty(payToken)) {
            // The failure JSON goes to the callback with needClose true, and nothing is launched.
            onPayCallback?.onPayResult(buildResultStatusJson(), true)
            UBTLogUtil.logDevTrace("o_pay_callCalnoNia_params_error", hashMapOf<String, Any?>().apply { put("params", params?.toString()) })
            return
        }

        // The URL is the configured base plus tradeNo and jumpType=2, so token "abc" adds
        // tradeNo=abc.
        var url = IbuConfigProvider.getCrnUrl()
        url = appendParam(url, "tradeNo=$payToken")
        url = appendParam(url, "jumpType=2")

        // Only the exact pair from 3 and isH5Callback false matches; a null isH5Callback does not.
        if (from == 3 && isH5Callback == false) {
            url = appendParam(url, "isFromH5=1")
        }
        // PririRiaCallback keeps params only for its trace log and forwards results to
        // onPayCallback.
        launchPayLink(activity, url, PririRiaCallback(params, onPayCallback))
    }

    /**
     * Also called directly by H5PayPlugin's CallCalnoNiaTask, which supplies its own PayCallback
     * and so skips token checks.
     */
    fun launchPayLink(context: Activity?, link: String?, callback: PayCallback?) {
        runWhenInitialized {
            openPayLinkOnUi(link, context, callback)
        }
    }

    /**
     * isH5Callback defaults to false, so a from of 3 without that argument gets isFromH5=1.
     */
    fun startPay(
        from: Int?,
        onPayCallback: PayResultCallback?,
        activity: Activity?,
        params: JSONObject?,
        isH5Callback: Boolean? = false
    ) {
        UBTLogUtil.logDevTrace("o_pay_callPririRia", hashMapOf<String, Any?>().apply { put("params", params?.toString()) })
        startPayFromParams(from, activity, onPayCallback, params, isH5Callback)
    }

    /**
     * Returns "" for a null or blank url, a missing instanceKey parameter, or any parse exception.
     */
    fun getInstanceKey(url: String?): String {
        if (url.isNullOrBlank()) {
            return ""
        }
        return try {
            Uri.parse(url).getQueryParameter("instanceKey") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun openPayLinkOnUi(link: String?, activity: Activity?, callback: PayCallback?) {
        UBTLogUtil.logDevTrace("o_pay_callCalnoNia", hashMapOf<String, Any?>().apply { put("payLink", link) })
        UBTLogUtil.logDevTrace("o_pay_callCalnoNia_paylink", hashMapOf<String, Any?>().apply { put("payLink", link) })

        val encodedTripConfig = IbuConfigProvider.getEncodedTripConfig()

        // The config parameter is appended only when the provider returns a non-empty value.
        val processedLink = if (TextUtils.isEmpty(encodedTripConfig)) {
            link
        } else {
            appendParam(link, "config=$encodedTripConfig")
        }

        // A new launcher instance is created for every payment.
        CalnoNiaLauncher().doPay(activity, processedLink, callback)
    }

    class PririRiaCallback(
        private val params: JSONObject?,
        private val onPayCallback: PayResultCallback?
    ) : PayCallback {
        override fun onCallback(data: String) {
            PayTraceUtil.logDevTrace2(
                "o_pay_callPririRia_event_callbck",
                hashMapOf<String, Any?>().apply {
                    put("data", data)
                    put("params", params?.toString())
                }
            )
            // Empty data is dropped, so onPayCallback is never invoked for it.
            if (data.isNullOrEmpty()) {
                return
            }
            // fastjson may return an object, array or plain value; whatever it returns is
            // forwarded with needClose true.
            val parsePayCallbackWrapper = JSON.parse(data)
            onPayCallback?.onPayResult(parsePayCallbackWrapper, true)
        }
    }
}
