/*
 * Reports the outcome of loading a CRN remote package as o_remote_package_load_result, along with
 * a retry counter held per instance. Callers raise the counter with incrementRetryCount before
 * reporting. Both public report methods go through logLoadResult, which has pageType fixed to CRN.
 */
package app.packagelog

import ctrip.foundation.util.UBTLogUtil

class PackageLoadMetrics {

    /**
     * Nothing in this class resets the counter, so an instance reused for several loads keeps
     * adding to it.
     */
    private var retryCount = 0

    fun incrementRetryCount() {
        retryCount++
    }

    @JvmOverloads
    fun reportResult(traceId: Long, className: String, productName: String?, url: String?, result: Boolean, errorCode: Int?) {
        reportLoadResult(traceId, className, productName, url, result, errorCode)
    }

    private fun logLoadResult(
        traceId: Long,
        pageType: String,
        className: String?,
        productName: String?,
        url: String?,
        result: Boolean,
        errorCode: Int?,
        errorMessage: String?
    ) {
        if (!TraceSampler.isSampled(traceId)) return
        val payload = linkedMapOf<String, String>()
        payload["pageType"] = pageType
        payload["className"] = className.orEmpty()
        payload["productName"] = productName.orEmpty()
        // Unlike in CrnPackageMetrics, the url is sent as given, without formatUrlStr.
        payload["url"] = url.orEmpty()
        payload["result"] = result.toString()
        // A null errorCode is sent as "0", which matches reportLoadResult's default of 0.
        payload["errorCode"] = errorCode?.toString() ?: "0"
        payload["errorMessage"] = errorMessage.orEmpty()
        payload["loadType"] = "page"
        payload["traceId"] = traceId.toString()
        payload["retryCount"] = if (retryCount >= 0) retryCount.toString() else "0"
        // The retry count is also the metric's numeric value; for example, two increments give
        // value 2 and retryCount "2".
        UBTLogUtil.logMetric("o_remote_package_load_result", retryCount, payload)
    }

    @JvmOverloads
    fun reportLoadResult(
        traceId: Long = 0,
        className: String,
        productName: String?,
        url: String?,
        result: Boolean,
        errorCode: Int? = 0,
        errorMessage: String? = null,
    ) {
        logLoadResult(traceId, "CRN", className, productName, url, result, errorCode, errorMessage)
    }

}
