/*
 * Bridges phone-number validation to React Native under the name "IBUNumberValidate". "validate"
 * calls the manager synchronously, while "validateWithLib" hands the manager a lambda that
 * receives the result map. Both read "number" and "countryCode" from the parameters. They flatten
 * the result into an {isValid, errors[, warnings]} map with convertMapToWritableNativeMap and
 * return it through gotoCallback with the success map. Exceptions caught by either method are
 * reported to IbuExceptionHelper and answered as a valid number with empty errors.
 */
package com.ctrip.ibu.crnplugin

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
    
    override fun getPluginName(): String = "IBUNumberValidate"
    
    @CRNPluginMethod("validate")
    fun validate(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            // JSONObject.get throws when a key is absent, which lands in the catch and yields
            // isValid true; a present non-string value such as 123 becomes an empty string.
            val paramJSON = JSONObject(param.toString())
            val number = paramJSON.get("number").let { 
                if (it is String) it else ""
            }
            val countryCode = paramJSON.get("countryCode").let { 
                if (it is String) it else ""
            }
            
            val validationResult = IBUNumberValidateManager.validateNumber(number, countryCode)
            
            val nativeMap = WritableNativeMap()
            // If the result lacks a Boolean "isValid" this cast throws and the catch sends the
            // valid fallback instead.
            nativeMap.putBoolean("isValid", validationResult["isValid"] as Boolean)
            
            if (validationResult["isValid"] as Boolean) {
                // Valid results still carry an empty "errors" map, so JS can read that key in
                // every response.
                nativeMap.putMap("errors", Arguments.createMap())
            } else {
                val errors = validationResult["errors"] as Map<String, Any?>
                val errorMap = convertMapToWritableNativeMap(errors)
                nativeMap.putMap("errors", errorMap)
            }
            
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), nativeMap)
        } catch (e: Exception) {
            // 降级处理：返回正常结果
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(GroupName.Public, "IBUCRNNumberValidatePlugin")
                    .addException(e)
                    .get()
            )
            
            // The fallback has the same shape as a valid result, so a failure is indistinguishable
            // from a pass on the JS side.
            val nativeMap = WritableNativeMap()
            nativeMap.putBoolean("isValid", true)
            nativeMap.putMap("errors", WritableNativeMap())
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), nativeMap)
        }
    }
    
    @CRNPluginMethod("validateWithLib")
    fun validateWithLib(activity: Activity, function: String, param: ReadableMap?, callback: Callback?) {
        try {
            val paramJSON = JSONObject(param.toString())
            val number = paramJSON.get("number").let { 
                if (it is String) it else ""
            }
            val countryCode = paramJSON.get("countryCode").let { 
                if (it is String) it else ""
            }
            
            // The try only encloses this call, so errors raised inside handleValidationResult
            // reach the catch below only if the manager runs the lambda before returning.
            com.ctrip.ibu.framework.baseview.widget.numberverification.IBUNumberValidateManager
                .validateNumberWithLib(number, countryCode) { result ->
                    handleValidationResult(result, function, callback)
                }
        } catch (e: Exception) {
            // 降级处理：返回正常结果
            IbuExceptionHelper.boom(
                ExceptionData.createBuilder(GroupName.Public, "IBUCRNNumberValidatePlugin")
                    .addException(e)
                    .get()
            )
            
            val nativeMap = WritableNativeMap()
            nativeMap.putBoolean("isValid", true)
            nativeMap.putMap("errors", WritableNativeMap())
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), nativeMap)
        }
    }
    
    /**
     * A valid result gets empty errors plus any "warnings" the manager supplied; an invalid one
     * gets only its errors, and any warnings are dropped.
     */
    private fun handleValidationResult(result: Map<String, Any?>, function: String, callback: Callback?) {
        if (result["isValid"] as Boolean) {
            val nativeMap = WritableNativeMap()
            nativeMap.putBoolean("isValid", true)
            nativeMap.putMap("errors", Arguments.createMap())
            if (result.containsKey("warnings")) {
                val warnings = result["warnings"] as Map<String, Any?>
                val warningsMap = convertMapToWritableNativeMap(warnings)
                nativeMap.putMap("warnings", warningsMap)
            }
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), nativeMap)
        } else {
            val errors = result["errors"] as Map<String, Any?>
            val errorMap = convertMapToWritableNativeMap(errors)
            val resultMap = WritableNativeMap()
            resultMap.putBoolean("isValid", false)
            resultMap.putMap("errors", errorMap)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), resultMap)
        }
    }
    
    /**
     * Copies one level: String, Boolean, Int and Double keep their types, lists go through
     * Arguments.fromList, and anything else, including nested maps, Long and null, is stored as
     * its toString text, so {"code": 3, "extra": 5L, "x": null} becomes code 3, extra "5" and x
     * "null".
     */
    private fun convertMapToWritableNativeMap(map: Map<String, Any?>): WritableNativeMap {
        val writableMap = WritableNativeMap()
        for ((key, value) in map) {
            when (value) {
                is String -> writableMap.putString(key, value)
                is Boolean -> writableMap.putBoolean(key, value)
                is Int -> writableMap.putInt(key, value)
                is Double -> writableMap.putDouble(key, value)
                is List<*> -> {
                    val writableArray = Arguments.fromList(value)
                    writableMap.putArray(key, writableArray)
                }
                else -> writableMap.putString(key, value.toString())
            }
        }
        return writableMap
    }
    
}
