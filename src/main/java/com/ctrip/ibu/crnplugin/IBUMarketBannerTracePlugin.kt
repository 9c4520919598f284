/*
 * Bridges ad-banner tracking calls from script code to two reporters. exposure and click send
 * key/value metric entries to MetricTraceReporter. monitorexposure and monitorclick send strategy,
 * monitor-company and link entries to MonitorLinkTraceReporter. Each method parses param's "data"
 * array with the matching private parser, passes the list to the reporter, then replies with a
 * success map, or with a failed map carrying the exception message if parsing or reporting throws.
 * Before any of this, every method offers the call to PatchProxy and returns early when it is
 * taken.
 */
package com.ctrip.ibu.crnplugin

import android.app.Activity
import com.ctrip.ibu.market.banner.support.reporter.metric.MetricLogsData
import com.ctrip.ibu.market.banner.support.reporter.metric.MetricTraceReporter
import com.ctrip.ibu.market.banner.support.reporter.monitorlink.MonitorLinkData
import com.ctrip.ibu.market.banner.support.reporter.monitorlink.MonitorLinkTraceReporter
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUMarketBannerTracePlugin : CRNPlugin {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Maps each "data" entry to MetricLogsData. An entry that is not a map becomes a null element
     * instead of being dropped, and a key or value that is missing or not a String becomes null. A
     * null param or array yields null. Example: [{key:"a", value:1}] gives one item with key "a"
     * and value null, since a number is not a String.
     */
    private fun parseMetricData(param: ReadableMap?): List<MetricLogsData?>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 363, arrayOf<Class<*>>(ReadableMap::class.java))
        if (result.isSupported) {
            // The taken call's result is cast unchecked to the list type.
            return result.result as List<MetricLogsData?>?
        }
        // toArrayList turns nested maps into plain Java maps and numbers into Double, which is why
        // the parsers test types with as?.
        val dataList = param?.getArray("data")?.toArrayList()?.map {
            // The generic cast is unchecked, so only the map itself is verified, not its key
            // types.
            val dataMap = it as? Map<String, Any>
            dataMap?.run {
                MetricLogsData(
                        key = this["key"] as? String,
                        value = this["value"] as? String)
            }
        }
        return dataList
    }

    /**
     * Same shape as parseMetricData, producing MonitorLinkData, but numeric fields get defaults
     * instead of null.
     */
    private fun parseMonitorLinkData(param: ReadableMap?): List<MonitorLinkData?>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 364, arrayOf<Class<*>>(ReadableMap::class.java))
        if (result.isSupported) {
            return result.result as List<MonitorLinkData?>?
        }

        val dataList = param?.getArray("data")?.toArrayList()?.map {
            val dataMap = it as? Map<String, Any>
            dataMap?.run {
                MonitorLinkData(
                        strategyId = (this["strategyId"] as? Number)?.toInt() ?: 0,
                        moniterCompanyId = (this["moniterCompanyId"] as? Number)?.toInt()
                                ?: 0,
                        clickLink = this["clickLink"] as? String,
                        showLink = this["showLink"] as? String)
            }
        }
        return dataList
    }

    /**
     * 营销广告业务上报曝光监测链接，不校验业务
     */
    @CRNPluginMethod("monitorexposure")
    fun monitorExposure(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 361, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            // Any Throwable from parsing or reporting ends in a failed callback, with e.message,
            // which can itself be null.
            val dataList = parseMonitorLinkData(param)
            MonitorLinkTraceReporter.reportAdExposure(dataList)
            // Success is reported right after reportAdExposure returns, whatever the list held,
            // including null or an empty list.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
        } catch (e: Throwable) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, e.message))
        }

    }

    /**
     * 营销广告业务上报点击监测链接，不校验业务
     */
    @CRNPluginMethod("monitorclick")
    fun monitorClick(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 362, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            // Same flow as monitorExposure, only the reporter call differs.
            val dataList = parseMonitorLinkData(param)
            MonitorLinkTraceReporter.reportAdClick(dataList)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
        } catch (e: Throwable) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, e.message))
        }
    }

    /**
     * Metric counterpart of monitorExposure: entries are key/value pairs parsed by
     * parseMetricData.
     */
    @CRNPluginMethod("exposure")
    fun exposure(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 359, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            // A param with no usable array yields a null list, which is still handed to the
            // reporter and still answered as success.
            val dataList = parseMetricData(param)
            MetricTraceReporter.reportAdExposure(dataList)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
        } catch (e: Throwable) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, e.message))
        }

    }

    /**
     * Same as exposure, but reports a click instead of an exposure.
     */
    @CRNPluginMethod("click")
    fun click(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        if (PatchProxy.proxy(arrayOf(activity, function, param, callback), this, changeQuickRedirect, false, 360, arrayOf<Class<*>>(Activity::class.java, String::class.java, ReadableMap::class.java, Callback::class.java)).isSupported) {
            return
        }
        try {
            val dataList = parseMetricData(param)
            MetricTraceReporter.reportAdClick(dataList)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function))
        } catch (e: Throwable) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(function, e.message))
        }

    }

    override fun getPluginName(): String? {
        // The name script callers must use to reach these methods.
        return "IBUMarketBannerTrace"
    }
}
