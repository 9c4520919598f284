/*
 * Builds network request and response records from loose, nullable arguments and hands them to the
 * HTTP reporter obtained from FlipperBusinessUtil.initHttpInfoReporter. Each public method fetches
 * the reporter first and quits silently if it is null, so no record is built when reporting is
 * unavailable. Header maps are turned into Header lists, missing timestamps become 0, and the two
 * request methods differ only in which reporter call receives the record.
 */
package ctrip.flipper.business

import com.alibaba.fastjson.JSON
import ctrip.flipper.format.CTNetworkReporter

object FlipperNetworkReportUtil {

    /**
     * map转换为list<header>
     */
    private fun convertHeader(headers: Map<String, String>?): List<CTNetworkReporter.Header> {
        // Null and empty maps both give an empty list, so the record never gets a null header
        // list.
        if (headers.isNullOrEmpty()) return emptyList()
        val list = ArrayList<CTNetworkReporter.Header>()
        headers.forEach {
            list.add(CTNetworkReporter.Header(it.key, it.value))
        }
        return list
    }

    @JvmStatic
    fun reportRequest(
        requestId: String?, type: String?, serverCode: String?, timeStamp: Long?,
        headers: Map<String, String>?, method: String?, uri: String?, body: ByteArray?
    ) {
        val httpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        val requestInfo = CTNetworkReporter.RequestInfo()
        requestInfo.requestId = requestId
        requestInfo.type = type
        requestInfo.serverCode = serverCode
        requestInfo.timeStamp = timeStamp ?: 0
        requestInfo.headers = convertHeader(headers)
        requestInfo.method = method
        requestInfo.uri = uri
        requestInfo.body = body
        httpInfoReporter.reportHttpRequest(requestInfo)
    }

    @JvmStatic
    fun reportRequestImmediately(
        requestId: String?, type: String?, serverCode: String?, timeStamp: Long?,
        headers: Map<String, String>?, method: String?, uri: String?, body: ByteArray?
    ) {
        val httpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        val requestInfo = CTNetworkReporter.RequestInfo()
        requestInfo.requestId = requestId
        requestInfo.type = type
        requestInfo.serverCode = serverCode
        requestInfo.timeStamp = timeStamp ?: 0
        requestInfo.headers = convertHeader(headers)
        requestInfo.method = method
        requestInfo.uri = uri
        requestInfo.body = body
        // Same fields as reportRequest; only the reporter entry point differs.
        httpInfoReporter.reportHttpRequestImmediately(requestInfo)
    }

    @JvmStatic
    fun reportResponse(
        requestId: String?, type: String?, serverCode: String?, timeStamp: Long?,
        statusCode: Int?, extInfo: Map<String, Any>?, headers: Map<String, String>?,
        gatewayTime: String?, body: ByteArray?
    ) {
        val httpInfoReporter = FlipperBusinessUtil.initHttpInfoReporter() ?: return
        val responseInfo = CTNetworkReporter.ResponseInfo()
        responseInfo.requestId = requestId
        responseInfo.type = type
        responseInfo.serverCode = serverCode
        responseInfo.timeStamp = timeStamp ?: 0
        responseInfo.headers = convertHeader(headers)
        responseInfo.body = body
        // A missing status code is recorded as -1, which is distinct from the 200 HTTP success
        // code.
        responseInfo.statusCode = statusCode ?: -1
        // extInfo is serialized to a JSON string with fastjson only when it has entries; otherwise
        // the field is left at its default.
        if (!extInfo.isNullOrEmpty()) {
            responseInfo.extInfo = JSON.toJSONString(extInfo)
        }
        responseInfo.gatewayTime = gatewayTime
        httpInfoReporter.reportHttpResponse(responseInfo)
    }
}
