/*
 * Lets Flutter change the app's locale or currency by checking the request, requiring a
 * FragmentActivity and handing the work to UpdateTool. Both methods read string fields and reply
 * with errorParam and errorCode 1 on bad input. Otherwise they pass UpdateTool callbacks that map
 * its outcome to callbackSuccess or callbackFail on the same result.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.ctrip.ibu.framework.baseview.widget.locale.UpdateTool
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class IBUFlutterUpdateToolPlugin : CTBaseFlutterPlugin() {

    override fun getPluginName(): String {
        return "IBUUpdateTool"
    }

    @CTFlutterPluginMethod
    fun updateLocale(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        // UpdateTool needs a FragmentActivity, so any other activity, or null, becomes null here
        // and fails the check below.
        val fragmentActivity = if (activity is FragmentActivity) activity else null
        // org.json getString throws when the key is absent, so null here comes only from a null
        // requestData; message and source follow the same rule.
        val locale = requestData?.getString("locale")
        val message = requestData?.getString("message")
        val source = requestData?.getString("source")

        if (null == locale || null == fragmentActivity) {
            callbackFail(result, "errorParam", JSONObject().apply { put("errorCode", "1") })
            return
        }
        UpdateTool.changeLocale(
            fragmentActivity,
            locale,
            message,
            source,
            onSuccess = {
                callbackSuccess(result)
            },
            onFail = { errorCode, throwable ->
                callbackFail(result, errorCode, JSONObject().apply {
                    // The failure payload repeats the code UpdateTool reported, so Flutter gets it
                    // both as the error code and inside the data; the throwable is not forwarded.
                    put(
                        "errorCode",
                        errorCode
                    )
                })
            })


    }

    @CTFlutterPluginMethod
    fun updateCurrency(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        val fragmentActivity = if (activity is FragmentActivity) activity else null
        val currency = requestData?.getString("currency")
        val message = requestData?.getString("message")
        val source = requestData?.getString("source")
        // Same guard as updateLocale: a plain Activity with currency "USD" still fails with
        // errorParam and errorCode 1.
        if (null == currency || null == fragmentActivity) {
            callbackFail(result, "errorParam", JSONObject().apply { put("errorCode", "1") })
            return
        }
        UpdateTool.changeCurrency(
            fragmentActivity,
            currency,
            message,
            source,
            onSuccess = {
                callbackSuccess(result)
            },
            onFail = { errorCode ->
                callbackFail(result, errorCode, JSONObject().apply {
                    put(
                        "errorCode",
                        errorCode
                    )
                })
            })
    }
}
