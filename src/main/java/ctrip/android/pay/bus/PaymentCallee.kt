/*
 * Exposes payment actions to a cross-module call mechanism under the module name "payment". The
 * synchronous call handles only "initKeyboard". It reads stored keyboard data, takes a "safeTip"
 * title from it, builds a titled number keyboard dialog for the given context and edit text, marks
 * the window secure and returns the dialog. Any other action gets null. callAsync sends
 * "callPririRia" to CalnoNiaHelper.startPay and "callCalnoNia" to launchPayLink, wrapping the CMPC
 * callback so results come back through onResult.
 */
package ctrip.android.pay.bus

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.cmpc.ICallee
import com.eltatro.base.helper.pay.CalnoNiaHelper
import com.eltatro.base.helper.pay.PayResultCallback
import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.basebusiness.env.Env
import ctrip.android.pay.base.util.PayTraceUtil
import ctrip.android.pay.base.view.keyboard.PayNumberKeyboardUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.threadUtils.ThreadUtils
import calnonia.PayCallback
import org.json.JSONObject

class PaymentCallee : ICallee {
    override fun getModuleName(): String {
        return "payment"
    }

    override fun call(action: String?, params: Map<String, Any?>?): Any? {
        if (action == "initKeyboard") {
            // Both params are optional casts, so if either is missing or has the wrong type the
            // method falls through and returns null.
            val activity = params?.get("activity") as? Context
            val editText = params?.get("editText") as? EditText
            if (activity != null && editText != null) {
                // Keyboard data is a JSON string kept in the "rn_ibu_wallet" storage domain, and a
                // blank or absent value leaves the title empty.
                val keyboardData = CTStorage.getInstance().get("rn_ibu_wallet", "keyboardData", "")
                var title = ""
                if (!keyboardData.isNullOrBlank()) {
                    try {
                        PayTraceUtil.logDevData("o_pay_keyboard_title",keyboardData)
                        val jsonObj = JSONObject(keyboardData)
                        // optString gives an empty title when the key is absent, so
                        // {"safeTip":"Secure input"} yields that text and {} yields none.
                        title = jsonObj.optString("safeTip")
                    } catch (_: Throwable) {
                        // unparsable keyboard data: keep the empty title
                    }
                }
                val keyboardDialog = PayNumberKeyboardUtil.getInstance().createTitledDialog(
                    activity, editText, title
                )
                keyboardDialog.window?.apply {
                    // FLAG_SECURE keeps the keyboard window's content out of screenshots and
                    // non-secure displays.
                    addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                return keyboardDialog
            }
        }
        return null
    }

    override fun callAsync(
        action: String?,
        params: Map<String, Any?>?,
        callback: CMPCCallBack?
    ) {
        if(action == "callPririRia") {
            // Results reach the caller only through onPayResult, which drops null responses.
            val resultCallback = PririRiaResultCallback(callback)
            CalnoNiaHelper.startPay(
                1,
                resultCallback,
                params?.get("activity") as? Activity,
                JSONObject((params?.get("params") as? String) ?: "")
            )

        } else if(action == "callCalnoNia") {
            // Only the "url" field of the JSON params string is forwarded, and a missing field
            // gives an empty url.
            CalnoNiaHelper.launchPayLink(
                params?.get("activity") as? Activity,
                JSONObject((params?.get("params") as? String) ?: "").optString("url",""),
                DelayedCallback(callback)
            )
        }
    }

    /**
     * Does not answer inside onCallback; each result is posted through ThreadUtils and delivered
     * to the CMPC callback 300 ms later.
     */
    private class DelayedCallback(private val callBack: CMPCCallBack?) : PayCallback {
        override fun onCallback(data: String) {
            ThreadUtils.postDelayed(DelayedResultPoster(callBack, data), 300)
        }

        private class DelayedResultPoster(
            private val callBack: CMPCCallBack?,
            private val callbackResult: String?
        ) : Runnable {
            override fun run() {
                callBack?.onResult(callbackResult)
            }
        }
    }

    private class PririRiaResultCallback(private val callback: CMPCCallBack?) : PayResultCallback {
        override fun onPayResult(response: Any?, needClose: Boolean) {
            if (response == null) {
                return
            }
            // fastjson serialises the response so the caller always receives a JSON string.
            val result = JSON.toJSONString(response)
            PayTraceUtil.logDevData("o_pay_appear_cmpc_calltrippay",result)
            // Outside the production environment the result is also shown as a long toast on the
            // current activity.
            if(!Env.isProductEnv()) {
                Toast.makeText(
                    FoundationContextHolder.getCurrentActivity(), result,
                    Toast.LENGTH_LONG
                ).show()
            }
            callback?.onResult(result)
        }
    }
}
