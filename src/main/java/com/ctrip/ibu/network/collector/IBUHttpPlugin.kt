/*
 * Converts one IbuNetworkPerformance record into a GodEye NetworkInfo and passes it to
 * GodEyeHelper.onNetworkEnd. report returns early when PatchProxy handles the call or when no
 * performance record is given. Otherwise it fills four things: extraInfo with the raw metric
 * fields, a summary and success flag, a timing breakdown, and an HttpContent. The HttpContent
 * carries the JSON request and response payloads taken from the attached IbuNetworkResult. The
 * request is always labelled POST, whatever the underlying call was.
 */
package com.ctrip.ibu.network.collector

import cn.hikyson.android.godeye.okhttp.HttpContent
import cn.hikyson.godeye.core.GodEyeHelper
import cn.hikyson.godeye.core.exceptions.UninstallException
import cn.hikyson.godeye.core.internal.modules.network.NetworkInfo
import cn.hikyson.godeye.core.internal.modules.network.NetworkTime

import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.network.collector.IbuNetworkPerformanceCollector.IbuNetworkPerformance
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.utility.JsonUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUHttpPlugin : NetworkPerformanceReporter {

    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun report(ibuRequest: IbuRequest.Real?, ibuNetworkPerformance: IbuNetworkPerformance?) {
        if (PatchProxy.proxy(arrayOf(ibuRequest,ibuNetworkPerformance), this, changeQuickRedirect, false, 16990, arrayOf<Class<*>>(IbuRequest.Real::class.java, IbuNetworkPerformance::class.java)).isSupported) {
            return
        }
        if (ibuNetworkPerformance == null) {
            return
        }
        val networkInfo = NetworkInfo()
        networkInfo.extraInfo = mapOf(
                "serviceCode" to ibuNetworkPerformance.serviceCode,
                "businessKey" to ibuNetworkPerformance.businessKey,
                "url" to ibuNetworkPerformance.url,
                "reqProtocol" to ibuNetworkPerformance.reqProtocol,
                "respProtocol" to ibuNetworkPerformance.respProtocol,
                "respHeaders" to ibuNetworkPerformance.respHeaders,

                "startTimestamp" to ibuNetworkPerformance.startTimestamp,
                "queueMillis" to ibuNetworkPerformance.queueMillis,
                "rttMillis" to ibuNetworkPerformance.rttMillis,
                "serializeMillis" to ibuNetworkPerformance.serializeMillis,
                "deserializeMillis" to ibuNetworkPerformance.deserializeMillis,
                "totalMillis" to ibuNetworkPerformance.totalMillis,

                "requestSizeBytes" to ibuNetworkPerformance.requestSizeBytes,
                "responseSizeBytes" to ibuNetworkPerformance.responseSizeBytes,

                "resultCode" to ibuNetworkPerformance.resultCode,
                "resultMessage" to ibuNetworkPerformance.resultMessage,
                "responseOrigin" to ibuNetworkPerformance.responseOrigin,

                "retryCount" to ibuNetworkPerformance.retryCount,
                "connectionRetryCount" to ibuNetworkPerformance.connectionRetryCount,
                "networkTypeStart" to ibuNetworkPerformance.networkTypeStart,
                "networkTypeEnd" to ibuNetworkPerformance.networkTypeEnd,

                "reqSerialType" to ibuNetworkPerformance.reqSerialType,
                "respSerialType" to ibuNetworkPerformance.respSerialType,

                "callPerformanceList" to ibuNetworkPerformance.callPerformanceList
        )
        networkInfo.summary = "[IbuNetworkClient] POST " + ibuNetworkPerformance.url
        // Success means resultCode equals the string "200" exactly, so null or "0" both give
        // false.
        networkInfo.isSuccessful = "200" == ibuNetworkPerformance.resultCode
        // A null result message is stored as an empty string.
        networkInfo.message = ibuNetworkPerformance.resultMessage ?: ""

        networkInfo.networkTime = NetworkTime()
        networkInfo.networkTime.totalTimeMillis = ibuNetworkPerformance.totalMillis
        // linkedMapOf keeps insertion order, so the phases are listed as queue, serialize,
        // deserialize, then rtt.
        networkInfo.networkTime.networkTimeMillisMap = linkedMapOf(
                "queueTime" to ibuNetworkPerformance.queueMillis,
                "serializeTime" to ibuNetworkPerformance.serializeMillis,
                "deserializeTime" to ibuNetworkPerformance.deserializeMillis,
                "rttMillis" to ibuNetworkPerformance.rttMillis)

        networkInfo.networkContent = HttpContent()
        (networkInfo.networkContent as HttpContent).let {
            // Request headers are not recorded; an empty map is set instead.
            it.httpRequest.headers = HashMap()

            it.httpRequest.method = "POST"
            it.httpRequest.url = ibuNetworkPerformance.url
            it.httpRequest.protocol = ibuNetworkPerformance.reqProtocol

            // The cast throws ClassCastException when ibuNetworkResult is null or of another type,
            // and nothing here catches it.
            val serviceResponse = ibuNetworkPerformance.ibuNetworkResult as IbuNetworkResult<*>
            // The payload is the JSON of the request payload plus a trailer naming the serializer,
            // for example "{...}\n\nSerialize by" followed by reqSerialType.
            it.httpRequest.payload = JsonUtil.toJson(serviceResponse.request.payload) + "\n\nSerialize by " + ibuNetworkPerformance.reqSerialType

            // A null code gives 0 and "200" gives 200. A non-numeric code throws
            // NumberFormatException out of report.
            it.httpResponse.code = ibuNetworkPerformance.resultCode?.toInt() ?: 0
            it.httpResponse.message = ibuNetworkPerformance.resultMessage ?: ""
            it.httpResponse.protocol = ibuNetworkPerformance.respProtocol
            it.httpResponse.headers = ibuNetworkPerformance.respHeaders
            it.httpResponse.payload = JsonUtil.toJson(serviceResponse.response.payload) + "\n\nDeserialize by " + ibuNetworkPerformance.respSerialType
        }

        try {
            // Only an UninstallException from GodEye is swallowed; any other exception reaches the
            // caller.
            GodEyeHelper.onNetworkEnd(networkInfo)
        } catch (ignore: UninstallException) {
        }
    }
}
