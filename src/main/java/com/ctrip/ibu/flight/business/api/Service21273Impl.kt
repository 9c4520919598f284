/*
 * Builds and sends one network request that searches insurance products for a package booking, and
 * returns the decoded response wrapped in a Result. The insured period and guarantee days go into
 * an InsuranceSpecific inside the query condition. The caller's token and the group key and
 * shopping id from the package parameters travel alongside them. The request is assembled through
 * IbuRequest.Builder with the default retry policy and a trace tag naming the API, then awaited
 * with callOrThrow.
 */
package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jmodel.InsuranceSpecific
import com.ctrip.ibu.flight.business.jmodel.OneXQueryCondition
import com.ctrip.ibu.flight.business.jrequest.FlightXListSearchRequest
import com.ctrip.ibu.flight.business.jresponse.FlightXListSearchResponse
import com.ctrip.ibu.flight.business.model.FlightPackageSearchParams
import com.ctrip.ibu.flight.business.network.AbsFltBaseRequestPayload
import com.ctrip.ibu.flight.business.network.FlightRequestHead
import com.ctrip.ibu.flight.business.network.fillFlightWhiteTestHttpHeader
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant
import com.ctrip.ibu.framework.common.coroutines.callOrThrow
import com.ctrip.ibu.network.request.IbuRequest
import java.util.concurrent.CancellationException
import org.joda.time.LocalDate

object Service21273Impl : Service21273 {

    private const val SERVICE_CODE = "21273"

    override suspend fun xListSearch(
            token: String,
            packageParams: FlightPackageSearchParams,
            startDate: LocalDate,
            endDate: LocalDate,
            jpInsuranceDays: Int
    ): Result<FlightXListSearchResponse> {
        // Both bounds are formatted as year-month-day text with the Joda pattern, and
        // jpInsuranceDays is passed through unchanged as the optional guarantee period.
        val insuranceSpecific = InsuranceSpecific().apply {
            underWriteStartTime = startDate.toString("yyyy-MM-dd")
            underWriteEndTime = endDate.toString("yyyy-MM-dd")
            optionalGuaranteePeriod = jpInsuranceDays
        }
        val payload = FlightXListSearchRequest(
                FlightRequestHead(),
                arrayListOf("Insurance"),
                OneXQueryCondition().apply { this.insuranceSpecific = insuranceSpecific },
                token,
                packageParams.productKeyInfoType.groupKey,
                packageParams.productKeyInfoType.shoppingId,
        )

        val retryPolicy = FltNetWorkConstant.getDefaultRetryPolicy()
        val extraTraceData = emptyMap<String, Any>()
        // Cancellation is rethrown so the calling coroutine is cancelled; any other failure becomes a failed Result
        return try {
            // The API name entry is put first, so a key of the same name in extraTraceData would
            // overwrite it; the result is turned into a mutable map before it is tagged.
            val traceData = buildMap<String, Any> {
                put("api_name", "XListSearch")
                putAll(extraTraceData)
            }.toMutableMap()
            val request = IbuRequest.Builder()
                    .serviceCode(SERVICE_CODE)
                    .businessKey("XListSearch")
                    .protocol(null)
                    .payload(payload)
                    .cachePolicy(null)
                    .retryPolicy(retryPolicy)
                    .responseClass(FlightXListSearchResponse::class.java)
                    .appendTag("ibu.network.enable.request.no.waiting", true)
                    .appendTag("ibu.network.performance.extra.trace.datas", traceData)
                    .urlGenerator(AbsFltBaseRequestPayload.fltUrlGenerator)
                    .fillFlightWhiteTestHttpHeader()
                    .build()
            val responsePayload: FlightXListSearchResponse? = request.callOrThrow()
            // A null payload makes checkNotNull throw IllegalStateException with the request in
            // its message, and the Throwable catch below turns that into a failed Result.
            Result.success(checkNotNull(responsePayload) { "responsePayload is null, request: $request" })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
