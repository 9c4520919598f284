/*
 * Forwards logging calls from Flutter to the app's trace and metric utilities. Each annotated
 * method pulls a key and an optional info map out of the request JSON, makes one logging call and
 * then answers the MethodChannel result. The four trace-style methods share traceKeyInfo, which
 * checks the key and builds the map before calling a lambda that picks the target call. metric and
 * logMonitor parse their own input: metric allows a missing value, and logMonitor keeps info
 * values in their JSON types.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.ctrip.ubt.mobile.UBTMobileAgent

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import ctrip.foundation.util.UBTLogUtil

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

class IBUFlutterLogPlugin : CTBaseFlutterPlugin() {

    companion object {
        private const val KEY = "key"
        private const val INFO = "info"
        private const val MONITOR_NAME = "monitorName"
        private const val VALUE = "value"
    }

    override fun getPluginName(): String {
        return "IBULog"
    }

    /**
     * optString gives an empty string for an absent key, so both "" and a missing key return null,
     * and callers test only for null.
     */
    private fun getKey(json: JSONObject): String? {
        val key = json.optString(KEY)
        if (!key.isNullOrEmpty()) {
            return key
        }
        return null
    }

    /**
     * Each info value is turned into a string by optString, so {"a":1,"b":true} becomes
     * {"a":"1","b":"true"}. An absent info, or one that is not an object, returns null rather than
     * an empty map.
     */
    private fun getInfo(json: JSONObject): MutableMap<String, String>? {
        val info = json.optJSONObject(INFO) ?: return null
        val mapInfo = mutableMapOf<String, String>()
        val iterator = info.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            mapInfo[key] = info.optString(key)
        }
        return mapInfo
    }

    // Reads key and info from the request and hands them to trace; fails the call when the key is missing.
    private fun traceKeyInfo(requestData: JSONObject?, result: MethodChannel.Result, trace: (key: String, info: Map<String, String>?) -> Unit) {
        val key = requestData?.let { getKey(it) }
        if (key == null) {
            callbackFail(result, "key is null", null)
            return
        }
        // key can only be non-null when requestData was non-null, so the assertion holds here.
        // callbackSuccess runs only after the lambda returns.
        trace.invoke(key, getInfo(requestData!!))
        callbackSuccess(result)
    }

    @CTFlutterPluginMethod
    fun privateTrace(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        this.traceKeyInfo(requestData, result) { key: String, info: Map<String, String>? ->
            UbtUtil.sendPrivateTrace(key, info)
        }
    }

    @CTFlutterPluginMethod
    fun trace(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        traceKeyInfo(requestData, result) { key: String, info: Map<String, String>? ->
            val pageId = info?.get("pageId")
            if (!pageId.isNullOrEmpty()) {
                UbtUtil.trace(key, info, pageId)
            } else {
                UbtUtil.trace(key, info)
            }
        }
    }

    @CTFlutterPluginMethod
    fun debugPrivateTrace(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        this.traceKeyInfo(requestData, result) { key: String, info: Map<String, String>? ->
            UbtUtil.sendPrivateDevTrace(key, info)
        }
    }

    @CTFlutterPluginMethod
    fun debugTrace(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        this.traceKeyInfo(requestData, result) { key: String, info: Map<String, String>? ->
            val pageId = info?.get("pageId")
            if (!pageId.isNullOrEmpty()) {
                UbtUtil.logDevTrace(key, info, pageId)
            } else {
                UbtUtil.logDevTrace(key, info)
            }
        }
    }

    @CTFlutterPluginMethod
    fun metric(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        val key = requestData?.let { this.getKey(it) }
        if (!key.isNullOrEmpty()) {
            // optDouble falls back to 0.0 when value is absent or not numeric, so a metric with
            // only a key still logs 0.0. A numeric string such as "3.5" is converted to 3.5.
            val value = requestData!!.optDouble(VALUE, 0.0)
            val info = getInfo(requestData)
            UBTLogUtil.logMetric(key, value, info)
            this.callbackSuccess(result, null)
        } else {
            // The failure message holds the whole request JSON, or "null" when requestData is
            // null.
            this.callbackFail(result, "params is empty:$requestData", null)
        }
    }

    @CTFlutterPluginMethod
    fun logMonitor(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        // Unlike the other methods, this reads with getString and getInt; an absent monitorName
        // or value fails the call. A null requestData passes null for both.
        val key = try {
            requestData?.getString(MONITOR_NAME)
        } catch (e: Exception) {
            callbackFail(result, "params is invalid:$requestData", null)
            return
        }
        val value = try {
            // getInt accepts numbers and numeric strings and drops any fraction, so 2.9 arrives as
            // 2.
            requestData?.getInt(VALUE)
        } catch (e: Exception) {
            callbackFail(result, "params is invalid:$requestData", null)
            return
        }
        val info = try {
            // A missing info, or one that is not an object, is not an error here: both fall back
            // to an empty JSONObject, which gives an empty map.
            requestData?.getJSONObject(INFO) ?: JSONObject()
        } catch (e: Exception) {
            JSONObject()
        }
        val mapInfo = mutableMapOf<String, Any>()
        val iterator = info.keys()
        while (iterator.hasNext()) {
            val keyItem = iterator.next()
            // Values keep their raw JSON types, such as numbers, booleans and nested objects,
            // instead of being turned into strings as in getInfo.
            val valueItem: Any = info.get(keyItem)
            mapInfo[keyItem] = valueItem
        }
        UBTMobileAgent.getInstance().trackMonitor(key, value, mapInfo)
        callbackSuccess(result)
    }
}
