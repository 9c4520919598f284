/*
 * Builds and sends deep-link tracking events and edits URL query strings so they carry link tags.
 * A wake-up event records its source type in aidSource, the only mutable state here. Later steps
 * pass link id, wake-up tag and trace id along in Bundles built by getLinkInfoFromUrl, which
 * willLandingPage reads back, and landingSuccess reports the final page. getQueryMap is the shared
 * query parser behind the filters, the parameter insertion and the event payloads. addQueryParams
 * leaves short links, blacklisted hosts and URLs that already carry the key untouched.
 */
package com.ctrip.ibu.framework.router.routertools.trace

import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.ctrip.ibu.framework.common.trace.entity.PVExtras
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher
import com.ctrip.ubt.mobile.UBTMobileAgent

import ctrip.android.service.mobileconfig.CtripMobileConfigManager

import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

object IBURouterDeepLinkTrace {
    /**
     * Written only by appWakeUpTraceHandler; it stays null until that runs, and is set to null
     * when the trace map has no String source type.
     */
    var aidSource: String? = null

    private fun generateLinkId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     *  上报唤醒埋点，并把来源类型记录到aidSource
     */
    fun appWakeUpTraceHandler(url:String?, traceMap: MutableMap<String, Any?>, linkId: String? = null){
        val queryMap = if (url != null)  getQueryMap(url ) else null

        // Also mutates the caller's map; a fresh random UUID is used when no link id is given.
        traceMap["ibu_alm_handler_link_id"] = linkId ?: generateLinkId()
        traceMap["ibuApplinkTraceId"] = queryMap?.get("ibuApplinkTraceId")
        // The snapshot is taken after both entries are set, so the sent event and aidSource see
        // the same values.
        val trace = traceMap.toMap()
        UBTMobileAgent.getInstance().trace("ibu_app_link_wakeup", trace)
        aidSource = trace["ibu.alm.source.type"] as? String
    }

    fun willLandingPage(params: Bundle?) {
        if (params == null) return
        val originalUrl = params.getString(IBURouterDispatcher.URL_KEY)
        if (originalUrl == null) return
        val linkId = params.getString(IBURouterDispatcher.LINK_ID_KEY)
        val wakeUp = params.getString(IBURouterDispatcher.LINK_KEY)
        var traceId: String?
        val trace: Map<String, Any?>
        // With both ids already in params they are sent directly; otherwise the values are
        // recovered from the original URL's own query.
        if (linkId != null && wakeUp != null) {
            traceId = params.getString(IBURouterDispatcher.TRACE_ID_KEY)
            trace = mapOf(
                "ibuApplinkTraceId" to traceId,
                "ibu_alm_handler_link_id" to linkId,
                "ibu_alm_handler_result_link" to originalUrl,
                "ibu.alm.source.type" to wakeUp
            )
        } else {
            // A URL without the wake-up tag text anywhere is not a tracked link, so nothing is
            // sent.
            if (!originalUrl.contains(IBURouterDispatcher.LINK_KEY)) return
            // Malformed percent escapes fall back to the raw URL rather than aborting the event.
            val urlDecodedOriginalUrl = try { URLDecoder.decode(originalUrl, "UTF-8") } catch (e: IllegalArgumentException) { originalUrl }
            val querys = getQueryMap(urlDecodedOriginalUrl)
            traceId = querys["ibuApplinkTraceId"]
            val oldLinkId = querys[IBURouterDispatcher.LINK_ID_KEY]
            val oldOriginalUrl = querys[IBURouterDispatcher.URL_KEY]
            // The link id and result link come from the URL, but the source type still comes from
            // params and may be null here.
            trace = mapOf(
                "ibuApplinkTraceId" to traceId,
                "ibu_alm_handler_link_id" to oldLinkId,
                "ibu_alm_handler_result_link" to oldOriginalUrl,
                "ibu.alm.source.type" to wakeUp
            )
        }

        UBTMobileAgent.getInstance().trace("ibu_app_link_will_landing", trace)
    }

    fun landingSuccess(
        linkId: String?,
        wakeupTag: String?,
        traceId: String?,
        pageVisitID: Int? = 0,
        pageID: String?
    ) {
        // Both ids are required; the trace id and page fields may be null.
        if (linkId == null || wakeupTag == null) {
            return
        }

        // The default page visit id of 0 is sent as "0"; a null one stays null.
        val trace = mapOf(
            "ibuApplinkTraceId" to traceId,
            "ibu_alm_handler_link_id" to linkId,
            "ibu.alm.source.type" to wakeupTag,
            "PVSpecify" to pageVisitID?.toString(),
            "pageid" to pageID
        )

        UBTMobileAgent.getInstance().trace("ibu_app_link_landing_success", trace)
    }


    private const val MOBILE_CONFIG_KEY = "blackList"
    private const val MOBILE_CONFIG_URL_BLACK_LIST = "IBUDeeplinkTagJointUrlBlackList"

    /**
     * Returns true when any query segment has neither a key nor a value, which getQueryMap yields
     * for a bare segment such as ?abc or for a lone '='; such URLs are left unchanged.
     */
    private fun shortLinkFilter(url: String): Boolean{
        if (url.isEmpty()) return false
        if (url.contains("?")){
            val linkQueryMap: Map<String?, String?> = getQueryMap(url)
            for ((key, value) in linkQueryMap) {
                if (key == null && value == null){
                    return true
                }
            }
        }
        return false
    }

    private fun specifyUrlCargoConfigBlackListFilter(originalUrl: String): Boolean{
        val defaultBlackList = listOf("t.cn", "t.ctrip.cn" , "t.ctrip.com", "t.trip.com")
        var blackList = defaultBlackList

        // Reads field blackList of config category url_query_blacklist as a JSON string array; if
        // the category is missing, a failure event is sent and the built-in short-link host list
        // is used.
        val mobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("url_query_blacklist")
        if (mobileConfigModel == null) {
            val trace = HashMap<String, Any?>()
            UBTMobileAgent.getInstance().trace("key.ibu.applink.blacklist.read.failed", trace)
        } else {
            blackList = JSON.parseArray(mobileConfigModel.configJSON()["blackList"].toString(), String::class.java)
        }

        // Plain substring match anywhere in the URL, including the path and query.
        blackList?.forEach { section ->
            if (originalUrl.contains(section)) {
                return true
            }
        }

        return false
    }

    fun addQueryParams(originalUrl: String, key: String, value: String): String {
        try {
            // Any exception from the filters or parsing returns the URL unchanged.
            if (shortLinkFilter(originalUrl)) return originalUrl
            if (specifyUrlCargoConfigBlackListFilter(originalUrl)) return originalUrl
            if (originalUrl.length <= 1) return originalUrl
            val linkQueryMap = getQueryMap(originalUrl)
            // A key already present with a non-null value is kept; one present with an empty
            // value, as in linkid=, does not count as present.
            if (null != linkQueryMap[key]) return originalUrl
        } catch (e: Exception) {
            e.printStackTrace()
            return originalUrl
        }
        // The value is inserted as given, without URL encoding.
        val kvPair = "$key=$value"
        val targetUrl: String = if (originalUrl.contains("?")) {
            val buffer = StringBuffer(originalUrl)
            val index = originalUrl.indexOf("?") + 1
            // Inserts after the first '?', so p?x=1 with key linkid and value L becomes
            // p?linkid=L&x=1; without a '?' it becomes p?linkid=L.
            buffer.insert(index, "$kvPair&")
            buffer.toString()
        } else if (!originalUrl.contains("?")) {
            "$originalUrl?$kvPair"
        } else {
            originalUrl
        }
        return targetUrl
    }

    fun getLinkInfoFromUrl(url: String?): Bundle {
        val bundle = Bundle()
        // Null or empty input gives an empty Bundle; otherwise query keys that are missing are
        // stored as null next to the full URL.
        url ?: return bundle
        if (url.isEmpty()) {
            return bundle
        }
        val querys = getQueryMap(url)
        val linkId = querys[IBURouterDispatcher.LINK_ID_KEY]
        val wakeUp = querys[IBURouterDispatcher.LINK_KEY]
        val traceId = querys[IBURouterDispatcher.TRACE_ID_KEY]
        bundle.putString(IBURouterDispatcher.URL_KEY, url)
        bundle.putString(IBURouterDispatcher.LINK_ID_KEY, linkId)
        bundle.putString(IBURouterDispatcher.LINK_KEY, wakeUp)
        bundle.putString(IBURouterDispatcher.TRACE_ID_KEY, traceId)
        return bundle
    }

    fun getQueryMap(originalUrl: String): Map<String?, String?> {
        val map: MutableMap<String?, String?> = LinkedHashMap()
        try {
            if (!originalUrl.contains("?") || originalUrl.length <= 1) {
                return map
            }
            // Everything after the first '?' is parsed; a '#' fragment stays part of the last
            // value.
            var str = originalUrl.substring(originalUrl.indexOf("?") + 1, originalUrl.length)
            val linkQueryArray = str.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (linkStr in linkQueryArray) {
                if (TextUtils.isEmpty(linkStr)) continue

                var index = linkStr.indexOf("=")
                var array = arrayOfNulls<String>(2)
                // A leading '=' or no '=' leaves the key null; after index++, a trailing '=' or no
                // '=' leaves the value null. So a=1 gives a to 1, a= gives a to null, and abc
                // gives null to null.
                if (index > 0 && index < linkStr.length) {
                    array[0] = linkStr.substring(0, index)
                }
                index++
                if (index > 0 && index < linkStr.length) {
                    array[1] = linkStr.substring(index, linkStr.length)
                }
                // Later duplicates overwrite earlier ones, and only values are percent-decoded,
                // with '+' turned into a space.
                map[array[0]] = array[1]?.let { URLDecoder.decode(it) }
            }
        } catch (e: Exception) {
            // An error, such as a bad escape in a value, ends parsing and returns the pairs read
            // so far.
            e.printStackTrace()
        }
        return map
    }

    fun putLinkInfoToUrl(originalUrl: String, linkId: String, source: String): String {
        // Both insertions go right after the '?', so the source tag ends up before the link id.
        val newUrl = addQueryParams(originalUrl, IBURouterDispatcher.LINK_ID_KEY, linkId)
        return addQueryParams(newUrl, IBURouterDispatcher.LINK_KEY, source)
    }

    fun tracePageView(pvExtras: PVExtras?, wakeupTag: String?): PVExtras {
        val objectMap = HashMap<String, Any?>()
        // The tag is stored even when null.
        objectMap["ibuwakeuptag"] = wakeupTag
        // A null pvExtras is replaced by a new PVExtras, and that is what gets returned.
        val extras = pvExtras ?: PVExtras()
        extras.putObjectMap(objectMap)
        return extras
    }

}
