/*
 * Turns a vibration request from React Native into a call on IBUVibrationManager. The params are
 * parsed again as JSON and the vibrationType string is matched against five known names. The
 * matching IBUVibrationType is then played. No callback is ever invoked.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONException
import org.json.JSONObject

class IBUCRNVibrationPlugin : CRNPlugin {

    override fun getPluginName(): String {
        return "IBUVibration"
    }

    @Throws(JSONException::class)
    @CRNPluginMethod("vibrationWithType")
    fun vibrationWithType(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        // A null param becomes the string "null", so the JSONObject constructor throws the
        // declared JSONException.
        val jsonStr = param.toString()
        val jsonObject = JSONObject(jsonStr)
        val applicationContext = activity.applicationContext
        // A new manager is built from the application context on every call, so nothing carries
        // over between requests.
        val vibrationManager = IBUVibrationManager(applicationContext)
        // get throws JSONException if vibrationType is missing; a value that matches none of the
        // five strings, such as "primary_vibration_normal" in lowercase, falls through and nothing
        // vibrates.
        when (jsonObject["vibrationType"]) {
            "PRIMARY_VIBRATION_NORMAL" -> {
                vibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
            }
            "NOTIFICATION_VIBRATION_SUCCESS" -> {
                vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS)
            }
            "NOTIFICATION_VIBRATION_WARNING" -> {
                vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_WARNING)
            }
            "NOTIFICATION_VIBRATION_ERROR" -> {
                vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_ERROR)
            }
            "NOTIFICATION_VIBRATION_MESSAGE" -> {
                vibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE)
            }
        }
    }
}
