/*
 * Exposes vibration to React Native pages as the plugin "IBUVibration". Its one method parses the
 * call parameters as JSON, builds a fresh vibration manager, and turns the "vibrationType" string
 * into the enum constant of the same name before asking the manager to vibrate.
 */
package com.ctrip.ctcomponentkit.ibuvibration.plugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONObject

class IBUCRNVibrationPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "IBUVibration"
    }

    @CRNPluginMethod("vibrationWithType")
    fun vibrationWithType(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // The map's string form is parsed as JSON; the callback is never called, so the JS side
        // gets no reply.
        val jsonObject = JSONObject(param.toString())
        // A new manager is made on each call from the application context, so the Activity itself
        // is not handed on.
        val vibrationManager = IBUVibrationManager(activity.applicationContext)
        // JSONObject.get throws when "vibrationType" is absent; a value that matches none of the
        // six names falls through and nothing vibrates.
        when (jsonObject.get("vibrationType")) {
            "PRIMARY_VIBRATION_NORMAL" -> vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            "NOTIFICATION_VIBRATION_SUCCESS" -> vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS)
            "NOTIFICATION_VIBRATION_WARNING" -> vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_WARNING)
            "NOTIFICATION_VIBRATION_ERROR" -> vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_ERROR)
            "NOTIFICATION_VIBRATION_MESSAGE" -> vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE)
            "PRIMARY_VIBRATION_LIGHT" -> vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_LIGHT)
        }
    }

}
