/*
 * Validates a phone number for CRN under the name "IBUNumberValidate". validate reads number and
 * countryCode, asks IBUNumberValidateManager, and converts the result into a WritableNativeMap
 * with "isValid" and "errors", which convertMapToWritableNativeMap fills entry by entry. The
 * callback always receives a success map, even on failure, where the result is isValid false with
 * empty errors.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin

import android.app.Activity

import com.ctrip.ibu.framework.baseview.widget.numberverification.IBUNumberValidateManager
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

import org.json.JSONObject

class IBUCRNNumberValidatePlugin : CRNPlugin {

    @CRNPluginMethod("validate")
    fun validate(activity: Activity, function: String, map: ReadableMap?, callback: Callback?) {
        try {
            val jsonObject = JSONObject(map.toString())
            // A missing key makes JSONObject.get throw, which leads to the fallback invalid
            // result; a non-String value becomes "".
            val number = jsonObject["number"] as? String ?: ""
            val countryCode = jsonObject["countryCode"] as? String ?: ""

            val result = IBUNumberValidateManager.validateNumber(number, countryCode)
            val nativeMap = WritableNativeMap().apply {
                putBoolean("isValid", result["isValid"] as Boolean)
                // Valid numbers always get an empty errors map, whatever the manager put under
                // "errors".
                if (result["isValid"] as Boolean) {
                    putMap("errors", Arguments.createMap())
                } else {
                    putMap("errors", convertMapToWritableNativeMap(result["errors"] as Map<String, Any?>))
                }
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), nativeMap)
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNNumberValidatePlugin").addException(e).get())
            // Any parse or cast failure is reported and then answered as an invalid number, so JS
            // is never left without a callback.
            val map = WritableNativeMap().apply {
                putBoolean("isValid", false)
                putMap("errors", WritableNativeMap())
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), map)
        }
    }

    private fun convertMapToWritableNativeMap(map: Map<String, Any?>): WritableNativeMap {
        val writableNativeMap = WritableNativeMap()
        // Strings, booleans, ints, doubles and lists keep their types; any other value, e.g. a
        // Long 5L, is sent as the string "5".
        map.forEach { (key, value) ->
            when (value) {
                is String -> writableNativeMap.putString(key, value)
                is Boolean -> writableNativeMap.putBoolean(key, value)
                is Int -> writableNativeMap.putInt(key, value)
                is Double -> writableNativeMap.putDouble(key, value)
                is List<*> -> writableNativeMap.putArray(key, Arguments.fromList(value))
                else -> writableNativeMap.putString(key, value.toString())
            }
        }
        return writableNativeMap
    }

    override fun getPluginName(): String {
        return "IBUNumberValidate"
    }
}
