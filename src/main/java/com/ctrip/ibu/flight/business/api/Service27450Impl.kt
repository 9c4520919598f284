/*
 * Sends one insurance product search request and returns the decoded response as a Result. The
 * request head arrives as JSON text and is parsed with the default Gson, while the flight info and
 * platform pass through unchanged. The query condition pairs the caller's insurance details with
 * an "Insurance" product type. Sending follows the same builder, retry and trace setup as the
 * X-list search, with callOrThrow suspending until the response arrives.
 */
package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jrequest.XProductSearchRequest
import com.ctrip.ibu.flight.business.jresponse.XProductSearchResponse
import com.ctrip.ibu.flight.business.network.AbsFltBaseRequestPayload
import com.ctrip.ibu.flight.business.network.FlightRequestHead
import com.ctrip.ibu.flight.business.network.orEmpty
import com.ctrip.ibu.flight.business.network.fillFlightWhiteTestHttpHeader
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant
import com.ctrip.ibu.framework.common.coroutines.callOrThrow
import com.ctrip.ibu.network.request.IbuRequest
import com.ctrip.ibu.utility.JsonUtil
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CancellationException

object Service27450Impl : Service27450 {
    private const val SERVICE_CODE = "27450"

    override suspend fun xProductSearch(platform: String?, headJson: String?, flightInfo: XProductSearchRequest.FlightInfo?, insuranceSpecific: XProductSearchRequest.QueryCondition.InsuranceSpecific?): Result<XProductSearchResponse> {
        val payload = XProductSearchRequest(
                headJson?.let {
                    runCatching { JsonUtil.getDefaultGson().fromJson<FlightRequestHead>(it, object : TypeToken<FlightRequestHead>() {}.type) }.getOrNull()
                }.orEmpty(),
                flightInfo,
                XProductSearchRequest.QueryCondition(insuranceSpecific = insuranceSpecific,
                        productTypeList = listOf("Insurance")),
                platform,
        )

        val retryPolicy = FltNetWorkConstant.getDefaultRetryPolicy()
        val extraTraceData = emptyMap<String, Any>()
        // Cancellation is rethrown so the calling coroutine is cancelled; any other failure becomes a failed Result
        return try {
            // Tags the trace data with the API name; entries from extraTraceData are added after
            // it and could replace it.
            val traceData = buildMap<String, Any> {
                put("api_name", "XProductSearch")
                putAll(extraTraceData)
            }.toMutableMap()
            val request = IbuRequest.Builder()
                    .serviceCode(SERVICE_CODE)
                    .businessKey("XProductSearch")
                    .protocol(null)
                    .payload(payload)
                    .cachePolicy(null)
                    .retryPolicy(retryPolicy)
                    .responseClass(XProductSearchResponse::class.java)
                    .appendTag("ibu.network.enable.request.no.waiting", true)
                    .appendTag("ibu.network.performance.extra.trace.datas", traceData)
                    .urlGenerator(AbsFltBaseRequestPayload.fltUrlGenerator)
                    .fillFlightWhiteTestHttpHeader()
                    .build()
            val responsePayload: XProductSearchResponse? = request.callOrThrow()
            // A null response becomes an IllegalStateException from checkNotNull, which is caught
            // below and returned as a failed Result rather than thrown.
            Result.success(checkNotNull(responsePayload) { "responsePayload is null, request: $request" })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
