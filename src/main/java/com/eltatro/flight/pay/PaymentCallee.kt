/*
 * Exposes a payment module to the cross-module call interface. call builds a secure number
 * keyboard dialog bound to an EditText, and callAsync starts a payment whose result returns
 * through PaymentResultCallback as JSON text. The keyboard's title tip is read from CTStorage
 * under rn_ibu_wallet/keyboardData, stored as JSON with a safeTip field. Each entry point first
 * lets PatchProxy take over using its own class's changeQuickRedirect, and pairs AppMethodBeat.i
 * and AppMethodBeat.o with one id on each exit.
 */
package com.eltatro.flight.pay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.helper.pay.CalnoNiaHelper
import com.eltatro.base.helper.pay.PayResultCallback
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.view.keyboard.PayNumberKeyboardUtil
import ctrip.foundation.FoundationContextHolder

import org.json.JSONObject

/**
 * Handles the "payment" module. "initKeyboard" is served synchronously and "callPririRia"
 * asynchronously. Any other name returns null or does nothing.
 */
class PaymentCallee() : ICallee {
    override fun call(s: String?, map: Map<String, Any>?): Any? {
        AppMethodBeat.i(12019)
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(s, map),
            this,
            changeQuickRedirect,
            false,
            32080,
            arrayOf(String::class.java, MutableMap::class.java)
        )
        if (patchProxyResult.isSupported) {
            val proxyResult = patchProxyResult.result
            AppMethodBeat.o(12019)
            return proxyResult
        }
        if (s == "initKeyboard") {
            // Both map entries must be present and of the right type, otherwise the method falls
            // through to return null without creating a dialog.
            val activity = map?.get("activity") as? Context
            val editText = map?.get("editText") as? EditText
            if (activity != null && editText != null) {
                val store = CTStorage.getInstance()
                // The empty default means a missing key takes the empty-tip branch below.
                val data = store.get("rn_ibu_wallet", "keyboardData", "")
                // Blank data skips parsing, and invalid JSON is caught by runCatching, so both
                // give an empty tip. For example, {"safeTip":"Secure"} gives Secure, and {} gives
                // an empty string because optString returns empty for a missing key.
                val safeTip = if (!data.isNullOrBlank()) {
                    kotlin.runCatching {
                        // Logging comes before parsing, so the stored text is traced even when it
                        // is not valid JSON.
                        FlightLogUtil.logDevTrace("o_pay_keyboard_title", data)
                        JSONObject(data).optString("safeTip")
                    }
                } else {
                    Result.success("")
                }.getOrDefault("")
                val dialog: Dialog = PayNumberKeyboardUtil.getInstance()
                    .createTitledDialog(activity, editText, safeTip).apply {
                        // FLAG_SECURE keeps the keyboard window out of screenshots and screen
                        // recordings.
                        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                AppMethodBeat.o(12019)
                return dialog
            }
        }
        AppMethodBeat.o(12019)
        return null
    }

    override fun callAsync(s: String?, map: Map<String, Any>?, cmpcCallBack: CMPCCallBack?) {
        AppMethodBeat.i(12020)
        if (PatchProxy.proxy(
                arrayOf(s, map, cmpcCallBack),
                this,
                changeQuickRedirect,
                false,
                32081,
                arrayOf(String::class.java, MutableMap::class.java, CMPCCallBack::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(12020)
            return
        }
        if (s == "callPririRia") {
            val activity = map?.get("activity") as? Activity
            // The params entry is parsed as JSON object text before the payment starts, and
            // activity is passed on even if the cast gave null.
            val params = JSONObject(map?.get("params") as? String ?: "")
            // Nothing is returned here: the outcome reaches cmpcCallBack later through the
            // wrapping PaymentResultCallback.
            CalnoNiaHelper.startPay(1, PaymentResultCallback(cmpcCallBack), activity, params)
        }
        AppMethodBeat.o(12020)
    }

    /**
     * The module name reported through ICallee, and the request names in call and callAsync are
     * matched within it.
     */
    override fun getModuleName(): String {
        return "payment"
    }

    /**
     * Serializes a payment result to JSON text with fastjson and forwards it to the wrapped
     * callback. A null result is dropped before logging and never reaches the callback, and a null
     * callback only gets the logging.
     */
    class PaymentResultCallback(val callback: CMPCCallBack?): PayResultCallback {
        override fun onPayResult(result: Any?, needClose: Boolean) {
            AppMethodBeat.i(12018)
            // The Boolean reaches the patch hook as a byte, 1 for true and 0 for false, while the
            // type list still names the primitive boolean.
            if (PatchProxy.proxy(
                    arrayOf(result, (if (needClose) 1 else 0).toByte()),
                    this,
                    changeQuickRedirect,
                    false,
                    32082,
                    arrayOf<Class<*>>(Any::class.java, java.lang.Boolean.TYPE)
                ).isSupported
            ) {
                AppMethodBeat.o(12018)
                return
            }
            if (result == null) {
                AppMethodBeat.o(12018)
                return
            }
            val json = JSON.toJSONString(result)
            FlightLogUtil.logDevTrace("o_pay_appear_cmpc_calltrippay", json)
            // Outside production the JSON is also shown as a long toast on the current activity.
            if(Env.isProductEnv().not()) {
                Toast.makeText(FoundationContextHolder.getCurrentActivity(), json, Toast.LENGTH_LONG).show()
            }
            //cmpcCallBack返回调用层
            callback?.onResult(json)
            AppMethodBeat.o(12018)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Patch slot for PaymentCallee's own methods, while the nested callback class reads its own.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
