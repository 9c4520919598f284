/*
 * Looks up a Cargo value for a Flutter caller. The request's appId and key are required, an
 * optional locale narrows the lookup, and the value is returned under "result"; getPluginName
 * supplies "IBUCargo" as this plugin's name.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity
import com.ctrip.ibu.cargo.Cargo
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

class IBUFlutterCargoPlugin : CTBaseFlutterPlugin() {

    companion object {
        private const val KEY = "key"
        private const val LOCALE = "locale"
        private const val APP_ID = "appId"
        private const val RESULT = "result"
    }
    @CTFlutterPluginMethod
    fun getCargoValue(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        val appId = requestData?.optString(APP_ID)
        val key = requestData?.optString(KEY)
        val locale = requestData?.optString(LOCALE)
        // optString yields an empty string for a missing field and a null request yields null, so
        // an absent or blank appId or key fails here before Cargo is called.
        if (appId.isNullOrEmpty() || key.isNullOrEmpty()) {
            callbackFail(result, "appid or key must not be empty", "")
            return
        }
        val engine = Cargo.engine().appId(appId).key(key)
        // An empty or missing locale is skipped, so the engine's locale is left unset.
        if (!locale.isNullOrEmpty()) {
            engine.locale(locale)
        }
        callbackSuccess(result, JSONObject().also {
            it.put(RESULT, engine.value)
        })
    }

    override fun getPluginName(): String = "IBUCargo"

}
