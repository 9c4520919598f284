/*
 * Bridges React Native calls into native third-party payment. nativeThirdPay moves to the UI
 * thread, where handNativeThirdPay reads thirdPayType and signature from the params JSON. It then
 * starts a PayThirdAPI task chosen by that type and relays the task's two result maps to the JS
 * callback. googlePayIsReadyToPay posts a runnable that reads jsonExtend and isTest and returns
 * Google Pay's readiness string. Every method first asks PatchProxy whether a patch replaces it
 * and skips its own body if so, and brackets its work with AppMethodBeat.i/o calls that use one
 * matching id.
 */
package com.eltatro.base.helper.pay

import android.app.Activity
import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.pay.thirdtask.IGooglePayCallback
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.android.pririria.third.PayThirdAPI
import ctrip.android.pririria.thirdtask.GooglePayUtilsV2
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import org.json.JSONException

class CRNPThirdPayPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return PLUGIN_NAME
    }

    /**
     * Converts both maps with Arguments.makeNativeMap and invokes the callback with two positional
     * arguments, result first and extra second; this is the completion handler for each
     * PayThirdAPI.startPay call below.
     */
    private fun callBackResult(callback: Callback, resultMap: Map<String, Any?>?, extraMap: Map<String, Any?>?) {
        AppMethodBeat.i(3664)
        // When the proxy reports isSupported the body is skipped, so the closing AppMethodBeat.o
        // with the same id must appear on this and every other exit path to keep the trace pair
        // balanced.
        if (PatchProxy.proxy(arrayOf(callback, resultMap, extraMap), this, changeQuickRedirect, false, 22804, arrayOf(Callback::class.java, Map::class.java, Map::class.java)).isSupported) {
            AppMethodBeat.o(3664)
            return
        }
        callback(Arguments.makeNativeMap(resultMap), Arguments.makeNativeMap(extraMap))
        AppMethodBeat.o(3664)
    }

    /**
     * Builds the single-entry map passed to each dev-trace event; an empty type gives {"payway":
     * ""}.
     */
    private fun getLogParams(thirdPayType: String): HashMap<String, Any>? {
        AppMethodBeat.i(3665)
        val PatchProxyResult = PatchProxy.proxy(arrayOf(thirdPayType), this, changeQuickRedirect, false, 22805, arrayOf(String::class.java))
        if (PatchProxyResult.isSupported) {
            val patched = PatchProxyResult.result as HashMap<String, Any>?
            AppMethodBeat.o(3665)
            return patched
        }
        val map = hashMapOf<String, Any>()
        map["payway"] = thirdPayType
        AppMethodBeat.o(3665)
        return map
    }

    private fun handNativeThirdPay(activity: Activity, function: String?, params: ReadableMap?, callback: Callback) {
        AppMethodBeat.i(3663)
        if (PatchProxy.proxy(arrayOf(activity, function, params, callback), this, changeQuickRedirect, false, 22803, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            AppMethodBeat.o(3663)
            return
        }
        // Stays "" when params is null, so control reaches the when with an empty type and only
        // logs o_pay_crn_thirdpay_error_type.
        var thirdPayType = ""
        // The try expression yields the parsed JSON object, or null, as payInfo; each failed check
        // returns from the whole method, so no task starts and the callback is never invoked.
        val payInfo = try {
            val json = if (params != null) CRNPayPlugin.parseMap2JSON(params) else null
            if (json != null) {
                // optString returns "" for a missing key, which the isEmpty checks below then
                // catch.
                thirdPayType = json.optString("thirdPayType")
                val signature = json.optString("signature")
                // Logged before validation, so any call with non-null params records a start event
                // even if it is rejected next.
                UBTLogUtil.logDevTrace("o_pay_crn_thirdpay_start", getLogParams(thirdPayType))
                if (TextUtils.isEmpty(thirdPayType)) {
                    UBTLogUtil.logDevTrace("o_pay_crn_thirdpay_empty_type", getLogParams(thirdPayType))
                    AppMethodBeat.o(3663)
                    return
                }
                // The signature is only checked for presence here; it travels to the task inside
                // the whole json passed as payInfo.
                if (TextUtils.isEmpty(signature)) {
                    UBTLogUtil.logDevTrace("o_pay_crn_thirdpay_empty_signature", getLogParams(thirdPayType))
                    AppMethodBeat.o(3663)
                    return
                }
            }
            json
        } catch (e: JSONException) {
            e.printStackTrace()
            AppMethodBeat.o(3663)
            return
        }
        // Matching is exact and case-sensitive: "GOOGLE" starts GooglePayTask, while "paypal" or
        // "Google" fall through to the else branch and only log.
        when (thirdPayType) {
            PAY_TYPE_GOOGLEPAY -> {
                PayThirdAPI.startPay("GooglePayTask", activity, payInfo) { resultMap, extraMap -> callBackResult(callback, resultMap, extraMap) }
            }
            // PayPal and PayPal Pay Later share the same task
            PAY_TYPE_PAYPAL, PAY_TYPE_PAYPAL_LATER -> {
                PayThirdAPI.startPay("PayPalTask", activity, payInfo) { resultMap, extraMap -> callBackResult(callback, resultMap, extraMap) }
            }
            else -> {
                UBTLogUtil.logDevTrace("o_pay_crn_thirdpay_error_type", getLogParams(thirdPayType))
            }
        }
        AppMethodBeat.o(3663)
    }

    @CRNPluginMethod("googlePayIsReadyToPay")
    fun googlePayIsReadyToPay(activity: Activity, function: String?, params: ReadableMap?, callback: Callback) {
        AppMethodBeat.i(3662)
        if (PatchProxy.proxy(arrayOf(activity, function, params, callback), this, changeQuickRedirect, false, 22802, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            AppMethodBeat.o(3662)
            return
        }
        // Returns before readiness is known; the answer arrives later through the callback from
        // the posted runnable.
        ThreadUtils.runOnUiThread(GooglePayReadyRunnable(params, activity, callback))
        AppMethodBeat.o(3662)
    }

    @CRNPluginMethod("nativeThirdPay")
    fun nativeThirdPay(activity: Activity?, function: String, params: ReadableMap?, callback: Callback) {
        AppMethodBeat.i(3661)
        if (PatchProxy.proxy(arrayOf(activity, function, params, callback), this, changeQuickRedirect, false, 22801, arrayOf(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            AppMethodBeat.o(3661)
            return
        }
        // With a null activity nothing is scheduled, so the callback is never called.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                AppMethodBeat.i(3660)
                if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 22811, arrayOf<Class<*>>()).isSupported) {
                    AppMethodBeat.o(3660)
                    return
                }
                handNativeThirdPay(activity, function, params, callback)
                AppMethodBeat.o(3660)
            }
        })
        AppMethodBeat.o(3661)
    }

    /** Queries Google Pay readiness and hands the raw result string back to the callback. */
    class GooglePayReadyRunnable(private val params: ReadableMap?, private val activity: Activity, private val callback: Callback) : Runnable {
        override fun run() {
            AppMethodBeat.i(3659)
            if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 22809, arrayOf<Class<*>>()).isSupported) {
                AppMethodBeat.o(3659)
                return
            }
            // Missing keys fall back to org.json defaults: jsonExtend becomes "" and isTest
            // becomes false.
            val json = CRNPayPlugin.parseMap2JSON(params)
            val jsonExtend = json.optString("jsonExtend")
            val isTest = json.optBoolean("isTest")
            GooglePayUtilsV2.fetchIsReadyToPay(activity, jsonExtend, isTest, object : IGooglePayCallback {
                override fun onResult(data: String) {
                    AppMethodBeat.i(3658)
                    if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 22810, arrayOf(String::class.java)).isSupported) {
                        AppMethodBeat.o(3658)
                        return
                    }
                    // The callback gets one raw string argument, unlike nativeThirdPay, which
                    // passes two native maps.
                    callback(data)
                    AppMethodBeat.o(3658)
                }
            })
            AppMethodBeat.o(3659)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val PLUGIN_NAME = "CRNPThirdPay"
        /**
         * These values are compared against thirdPayType in handNativeThirdPay.
         */
        const val PAY_TYPE_GOOGLEPAY = "GOOGLE"
        const val PAY_TYPE_PAYPAL = "PayPal"
        const val PAY_TYPE_PAYPAL_LATER = "PaypalPayLater"
    }
}
