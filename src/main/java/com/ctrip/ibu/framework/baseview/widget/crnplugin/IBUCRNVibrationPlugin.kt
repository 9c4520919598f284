/*
 * Lets React Native trigger a device vibration by name. vibrationWithType parses the argument map,
 * reads its vibrationType string and maps it to the matching IBUVibrationType. It then asks a new
 * IBUVibrationManager, built on the application context, to vibrate. The callback is never called,
 * and a string that matches none of the five names does nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationManager
import com.ctrip.ctcomponentkit.ibuvibration.IBUVibrationType
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import org.json.JSONException
import org.json.JSONObject

class IBUCRNVibrationPlugin : CRNPlugin {
    @CRNPluginMethod("vibrationWithType")
    @Throws(JSONException::class)
    fun vibrationWithType(
        activity: Activity,
        function: String,
        map: ReadableMap?,
        callback: Callback?
    ) {
        // When the proxy result isSupported, the body is skipped and no vibration happens.
        if (PatchProxy.proxy(
                arrayOf(activity, function, map, callback),
                this,
                changeQuickRedirect,
                false,
                8039,
                arrayOf<Class<*>?>(
                    Activity::class.java,
                    String::class.java,
                    ReadableMap::class.java,
                    Callback::class.java
                )
            ).isSupported
        ) {
            return
        }
        val JsontypeObject = map.toString()
        // JSONObject parses the map's string form; json[...] is JSONObject.get, which throws
        // JSONException when vibrationType is absent, and the method declares that exception with
        // @Throws.
        val json = JSONObject(JsontypeObject)
        // A fresh manager is created on every call, tied to the application context rather than to
        // the activity.
        val ibuVibrationManager = IBUVibrationManager(activity.applicationContext)
        // Each branch compares the raw value with ==, so matching is exact and case-sensitive:
        // "NOTIFICATION_VIBRATION_SUCCESS" selects the success type, while
        // "notification_vibration_success" or a non-string value falls through with no vibration.
        if (json["vibrationType"] == "PRIMARY_VIBRATION_NORMAL") {
            ibuVibrationManager.vibrationWithType(IBUVibrationType.PRIMARY_VIBRATION_NORMAL)
        } else if (json["vibrationType"] == "NOTIFICATION_VIBRATION_SUCCESS") {
            ibuVibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_SUCCESS)
        } else if (json["vibrationType"] == "NOTIFICATION_VIBRATION_WARNING") {
            ibuVibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_WARNING)
        } else if (json["vibrationType"] == "NOTIFICATION_VIBRATION_ERROR") {
            ibuVibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_ERROR)
        } else if (json["vibrationType"] == "NOTIFICATION_VIBRATION_MESSAGE") {
            ibuVibrationManager.vibrationWithType(IBUVibrationType.NOTIFICATION_VIBRATION_MESSAGE)
        }
    }

    override fun getPluginName(): String {
        return "IBUVibration"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
