/*
 * Rewrites a URL for the flight list page on the rn_ibu_flight_shopping bundle so that it targets
 * rn_xtaro_flight_shopping with CRNModuleName xtaro-flight-shopping, and returns any other URL
 * unchanged. process is the entry point. It calls toXTaroUrlOrThrow, which checks the URL with
 * isFlightListPage and then rebuilds the Uri. process logs the result as a dev trace, or, if
 * anything throws, logs the error and returns the input.
 */
package com.ctrip.ibu.flight.tools.helper

import android.net.Uri
import ctrip.foundation.util.UBTLogUtil
import kotlin.jvm.JvmStatic

object FltXTaroSwitchHelper {

    @JvmStatic
    fun process(url: String): String {
        var result = url
        try {
            val xTaroUrl = toXTaroUrlOrThrow(url)
            traceResult(beforeUrl = url, afterUrl = xTaroUrl)
            // A null from toXTaroUrlOrThrow means the URL is not the list page, so the original is
            // kept.
            result = xTaroUrl ?: result
        } catch (e: Throwable) {
            traceError(beforeUrl = url, error = e)
        }
        return result
    }

    /**
     * For example, "/rn_ibu_flight_shopping/_crn_config?CRNModuleName=shoppingpage&CRNType=1"
     * passes through the CRNType branch. Adding "&initialPage=ListPage" also passes, because the
     * comparison ignores case. "&initialPage=cabinPage" fails.
     */
    private fun isFlightListPage(uri: Uri): Boolean {
        val firstPath =
            uri.pathSegments.firstOrNull() ?: return false
        if (firstPath != PATH_RN_IBU_FLIGHT_SHOPPING) return false
        val moduleName =
            uri.getQueryParameter(KEY_CRNModuleName) ?: return false
        if (moduleName != "shoppingpage") return false
        val initialPage = uri.getQueryParameter(KEY_initialPage)
        if (initialPage.isNullOrEmpty()) { // 兼容CRNType模式
            val crnType = uri.getQueryParameter(KEY_CRNType)
                ?.toIntOrNull() ?: return false
            if (crnType != CRNType_single) return false
        } else { // initialPage模式
            if (!initialPage.equals("listpage", true)) return false
        }
        return true
    }

    private fun toXTaroUrlOrThrow(url: String): String? {
        val uri = Uri.parse(url)
        if (!isFlightListPage(uri)) return null
        // replace changes every occurrence in the path. For example,
        // "/rn_ibu_flight_shopping/_crn_config" becomes "/rn_xtaro_flight_shopping/_crn_config".
        val path = uri.path
            ?.replace(
                PATH_RN_IBU_FLIGHT_SHOPPING,
                PATH_RN_XTARO_FLIGHT_SHOPPING
            )
        // Repeated query keys keep all of their values. CRNModuleName is then overwritten with the
        // single xtaro value.
        val queryMap = buildMap {
            putAll(uri.queryParameterNames.associateWith { uri.getQueryParameters(it) })
            put(KEY_CRNModuleName, listOf(VALUE_XTARO_FLIGHT_SHOPPING))
        }
        // The query is cleared and rebuilt from the map, while buildUpon keeps the scheme,
        // authority and fragment of the input.
        return uri.buildUpon().path(path).clearQuery().apply {
            queryMap.forEach { (key, values) ->
                values.forEach { value -> appendQueryParameter(key, value) }
            }
        }.build().toString()
    }

    private fun traceError(beforeUrl: String, error: Throwable) {
        trace(TraceKey_Error) {
            it["beforeUrl"] = beforeUrl
            it["error"] = error.stackTraceToString()
        }
    }

    private fun traceResult(beforeUrl: String, afterUrl: String?) {
        trace(TraceKey_Result) {
            it["beforeUrl"] = beforeUrl
            it["afterUrl"] = afterUrl
            it["switchInfo"] = hasSwitch
        }
    }

    private inline fun trace(
        key: String,
        block: (MutableMap<String, Any?>) -> Unit
    ) {
        // Entries with null values are dropped before logging, so a null afterUrl does not appear
        // in the result trace.
        val map = buildMap<String, Any?> { block(this) }
        val traceMap = map.filterValues { it != null }.toMutableMap()
        UBTLogUtil.logDevTrace(key, traceMap)
    }

    private const val TraceKey_Error = "dev_flt_xtaro_switch_error"
    private const val TraceKey_Result = "dev_flt_xtaro_switch_result"
    private const val KEY_CRNModuleName = "CRNModuleName"
    private const val KEY_CRNType = "CRNType"
    private const val CRNType_single = 1
    private const val KEY_initialPage = "initialPage"
    private const val VALUE_XTARO_FLIGHT_SHOPPING = "xtaro-flight-shopping"
    private const val PATH_RN_XTARO_FLIGHT_SHOPPING = "rn_xtaro_flight_shopping"
    private const val PATH_RN_IBU_FLIGHT_SHOPPING = "rn_ibu_flight_shopping"
    /**
     * Sent as switchInfo in every result trace, where its value is always true.
     */
    private const val hasSwitch = true
}
