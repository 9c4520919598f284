/*
 * Takes banner exposure and click events from Flutter, turns the request's "data" array into typed
 * lists with Gson, and passes each list to one of two reporters. exposure and click parse
 * MetricLogsData for MetricTraceReporter; monitorexposure and monitorclick parse MonitorLinkData
 * for MonitorLinkTraceReporter. Each method answers with success(null), or with an error coded
 * "error" that carries the exception message.
 */
package com.ctrip.ibu.crnplugin.flutter

import android.app.Activity

import com.ctrip.ibu.market.banner.support.reporter.metric.MetricLogsData
import com.ctrip.ibu.market.banner.support.reporter.metric.MetricTraceReporter
import com.ctrip.ibu.market.banner.support.reporter.monitorlink.MonitorLinkData
import com.ctrip.ibu.market.banner.support.reporter.monitorlink.MonitorLinkTraceReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import org.json.JSONObject

class IBUFlutterMarketBannerTracePlugin : CTBaseFlutterPlugin() {

    override fun getPluginName(): String {
        return "IBUMarketBannerTrace"
    }

    /**
     * The anonymous TypeToken subclass keeps the List element type that erasure would otherwise
     * drop, so Gson builds MetricLogsData objects instead of generic maps. A new Gson is created
     * on every call.
     */
    private fun parseMetricData(param: JSONObject?): List<MetricLogsData> {
        val data = param?.optJSONArray("data")
        return Gson().fromJson(
            data.toString(),
            object : TypeToken<List<MetricLogsData>>() {}.type
        )
    }

    /**
     * Parses the same way as parseMetricData, but typed to MonitorLinkData.
     */
    private fun parseMonitorLinkData(param: JSONObject?): List<MonitorLinkData> {
        val data = param?.optJSONArray("data")
        return Gson().fromJson(
            data.toString(),
            object : TypeToken<List<MonitorLinkData>>() {}.type
        )
    }

    @CTFlutterPluginMethod
    fun exposure(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        // result is answered whether reporting succeeds or throws.
        try {
            val data = parseMetricData(requestData)
            MetricTraceReporter.reportAdExposure(data)
            result.success(null)
        } catch (e : Throwable) {
            // Catching Throwable also covers Gson parse failures. e.message can be null, and then
            // the error has no message.
            result.error("error", e.message, null)
        }
    }

    @CTFlutterPluginMethod
    fun click(activity: Activity?, flutterEngineWrapper: FlutterEngine?, requestData: JSONObject?, result: MethodChannel.Result) {
        try {
            val data = parseMetricData(requestData)
            // Parsed the same way as exposure; only the reporter call differs.
            MetricTraceReporter.reportAdClick(data)
            result.success(null)
        } catch (e : Throwable) {
            result.error("error", e.message, null)
        }
    }

    @CTFlutterPluginMethod
    fun monitorexposure(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        try {
            val data = parseMonitorLinkData(requestData)
            MonitorLinkTraceReporter.reportAdExposure(data)
            result.success(null)
        } catch (e: Throwable) {
            result.error("error", e.message, null)
        }
    }

    @CTFlutterPluginMethod
    fun monitorclick(
        activity: Activity?,
        flutterEngineWrapper: FlutterEngine?,
        requestData: JSONObject?,
        result: MethodChannel.Result
    ) {
        try {
            val data = parseMonitorLinkData(requestData)
            MonitorLinkTraceReporter.reportAdClick(data)
            result.success(null)
        } catch (e: Throwable) {
            result.error("error", e.message, null)
        }
    }
}
