/*
 * Records remote-package load results for CRN and Native pages under the shared load-result key.
 * Each instance holds a retry counter that callers raise through retryCountIncrease. Every result
 * logged afterwards carries that count, both in the map and as logMetric's numeric argument. The
 * counter is only ever increased, so it accumulates over the instance's lifetime. The public CRN
 * and Native methods fix the page type and pass everything else to the private builder.
 */
package ctrip.foundation.remote

import ctrip.foundation.util.UBTLogUtil

import kotlin.jvm.JvmOverloads

/**
 * Unlike the two objects, this is a class, because the retry count is per-instance state.
 */
class RemotePackageLoadTraceManager {
    /**重试次数*/
    private var mRetryCount = 0

    /**
     * 记录加载结果
     * @param pageType 页面类型
     * @param className native页面被调用时，页面或控制器的类名
     * @param productName 根据productName来定位页面
     * @param url 没有productName时，则使用url来定位页面
     * @param result 加载结果
     */
    private fun traceRemotePackageLoadResult(
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        result: Boolean,
        errorCode: Int?,
        errorMessage: String?
    ) {
        // A null identity field becomes an empty string, so every key is present.
        val traceMap: MutableMap<String, String> = mutableMapOf()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PAGE_TYPE] = pageType
        //native页面被调用时，页面或控制器的类名
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_CLASS_NAME] = className ?: ""
        //RN分包：RN页面根据productName来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_PRODUCT_NAME] = productName ?: ""
        //RN分包：没有productName时，使用url来定位RN页面
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_URL] = url ?: ""
        // The Boolean is logged as the string "true" or "false".
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_RESULT] = result.toString()
        // A null errorCode is logged as "0", the same as an explicit 0 or the CRN default.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_ERROR_CODE] =
            (errorCode ?: 0).toString()
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_ERROR_MESSAGE] = errorMessage ?: ""
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_LOAD_TYPE] =
            RemotePackageTraceConst.LOAD_TYPE_PAGE
        // In the map, a negative count is shown as "0". The numeric argument below passes
        // mRetryCount as it is. For example, after two increments both read 2.
        traceMap[RemotePackageTraceConst.TRACE_CONTENT_KEY_RETRY_COUNT] =
            if (mRetryCount >= 0) mRetryCount.toString() else "0"
        UBTLogUtil.logMetric(
            RemotePackageTraceConst.KEY_O_REMOTE_PACKAGE_LOAD_RESULT,
            mRetryCount,
            traceMap
        )
    }

    //每次分包资源进度加载失败，重试次数增加
    fun retryCountIncrease() {
        // Nothing here resets the count, so every later result event from this instance reports
        // the running total.
        mRetryCount++
    }

    //------------------------------CRN分包加载监听-------------------------------------------------

    /**
     * CRN分包加载监听
     * @param className native页面被调用时，页面或控制器的类名
     * @param productName 根据productName来定位RN页面
     * @param url 没有productName时，使用url来定位RN页面
     * @param result 分包结果
     * @param errorCode 分包错误码
     * @param errorMessage 分包错误信息
     */
    @JvmOverloads
    fun traceCRNRemotePackageLoadResult(
        className: String,
        productName: String?,
        url: String?,
        result: Boolean,
        errorCode: Int? = 0,
        errorMessage: String? = null
    ) {
        // @JvmOverloads generates Java overloads that let callers leave out errorMessage, or both
        // errorCode and errorMessage. A non-null className is passed into the builder's nullable
        // parameter.
        traceRemotePackageLoadResult(
            RemotePackageTraceConst.PAGE_TYPE_CRN,
            className,
            productName,
            url,
            result,
            errorCode,
            errorMessage
        )
    }
    //------------------------------CRN分包加载监听-------------------------------------------------

    //--------------------------------原生分包加载结果监听-----------------------------------------

    /**
     * 原生分包加载监听
     * @param className 页面类名
     * @param result 分包结果
     * @param errorMessage 分包错误
     */
    fun traceNativeRemotePackageLoadResult(
        className: String,
        result: Boolean,
        errorMessage: String?
    ) {
        // Native results always report errorCode 0, and productName and url are empty.
        traceRemotePackageLoadResult(
            RemotePackageTraceConst.PAGE_TYPE_NATIVE,
            className,
            null,
            null,
            result,
            0,
            errorMessage
        )
    }
    //--------------------------------原生分包加载结果监听-----------------------------------------
}
