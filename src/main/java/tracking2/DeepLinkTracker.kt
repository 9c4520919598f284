/*
 * Sends deep-link and attribution events through UBTMobileAgent and UbtUtil debug traces. The
 * handle and contains-router methods write flags into the caller's map before tracing, so later
 * calls see those keys. traceLinkWakeup adds a link id and chosen query values taken by
 * parseQueryParams, then traces a copy. The logging helpers flatten values into string maps first.
 */
package tracking2

import android.text.TextUtils
import app.startup.AppStartupTracker
import attribution2.SessionState
import com.ctrip.ubt.mobile.UBTMobileAgent
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.business.TPUnionModel
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.foundation.util.LogUtil
import org.json.JSONObject
import java.net.URLDecoder
import java.util.UUID

object DeepLinkTracker {
    /*
     * 生成trace id
     */
    private fun generateTraceId(): String {
        // Used only when traceLinkWakeup receives no linkId.
        return UUID.randomUUID().toString()
    }

    /**
     * 应用内跳转的handle_error
     */
    fun traceHandleErrorExposure(traceMap: MutableMap<String, Any>) {
        // Writes into the caller's map, so the false flag stays there after the call.
        traceMap["app_link_handle_contains_router_result"] = false
        // Evaluates to 0 when AppStartupTracker reports ready and 1 otherwise, overwriting any
        // earlier value under this key.
        traceMap["alm_start_type"] = if (AppStartupTracker.isReady()) 0 else 1
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_handle_error_exposure", traceMap)
    }

    /**
     * 应用内跳转的handle_success
     */
    fun traceHandleSuccessExposure(traceMap: MutableMap<String, Any>) {
        traceMap["alm_start_type"] = if (AppStartupTracker.isReady()) 0 else 1
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_handle_success_exposure", traceMap)
    }

    /**
     * 应用内跳转的 contains router 无效, 相当于 handle_error
     */
    fun traceContainsRouterResExposure(traceMap: MutableMap<String, Any>) {
        traceMap["app_link_handle_contains_router_result"] = false
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_contains_router_res_exposure", traceMap)
    }

    /**
     * 应用内跳转的 contains router 有效, 相当于 handle_success
     */
    fun traceContainsRouterSucExposure(traceMap: MutableMap<String, Any>) {
        // Both events below are sent with this same map, the contains_router_suc event first and
        // then will_landing.
        traceMap["app_link_handle_contains_router_result"] = true
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_contains_router_suc_exposure", traceMap)
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_will_landing_exposure", traceMap)
    }

    /*
     * 链接唤醒APP的handle
     */
    fun traceLinkWakeup(url: String?, traceMap: MutableMap<String, Any>, linkId: String? = null) {
        // 解析 UrlScheme 相关埋点参数
        val params = url?.let { parseQueryParams(it) }
        // 加入部分参数
        traceMap["alm_handler_link_id"] = linkId ?: generateTraceId()
        // params is null when url is null, so both lookups yield null and neither key is added;
        // blank values are skipped too.
        val applinkTraceId = params?.get("ibuApplinkTraceId")
        if (!applinkTraceId.isNullOrBlank()) {
            traceMap["ApplinkTraceId"] = applinkTraceId
        }
        val webVid = params?.get("web_vid")
        if (!webVid.isNullOrBlank()) {
            traceMap["web_vid"] = webVid
        }
        // The copy is what gets traced, while the caller's map keeps the added keys.
        val newTraceMap = traceMap.toMap()
        UBTMobileAgent.getInstance().trace("TPATThomePage_downloadGuide_link_wakeup_exposure", newTraceMap)
    }

    /*
     * 解析原始 deep_link中的 trace 参数
     */
    fun parseQueryParams(originalUrl: String): Map<String?, String?> {
        // Keys keep URL order; a repeated key overwrites the earlier value but keeps its first
        // position.
        val map: MutableMap<String?, String?> = LinkedHashMap()
        try {
            if (originalUrl.contains("?") && originalUrl.length > 1) {
                val queryUrlStr = originalUrl.substring(originalUrl.indexOf("?") + 1, originalUrl.length)
                // For 'a=1&&b=2&' the split gives a=1, an empty field and b=2 after the trailing
                // empty part is dropped; the empty field is skipped below.
                val fields = queryUrlStr.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                for (field in fields) {
                    if (!TextUtils.isEmpty(field)) {
                        val keyValue = arrayOfNulls<String>(2)
                        var index: Int

                        // Splits at the first '=' only, so 'x=a=b' gives key x and value 'a=b'.
                        // With no '=', both key and value stay null; '=v' stores v under a null
                        // key, and 'k=' stores k with a null value.
                        index = field.indexOf("=")
                        // 取key
                        if (index > 0 && index < field.length) {
                            keyValue[0] = field.substring(0, index)
                        }
                        // 取值
                        if (index + 1 > 0 && index + 1 < field.length) {
                            keyValue[1] = field.substring(index + 1, field.length)
                        }
                        // Without a charset, decoding uses the platform default and turns '+' into
                        // a space. A malformed escape throws and is caught below, which ends the
                        // loop and returns the pairs already collected.
                        map[keyValue[0]] = keyValue[1]?.let { URLDecoder.decode(it) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    fun trackInstallDeeplinkOpen(source: String, deeplink: String, duration: Long, error: String) {
        // Sends nothing unless AppBootUtil reports a new install.
        if (!AppBootUtil.isNewInstall()) {
            return
        }
        val attrMap = HashMap<String, Any>()
        attrMap["deeplinkSource"] = source
        attrMap["deeplink"] = deeplink
        attrMap["deeplinkTime"] = duration
        // The string "0" when SessionState is enabled, else "1".
        attrMap["installState"] = if (SessionState.isEnabled()) "0" else "1"
        // An empty error string leaves the key out.
        if (error.isNotEmpty()) {
            attrMap["error"] = error
        }
        UBTMobileAgent.getInstance().trace("install_deeplink_app_open", attrMap)
    }

    fun logAdjust(method: String, value: String?) {
        // The tag is the literal text "method", not the method argument.
        LogUtil.d("method", "value:$value")
        val params = HashMap<String, String?>()
        params["methodName"] = method
        params["value"] = value
        UbtUtil.debugTrace("D_TP_ADJUST_LOG", params)
    }

    fun logAttribution(method: String, attributionData: Map<String, Any?>) {
        val data: MutableMap<String, String> = LinkedHashMap()
        for ((key, rawValue) in attributionData) {
            // Null becomes an empty string and other values use toString. For example, {count=3,
            // x=null} becomes {"count":"3","x":""} in the JSON string.
            val value = rawValue?.toString() ?: ""
            data[key] = value
        }
        logAdjust(method, JSONObject(data).toString())
    }

    fun reportAllianceIds(allianceModel: TPUnionModel) {
        val map = HashMap<String, String>()
        // Null ids are sent as empty strings, so all four keys are present on every call.
        map["aid"] = allianceModel.getAllianceId() ?: ""
        map["sid"] = allianceModel.getSID() ?: ""
        map["ouid"] = allianceModel.getOUID() ?: ""
        map["ppcid"] = allianceModel.getPpcId() ?: ""
        UbtUtil.debugTrace("D_TP_aidsid_set", map)
    }
}
