/*
 * Opens a FlutterBoost container for a URL sent from Flutter, passing urlParams and exts as maps
 * built by JSONUtils.toMap. It answers "OK" once the call returns.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity

import com.idlefish.flutterboost.FlutterBoost

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import ctrip.android.flutter.utils.JSONUtils

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

/**
 * Request data:
 *  * {
 *  *      url:String,
 *  *      urlParams:Map,
 *  *      exts:Map
 *  * }
 */
class IBUFlutterRouterPlugin : CTBaseFlutterPlugin() {

    override fun getPluginName(): String {
        return "IBURouter"
    }

    @CTFlutterPluginMethod
    fun openUrl(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject, result: MethodChannel.Result){
        // has() is true even when "url" holds an empty string, so the value itself is checked
        // for content.
        if (requestData.optString("url", "").isNotEmpty()) {
            val url = requestData.optString("url", "")
            // optJSONObject gives null when the field is absent or is not an object, and that null
            // is passed straight to JSONUtils.toMap.
            val urlParams = requestData.optJSONObject("urlParams")
            val exts = requestData.optJSONObject("exts")
            FlutterBoost.instance().platform().openContainer(
                activity,
                url,
                JSONUtils.toMap(urlParams),
                0,
                JSONUtils.toMap(exts)
            )
            result.success("OK")
        } else {
            // An empty or missing url answers with error code "1" and sends the request back as
            // the error details.
            result.error("1", "url is empty", requestData)
        }
    }

}
