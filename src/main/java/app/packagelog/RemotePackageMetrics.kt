/*
 * Sends package metrics for Native SDKs that load without blocking, with one event per method.
 * Each event is gated by TraceSampler and built as an ordered map of strings. Unlike the page
 * helpers, the caller supplies loadType instead of the fixed "page", and no url, productName or
 * buildID is sent.
 */
package app.packagelog

import ctrip.foundation.util.UBTLogUtil

/**
 * 远程包加载相关 UBT 上报。
 *
 * 固定事件：
 * - o_remote_package_check_start
 * - o_remote_package_load_result
 * - o_page_remote_package_status
 *
 * className 统一带 "(noBlocking)" 后缀。
 */
object RemotePackageMetrics {

    private const val REMOTE_PACKAGE_CHECK_START = "o_remote_package_check_start"
    private const val REMOTE_PACKAGE_LOAD_RESULT = "o_remote_package_load_result"
    private const val REMOTE_PACKAGE_STATUS = "o_page_remote_package_status"
    private const val PAGE_TYPE_NATIVE = "Native"

    @JvmStatic
    @JvmOverloads
    fun logCheckStart(traceId: Long, sdkName: String, loadType: String) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = PAGE_TYPE_NATIVE
        // For example, sdkName "map" becomes className "map(noBlocking)", and all three methods
        // build className the same way.
        payload["className"] = "$sdkName(noBlocking)"
        payload["loadType"] = loadType
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric(REMOTE_PACKAGE_CHECK_START, 0, payload)
    }

    @JvmStatic
    @JvmOverloads
    fun logLoadResult(traceId: Long, sdkName: String, loadType: String, errorMessage: String?) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = PAGE_TYPE_NATIVE
        payload["className"] = "$sdkName(noBlocking)"
        // result 与 retryCount 固定上报
        payload["result"] = "false"
        payload["retryCount"] = "0"
        payload["loadType"] = loadType
        // Because result is always "false", this method records only failures, and a null
        // errorMessage is sent as an empty string.
        payload["errorMessage"] = errorMessage.orEmpty()
        payload["traceId"] = traceId.toString()
        // The value here is 0, while PackageLoadMetrics sends its retry count as the value for the
        // same event name.
        UBTLogUtil.logMetric(REMOTE_PACKAGE_LOAD_RESULT, 0, payload)
    }

    @JvmStatic
    @JvmOverloads
    fun logPackageStatus(traceId: Long, sdkName: String, loadType: String, status: String) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = PAGE_TYPE_NATIVE
        payload["className"] = "$sdkName(noBlocking)"
        // The status string is sent as given, together with the caller's loadType.
        payload["status"] = status
        payload["loadType"] = loadType
        payload["traceId"] = traceId.toString()
        UBTLogUtil.logMetric(REMOTE_PACKAGE_STATUS, 0, payload)
    }
}
