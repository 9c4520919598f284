/*
 * Exposes three JavaScript entry points for payments started from a web page.
 * sendNativePayCallback rebroadcasts a JSON payload on the event center. callCalnoNia posts a task
 * to mHandler that reads a url argument and launches it through CalnoNiaHelper.launchPayLink,
 * returning the raw data to the page's callback tag. callPririRia pulls payToken and isH5Callback
 * out of the command's param argument and calls CalnoNiaHelper.startPay with from set to 3. Its
 * H5PayCallback serializes the result and either hands it to the page or, when isH5Callback is
 * false, looks for a url in it and loads that into h5Fragment.
 */
package com.eltatro.base.helper.pay

import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.utils.CommonUtil
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.view.h5v2.plugin.H5Plugin
import ctrip.android.view.h5v2.plugin.H5URLCommand
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import calnonia.PayCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * H5 Pay plugin that handles cross-platform payment callbacks.
 */
class H5PayPlugin : H5Plugin() {

    /**
     * processParams keeps only the text after this marker, so "p#index?payToken=1" becomes
     * "payToken=1".
     */
    private val h5Index = "#index?"

    companion object PayPluginCompanion {
        @JvmField var TAG: String = "Pay_a"
    }

    // ==================== PRIVATE HELPERS ====================

    private fun processParams(params: String?): String {
        // part after "#index?", or the whole string when the marker is missing
        return params?.substringAfter(h5Index) ?: ""
    }

    /**
     * A Runnable so hybirdToast can post the toast to the UI thread.
     */
    class ToastTask(private val message: String) : Runnable {
        override fun run() {
            CommonUtil.showToast(message)
        }
    }

    /**
     * Every error event is logged with the same "P2" argument.
     */
    private fun logError(event: String, message: String) {
        PayTraceUtil.logPaymentEvent(event, message, "P2")
    }

    private fun hybirdToast(paramsNullMsg: String) {
        ThreadUtils.runOnUiThread(ToastTask(paramsNullMsg))
    }

    private fun createPayCallback(command: H5URLCommand, isH5Callback: Boolean): H5PayCallback {
        return H5PayCallback(isH5Callback, this, command)
    }

    /**
     * Handles results that are not returned to the page: the result must be a JSON object whose
     * url field is loaded into h5Fragment. Empty input, a missing url and unparsable JSON each log
     * a separate event and load nothing.
     */
    private fun checkCRNResultWithLogging(activity: Activity?, inParam: String?) {
        if (inParam.isNullOrEmpty()) {
            logError("o_pay_crn_callback_empty", "Empty JSON response")
            return
        }

        try {
            val jsonObject = JSONObject(inParam)
            val url = jsonObject.optString("url")
            if (!url.isNullOrEmpty()) {
                PayTraceUtil.logDevData("o_pay_load_crn_callback_url", url)
                PayH5Loader.loadUrl(h5Fragment, url)
            } else {
                logError("o_pay_crn_callback_h5_result_null", "CRN payment callback URL is null")
            }
        } catch (e: Exception) {
            logError("o_pay_callback_h5_result_error", "Result error: ${e.message}")
        }
    }

    // ==================== JS INTERFACE METHODS ====================

    @JavascriptInterface
    @Throws(JSONException::class)
    fun sendNativePayCallback(paramString: String?) {
        UBTLogUtil.logDevTrace("o_pay_sendNativePayCallback_from_h5", mapOf("trace_value" to paramString))
        // A malformed string throws JSONException, as declared, before anything is sent.
        val jsonObject = JSONObject(paramString)
        // Listeners registered under "sendNativePayCallback" receive the parsed object.
        CtripEventCenter.getInstance().sendMessage("sendNativePayCallback", jsonObject)
    }

    @JavascriptInterface
    fun callCalnoNia(paramString: String?) {
        PayTraceUtil.logDevData("o_pay_callCalnoNia_h5", paramString)
        // Empty input is logged and ignored, so nothing is posted.
        if (TextUtils.isEmpty(paramString)) {
            PayTraceUtil.logDevMessage("o_pay_callCalnoNia_h5_param_null")
            return
        }
        // JavascriptInterface methods run off the main thread, so the work is posted to mHandler;
        // the elvis only satisfies the type, since emptiness was already checked.
        mHandler.post(CallCalnoNiaTask(paramString ?: "", this))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun callPririRia(paramString: String?) {
        PayTraceUtil.logDevData("o_pay_callPririRia", paramString)
        if (TextUtils.isEmpty(paramString)) {
            PayTraceUtil.logDevMessage("o_pay_callPririRia_inparam_null")
            return
        }

        val command = H5URLCommand(paramString)
        // isH5Callback is read from the whole param string, but payToken only from the part after
        // "#index?".
        val params = command.getArgumentsDict().optString("param")
        val isH5CallbackStr = getParamValue(params, "isH5Callback")
        // Only the exact string "true" selects the page callback; anything else, including a
        // missing value, takes the URL-loading path.
        val isH5Callback = isH5CallbackStr == "true"

        val callback = createPayCallback(command, isH5Callback)
        val payToken = getParamValue(processParams(params), "payToken")

        val jsonObject = JSONObject()
        // payToken is the only key; if it is empty, startPayFromParams returns the failure JSON
        // through callback without launching.
        jsonObject.put("payToken", payToken)

        // from = 3 tells CalnoNiaHelper the call came from H5. Together with isH5Callback false
        // it adds isFromH5=1 to the pay URL.
        CalnoNiaHelper.startPay(3, callback, h5Activity, jsonObject, isH5Callback)
    }

    // ==================== INNER CLASSES ====================

    class CallCalnoNiaTask(
        private val link: String,
        private val plugin: H5PayPlugin
    ) : Runnable {

        override fun run() {
            // The raw command string from the page is parsed, and its url argument becomes the pay
            // link.
            val command = H5URLCommand(link)
            val url = command.getArgumentsDict().optString("url")
            CalnoNiaHelper.launchPayLink(plugin.h5Activity, url, CalnoNiaH5Callback(plugin, command))
        }

        class CalnoNiaH5Callback(
            private val plugin: H5PayPlugin,
            private val command: H5URLCommand
        ) : PayCallback {
            override fun onCallback(data: String) {
                // The launcher's data reaches the page unchanged, unlike H5PayCallback, which
                // re-serializes its result.
                plugin.callBackToH5(command.getCallbackTagName(), data)
            }
        }
    }

    class H5PayCallback(
        private val isH5Callback: Boolean,
        private val plugin: H5PayPlugin,
        private val command: H5URLCommand
    ) : PayResultCallback {
        override fun onPayResult(result: Any?, needClose: Boolean) {
            // The result is serialized with fastjson before it is logged and routed; needClose is
            // not consulted.
            val resultJson = JSON.toJSONString(result)
            PayTraceUtil.logDevData("o_pay_callback_result", resultJson)

            // A true flag sends the result to the page's callback tag; a false flag hands it to
            // checkCRNResultWithLogging.
            if (isH5Callback) {
                plugin.callBackToH5(command.getCallbackTagName(), resultJson)
            } else {
                plugin.checkCRNResultWithLogging(plugin.h5Activity, resultJson)
            }
        }
    }
}
