/*
 * Attaches tracking data to Android views through view tags and routes collected click and
 * exposure events to the matching logging channel. Three resource-id tags on each view hold a
 * trace map, a callback map and a data provider; bindReferData and getOrCreateTraceData write the
 * trace map that hasAsyncClick later reads. Reporting settings go through ViewReportBuilder, taken
 * either from a ReferConfig or, for CRN views, from the TestData referConfig map. sendCollectEvent
 * picks the final key from the event's built data, then sends clicks to trace, action or proxy
 * logging, and exposures to the exposure event bus or the private exposure logger.
 */
package trace.refer

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.facebook.react.uimanager.BaseViewManager
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectEvent
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.JsonUtils
import ctrip.foundation.util.UBTLogPrivateUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.report.track.DataProvider
import app.report.track.ReferConfig
import app.report.track.ViewReportBuilder
import exposure.ExposureConfig
import exposure.event.ExposureEvent
import exposure.event.ExposureEventBus
import ctrip.foundation.collect.app.refer.init.ReferSendManager
import ctrip.foundation.collect.app.refer.init.ReferSwitch

object ReferTraceHelper {
    /**
     * The cast is unchecked: any HashMap stored under the tag is returned as a string map without
     * checking its entries, and any other tag value gives null.
     */
    private fun getTraceData(view: View): HashMap<String, String>? {
        val tag = view.getTag(traceDataTag)
        return if (tag is HashMap<*, *>) {
            tag as HashMap<String, String>
        } else {
            null
        }
    }

    private fun setCallbackTraceData(view: View, value: HashMap<String, String>) {
        view.setTag(callbackTraceTag, value)
    }

    /**
     * Returns whatever provider sits under nodeProviderTag; nothing in this object stores one, so
     * it is null unless another caller set that tag.
     */
    fun getNodeDynamicProvider(view: View): DataProvider? {
        val tag = view.getTag(nodeProviderTag)
        return if (tag is DataProvider) {
            tag
        } else {
            null
        }
    }

    /*****bind refer data*****/
    private fun setTraceData(view: View, value: HashMap<String, String>) {
        view.setTag(traceDataTag, value)
    }

    /**
     * Creates and attaches the map on first use, so later calls on the same view return the same
     * instance and callers can fill it in place. A null view gives null.
     */
    fun getOrCreateTraceData(view: View?): HashMap<String, String>? {
        if (view == null) {
            return null
        }
        var hashMap = getTraceData(view)
        if (hashMap == null) {
            hashMap = HashMap<String, String>()
            setTraceData(view, hashMap)
        }
        return hashMap
    }

    //初始化ViewReportBuilder配置
    private fun applyReferConfig(referConfig: ReferConfig, viewOrFragment: Any?) {
        // The builder is neither kept nor returned, so these settings take effect only through the
        // setter calls themselves. Reporting is always switched on here; only the delay comes from
        // the config.
        val viewReportSetter = ViewReportBuilder(viewOrFragment)
        viewReportSetter.setElementOrPageId(
            referConfig.oid, referConfig.isPage
        )
        viewReportSetter.enableScrollEvent(referConfig.scrollEventEnabled)
        viewReportSetter.configureReport(true, referConfig.needReportDelay)
        viewReportSetter.setReuseIdentifier(referConfig.reuseIdentifier)
        viewReportSetter.addBIParam("__from", referConfig.from)
        viewReportSetter.setPosition(referConfig.position)
    }
    /*****bind refer data*****/

    fun bindCallbackData(view: View?, data: Map<String, String>?) {
        if (data == null || data.isEmpty() || view == null) {
            return
        }
        // An existing HashMap is stored as the same instance, so later changes to it show on the
        // view; any other map type is copied. Null or empty data leaves the current tag untouched.
        setCallbackTraceData(view, data as? HashMap<String, String> ?: HashMap(data))
    }

    @JvmOverloads
    fun bindReferData(
        viewOrFragment: Any?,
        key: String? = null,
        isAsyncClick: Boolean = false,
        referConfig: ReferConfig = ReferConfig.DEFAULT
    ): HashMap<String, String> {
        // A fresh map replaces any trace map already on the view, so earlier keys are dropped. For
        // a non-View target the map is returned but not attached and key and async flag are not
        // recorded, while the config is still applied.
        val traceData = HashMap<String, String>()
        if (viewOrFragment is View) {
            setTraceData(viewOrFragment, traceData)
            // isEmpty is true for null, so the !! only runs on a non-null key.
            if (!TextUtils.isEmpty(key)) {
                traceData["__abt_custom_key"] = key!!
            }
            if (isAsyncClick) {
                traceData["__abt_custom_async_click"] = "1"
            }
        }
        applyReferConfig(referConfig, viewOrFragment)
        return traceData
    }

    fun getReferData(view: View?): HashMap<String, String>? {
        return if (view != null) {
            val dataProvider = getNodeDynamicProvider(view)
            // Null when the view is null, has no provider, or the provider returns null; the data
            // is cast to a string map unchecked.
            dataProvider?.getData() as HashMap<String, String>?
        } else null
    }

    /**
     * Tag keys for the trace map, the callback map and the data provider; nothing here reassigns
     * them.
     */
    private var traceDataTag = R.id.no_trace_click_tag
    private var callbackTraceTag = R.id.no_trace_click_callback_tag
    private var nodeProviderTag = R.id.node_provider_tag
    @JvmOverloads
    fun buildReferData(
        viewOrFragment: Any?,
        key: String?
    ): HashMap<String, String> {
        return bindReferData(viewOrFragment, key, false, ReferConfig.DEFAULT)
    }

    @JvmOverloads
    fun newReferSetter(
        viewOrFragment: Any?, referID: String, isPage: Boolean = false, isAsyncClick: Boolean = false
    ): ViewReportBuilder {
        // Diagnostic log of the calling thread and the switch's init state; it does not change the
        // result.
        UbtCollectUtils.log("ReferSetter main：" + ThreadUtils.isMainThread() + " init:" + ReferSwitch.isInitialized())
        return ViewReportBuilder(viewOrFragment).setElementOrPageId(referID, isPage).setAsyncClick(isAsyncClick)
    }

    fun hasAsyncClick(view: View?): Boolean {
        if (view != null) {
            val map = getTraceData(view)
            // Only the presence of the key marks an async click; its value is not read.
            return map != null && map.containsKey("__abt_custom_async_click")
        }
        return false
    }

    fun handleCrnTestId(view: View?, testIdJson: String?, testData: BaseViewManager.TestData?) {
        UbtCollectUtils.log("handleCRNTestID view:" + view + " testId:" + testIdJson + " testData:" + JsonUtils.toJson(testData))
        if (!ReferSwitch.isEnabled()) {
            return
        }
        if (view == null) {
            return
        }
        var testData: BaseViewManager.TestData? = testData
        // The full setup needs both content and referConfig; otherwise the fallback sets only the
        // click and exposure keys, user params and page id.
        if (testData != null && testData.content != null && testData.referConfig != null) {
            val referConfig = testData.referConfig
            // A missing oid becomes an empty id, and isPage is true only for the exact string
            // "true".
            val id: String = referConfig?.get("oid") ?: ""
            val isPage = "true" == referConfig?.get("isPage")
            val positionStr = referConfig?.get("position")
            // A missing or unparseable position becomes -1.
            val position = positionStr?.toIntOrNull() ?: -1
            val reuseIdentifier = referConfig?.get("reuseIdentifier")
            val hetuID = referConfig?.get("hetuID") ?: ""
            val reportProxy = referConfig?.get("reportProxy") ?: ""
            // toBoolean is true only for "true" in any letter case, so a missing or other value
            // turns exposure reporting off.
            val reportExposure = referConfig?.get("reportExposure")?.toBoolean() ?: false
            val viewReferBuilder = newReferSetter(view, id, isPage)

            viewReferBuilder.configureReport(canReport = reportExposure, enableEnd = false)
            viewReferBuilder.setClickKey(testData.clickID)
            viewReferBuilder.setExposureKey(testData.viewID)
            viewReferBuilder.setPosition(position)
            if (!TextUtils.isEmpty(reuseIdentifier)) {
                viewReferBuilder.setReuseIdentifier(reuseIdentifier)
            }
            viewReferBuilder.addBIParam("__from", "CRN")
            // The two params are added only when hetuID is non-empty; reportProxy may then be an
            // empty string.
            if (!TextUtils.isEmpty(hetuID)) {
                viewReferBuilder.addParam("hetuID", hetuID)
                viewReferBuilder.addParam("reportProxy", reportProxy)
            }
            viewReferBuilder.addParams(testData.userData)
            if (testData.pageId != null) {
                viewReferBuilder.addParam("__abt_custom_page_id", testData.pageId)
            }
        } else {
            try {
                // JSON is parsed only when no TestData was passed; a passed TestData lacking
                // content or referConfig is used as it is. Parse failures are caught and logged.
                if (testData == null) {
                    testData = JsonUtils.parse(testIdJson, BaseViewManager.TestData::class.java)
                }
                if (testData != null) {
                    val viewReferBuilder = ViewReportBuilder(view)
                    viewReferBuilder.setClickKey(testData.clickID)
                    viewReferBuilder.setExposureKey(testData.viewID)
                    viewReferBuilder.addParams(testData.userData)
                    if (testData.pageId != null) {
                        viewReferBuilder.addParam("__abt_custom_page_id", testData.pageId)
                    }
                }
            } catch (e: Exception) {
                UbtCollectUtils.log("handleCRNTestID error:" + e.message)
            }
        }
    }
    /*****ubt collect sdk*****/
    public fun sendCollectEvent(ubtCollectEvent: UbtCollectEvent, key: String) {
        // Key order: a click uses __abt_custom_click_key if present, an exposure uses
        // __abt_custom_exposure_key, else __abt_custom_key, else the passed key. E.g. a click with
        // click key "c1" and custom key "k" sends under "c1".
        var key: String? = key
        val ubtData = HashMap(UbtDataBuilder.buildUbtData(ubtCollectEvent))
        // toString on a missing entry yields "null", which is why the checks below compare against
        // that string.
        var customKey = ubtData["__abt_custom_key"].toString()
        val pageId = ubtData["__abt_custom_page_id"].toString();
        var isExposure = true
        if (ubtCollectEvent.collectEventType === UbtCollectEvent.CollectEventType.CLICK) {
            isExposure = false
            if (ubtData.containsKey("__abt_custom_click_key")) {
                customKey = ubtData["__abt_custom_click_key"].toString()
            }
        } else {
            if (ubtData.containsKey("__abt_custom_exposure_key")) {
                customKey = ubtData["__abt_custom_exposure_key"].toString()
            }
        }
        if (!TextUtils.isEmpty(customKey) && "null" != customKey) {
            key = customKey
        }
        // Clicks with a no-trace key go to the proxy path; other clicks go to trace or action
        // logging.
        if (!isExposure) {
            if (isNoTraceKey(key)) {
                sendWithProxy(ubtCollectEvent)
            } else {
                logEvent(ubtCollectEvent, key, ubtData)
            }
        } else {
            // A no-trace key is swapped for hetuID; a missing hetuID gives an empty key, which
            // postExposure drops. The log line is written even when upload is disabled.
            if (needsAsyncExposure(ubtCollectEvent.customData, key)) {
                if (ExposureConfig.getCommonDataUploadEnabled()) {
                    if (isNoTraceKey(key)) {
                        key = ubtCollectEvent.customData["hetuID"] ?: ""
                    }
                    postExposure(key, ubtData["__abt_custom_page_id"].toString(), ubtData)
                }
                UbtCollectUtils.log("finalSend 异步河图发送 " + ubtCollectEvent.collectEventType + " 数据:" + key + " --:" + ubtData)
            } else {
                val propertyMap: MutableMap<String, String> = HashMap()
                // The target-page properties are set only when a real page id exists.
                if (!TextUtils.isEmpty(pageId) && "null" != pageId) {
                    propertyMap["__customer_target_page"] = pageId
                    propertyMap["ContextType"] = "ContextTypeTargetPV"
                }
                // Logs one exposure with the data serialized as a JSON string.
                UBTLogPrivateUtil.logExposure(key, 1, JSON.toJSONString(ubtData), propertyMap)
                UbtCollectUtils.log("finalSend 异步发送 " + ubtCollectEvent.collectEventType + " 数据:" + key + " --:" + ubtData)
            }
        }
    }

    private fun postExposure(key: String?, customerTargetPage: String, exposureData: Map<String, Any>?) {
        if (!TextUtils.isEmpty(key) && exposureData != null) {
            // A page id of "null" becomes an empty string.
            val event = ExposureEvent(
                key, if ("null" == customerTargetPage) "" else customerTargetPage, exposureData
            )
            ExposureEventBus.getInstance().post(event)
        }
    }

    /**
     * With reportProxy present, all three must hold: no-trace key, proxy "Hetu" and non-empty
     * hetuID. E.g. {reportProxy: "Hetu", hetuID: "h"} with key null gives true, with key "o_x"
     * false. Without reportProxy, the __ubt_needAsyncExposure key alone decides.
     */
    private fun needsAsyncExposure(customData: Map<String, String>?, key: String?): Boolean {
        if (customData == null || customData.isEmpty()) {
            return false
        }
        return if (customData.containsKey("reportProxy")) {
            isNoTraceKey(key) && "Hetu" == customData["reportProxy"] && !TextUtils.isEmpty(customData["hetuID"])
        } else {
            customData.containsKey("__ubt_needAsyncExposure")
        }
    }

    private fun isNoTraceKey(key: String?): Boolean {
        // Empty, the literal "null" and the two placeholder keys all count as no-trace.
        return TextUtils.isEmpty(key) || "null" == key || key == "o_app_no_trace_refer_key" || key == "o_app_no_trace_exposure_refer_key"
    }

    private fun logEvent(ubtCollectEvent: UbtCollectEvent, key: String?, ubtData: Map<String, Any>) {
        // Only refer events with a real key go to trace logging; the placeholder key passed from
        // sendWithProxy always routes to action logging.
        if (ubtCollectEvent.isReferEvent && !isNoTraceKey(key)) {
            UBTLogUtil.logTrace(key, ubtData)
            UbtCollectUtils.log("finalSend 发送 " + ubtCollectEvent.collectEventType + "_trace:" + key + " --:" + ubtData)
        } else {
            UBTLogUtil.logAction(key, ubtData)
            UbtCollectUtils.log("finalSend 发送 " + ubtCollectEvent.collectEventType + "_action:" + key + " --:" + ubtData)
        }
    }

    /**
     * A Hetu proxy with a hetuID hands the event to ReferSendManager; Hetu without hetuID sends
     * nothing but still logs. A missing or other proxy logs an action under the placeholder key
     * with freshly built data.
     */
    fun sendWithProxy(ubtCollectEvent: UbtCollectEvent) {
        UbtCollectUtils.log("sendWithProxy thread:" + Thread.currentThread())
        val cumstomData = ubtCollectEvent.customData
        if (cumstomData == null || !cumstomData.containsKey("reportProxy")) {
            //如果没有代理字段则打ubt
            logEvent(ubtCollectEvent, "o_app_no_trace_refer_key", HashMap(UbtDataBuilder.buildUbtData(ubtCollectEvent)))
        } else {
            //判断reportProxy是否为Hetu
            if ("Hetu" == cumstomData["reportProxy"]) {
                //找到hetu的key，做好判空处理
                val hetuKey = cumstomData["hetuID"]
                if (hetuKey != null) {
                    ReferSendManager.getInstance().sendEvent(hetuKey, ubtCollectEvent)
                }
                UbtCollectUtils.log("finalSend HETU发送 " + ubtCollectEvent.collectEventType + " 数据:" + ubtCollectEvent)
            } else {
                logEvent(ubtCollectEvent, "o_app_no_trace_refer_key", HashMap(UbtDataBuilder.buildUbtData(ubtCollectEvent)))
            }
        }
    }
}
