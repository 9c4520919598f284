/*
 * Forwards HTTP request and response details to Flipper components: an app console and an optional
 * reporter obtained from FlipperBusinessUtil. Each report method copies its nullable arguments
 * into a CTNetworkReporter info object and converts header maps with toHeaders. A missing
 * timestamp becomes 0. The console receives data only when it is enabled. The reporter receives it
 * whenever initHttpInfoReporter returns non-null.
 */
package network.report

import com.alibaba.fastjson.JSON
import ctrip.flipper.business.FlipperBusinessUtil
import ctrip.flipper.business.IHttpInfoReporter
import ctrip.flipper.format.CTNetworkReporter
import flipper.FlipperConsole

object HttpReportHelper {

    /**
     * True only when extInfo maps the suppression key to the string "1", so a numeric 1 does not
     * match. Any exception during the lookup yields false.
     */
    @JvmStatic
    fun isReportSuppressed(extInfo: Map<String, Any>?): Boolean = try {
        "1" == extInfo?.get("htl_not_report_service_info")
    } catch (e: Exception) {
        println(e)
        false
    }

    @JvmStatic
    fun reportRequest(
        requestId: String?,
        type: String?,
        serverCode: String?,
        timeStamp: Long?,
        headers: Map<String, String>?,
        method: String?,
        uri: String?,
        body: ByteArray?
    ) {
        val isReportToAppConsole = FlipperBusinessUtil.isAppConsoleEnable()
        val requestInfo = CTNetworkReporter.RequestInfo()
        // Fields are filled only when the console is on or a reporter exists. The reporter is
        // fetched again below before sending.
        if (isReportToAppConsole || FlipperBusinessUtil.initHttpInfoReporter() != null) {
            requestInfo.apply {
                this.requestId = requestId
                this.type = type
                this.serverCode = serverCode
                this.timeStamp = timeStamp ?: 0L
                this.headers = headers.toHeaders()
                this.method = method
                this.uri = uri
                this.body = body
            }
            if (isReportToAppConsole) {
                FlipperConsole.getInstance().onRequest(requestInfo)
            }
        }
        // Sent to the reporter whether or not the console is enabled. With no reporter, the method
        // ends after the console step.
        val reporter: IHttpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        reporter.reportHttpRequest(requestInfo)
    }

    @JvmStatic
    fun reportRequestImmediately(
        requestId: String?,
        type: String?,
        serverCode: String?,
        timeStamp: Long?,
        headers: Map<String, String>?,
        method: String?,
        uri: String?,
        body: ByteArray?
    ) {
        // Unlike reportRequest, this never notifies the console and builds nothing when no
        // reporter exists.
        val reporter: IHttpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        val requestInfo = CTNetworkReporter.RequestInfo().apply {
            this.requestId = requestId
            this.type = type
            this.serverCode = serverCode
            this.timeStamp = timeStamp ?: 0L
            this.headers = headers.toHeaders()
            this.method = method
            this.uri = uri
            this.body = body
        }
        reporter.reportHttpRequestImmediately(requestInfo)
    }

    @JvmStatic
    fun reportResponse(
        requestId: String?,
        type: String?,
        serverCode: String?,
        timeStamp: Long?,
        statusCode: Int?,
        extInfo: Map<String, Any>?,
        headers: Map<String, String>?,
        gatewayTime: String?,
        body: ByteArray?
    ) {
        val responseInfo = CTNetworkReporter.ResponseInfo()
        val isAppConsoleEnable = FlipperBusinessUtil.isAppConsoleEnable()
        if (isAppConsoleEnable || FlipperBusinessUtil.initHttpInfoReporter() != null) {
            responseInfo.apply {
                this.requestId = requestId
                this.type = type
                this.serverCode = serverCode
                this.timeStamp = timeStamp ?: 0L
                this.headers = headers.toHeaders()
                this.body = body
                // A null status is reported as -1, alongside the 0 default for a missing
                // timestamp.
                this.statusCode = statusCode ?: -1
                // extInfo is serialized to a JSON string with fastjson only when it is non-empty.
                // Otherwise the field keeps its default.
                if (extInfo != null && extInfo.isNotEmpty()) {
                    this.extInfo = JSON.toJSONString(extInfo)
                }
                this.gatewayTime = gatewayTime
            }
            if (isAppConsoleEnable) {
                FlipperConsole.getInstance().onResponse(responseInfo)
            }
        }
        val reporter: IHttpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        // Checked after the console step, so a suppressed response still reaches the console but
        // skips the reporter.
        if (isReportSuppressed(extInfo)) return
        reporter.reportHttpResponse(responseInfo)
    }

    /**
     * Turns each map entry into a Header in iteration order. A null or empty map yields an empty
     * list.
     */
    private fun Map<String, String>?.toHeaders(): List<CTNetworkReporter.Header> {
        if (this == null || isEmpty()) {
            return emptyList()
        }
        val headers = mutableListOf<CTNetworkReporter.Header>()
        entries.forEach { entry ->
            headers.add(
                CTNetworkReporter.Header(
                    entry.key,
                    entry.value
                )
            )
        }
        return headers
    }
}
