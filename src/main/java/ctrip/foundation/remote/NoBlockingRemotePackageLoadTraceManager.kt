/*
 * Sends three metric events for the noBlocking loading path: check start, load failure and status.
 * Each method builds a new string map, always sets the page type to Native and the class name to
 * the SDK name plus "(noBlocking)", adds the caller's loadType, and logs it through
 * UBTLogUtil.logMetric under a key from RemotePackageTraceConst with 0 as the numeric argument.
 * The object holds no state, so the calls can come in any order.
 */
package ctrip.foundation.remote

import ctrip.foundation.util.UBTLogUtil

import kotlin.jvm.JvmStatic

/**
noBlocking分包加载埋点管理类
加载类型为noBlocking
 */
object NoBlockingRemotePackageLoadTraceManager {

    /**
     * The check-start event carries only page type, class name and load type; there are no result
     * or status fields.
     */
    @JvmStatic
    fun traceNoBlockingRemotePackageCheckStart(sdkName: String, loadType: String) {
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = RemotePackageTraceConst.PAGE_TYPE_NATIVE
        // For example, sdkName "foo" is logged as "foo(noBlocking)". This suffix is what separates
        // these events from page events that use the same keys.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = "$sdkName(noBlocking)"
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] = loadType

        UBTLogUtil.logMetric(RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_CHECK_START, 0, traceMap)
    }

    /**
     * This method reports only failures: result is always "false" and retry count is always "0". A
     * null or omitted errorMessage is logged as an empty string.
     */
    @JvmStatic
    fun traceNoBlockingRemotePackageLoadFail(sdkName: String, loadType: String, errorMessage: String? = null) {
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = RemotePackageTraceConst.PAGE_TYPE_NATIVE
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = "$sdkName(noBlocking)"
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_RESULT] = "false"
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_RETRY_COUNT] = "0"
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] = loadType
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_ERROR_MESSAGE] = errorMessage ?: ""
        // This is the same event key that RemotePackageLoadTraceManager uses for its results. Here
        // there is no errorCode, productName or url entry.
        UBTLogUtil.logMetric(RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_LOAD_RESULT, 0, traceMap)
    }

    /**
     * The status value is passed through unchecked. It is logged under the same key that
     * RemotePackageEffectiveTraceManager uses for page status.
     */
    @JvmStatic
    fun traceNoBlockingRemotePackageStatus(sdkName: String, loadType: String, status: String) {
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = RemotePackageTraceConst.PAGE_TYPE_NATIVE
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = "$sdkName(noBlocking)"
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_STATUS] = status
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] = loadType
        UBTLogUtil.logMetric(RemotePackageTraceConst.KEY_O_PAGE_REMOTE_PACKAGE_STATUS, 0, traceMap)
    }
}
