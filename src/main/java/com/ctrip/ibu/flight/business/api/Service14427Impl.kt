package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jrequest.FlightGetLowPriceRequest
import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.business.network.AbsFltBaseRequestPayload
import com.ctrip.ibu.flight.business.network.FlightRequestHead
import com.ctrip.ibu.flight.business.network.FltNetWorkConstant
import com.ctrip.ibu.flight.business.network.fillFlightWhiteTestHttpHeader
import com.ctrip.ibu.framework.common.coroutines.callOrThrow
import com.ctrip.ibu.network.request.IbuRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.CancellationException

/**
 * Performs the low-price calendar request for service code 14427 and wraps its outcome in a
 * Result. After the PatchProxy check, it builds a request head carrying the SpecialSupply flag and
 * packs all arguments into a FlightGetLowPriceRequest payload. It sends that payload through an
 * IbuRequest configured with the default flight retry policy, a trace map and the flight URL
 * generator. A non-null response becomes Result.success. Any other failure becomes Result.failure,
 * except cancellation, which is rethrown.
 */
object Service14427Impl : Service14427 {
    private const val SERVICE_CODE: String = "14427"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    suspend override fun getLowPriceInCalender(
        nonstandardType: String?,
        dDate: String?,
        dCity: String?,
        aCity: String?,
        departureAirport: String?,
        arrivalAirport: String?,
        flightWayType: String,
        startInterval: Int,
        endInterval: Int,
        offset: Int,
        transferType: String,
        searchMode: String?,
        cabinClass: String?,
        needCheckedBaggage: String?,
        campaignType: String?,
        productCode: String?
    ): Result<FlightGetLowPriceResponse> {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(nonstandardType,dDate,dCity,aCity,departureAirport,arrivalAirport,flightWayType,startInterval,endInterval,offset,transferType,searchMode,cabinClass, needCheckedBaggage, campaignType, productCode), this, changeQuickRedirect,false, 1752, arrayOf<Class<*>>(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.java,Int::class.java,Int::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java))
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchResult.result as Result<FlightGetLowPriceResponse>
        }
        // SpecialSupply takes nonstandardType when it has text and "false" when it is null or
        // empty, so a call with nonstandardType = "" sends "false".
        val headBuilder = FlightRequestHead().apply {
            extendFields["SpecialSupply"] = if(!nonstandardType.isNullOrEmpty()){
                nonstandardType
            }else{
                "false"
            }
        }
       // Arguments are passed by position, so their order here must match the
       // FlightGetLowPriceRequest constructor.
       val requestPayload = FlightGetLowPriceRequest(headBuilder, dDate, dCity, aCity, departureAirport, arrivalAirport, flightWayType, startInterval, endInterval, offset, transferType, searchMode, cabinClass, needCheckedBaggage, campaignType, productCode)
        val retryPolicy = FltNetWorkConstant.getDefaultRetryPolicy()
        // 拓展打点字段
        val extraTraceData = mutableMapOf<String, Any>().apply {
            // This api_name value is the same string as the businessKey set on the request below.
            put("api_name", "getLowPriceInCalender")
        }.also {
            it.putAll(emptyMap<String, Any>())
        }
        try {
            val request = IbuRequest.Builder()
                .serviceCode(SERVICE_CODE)
                .businessKey("getLowPriceInCalender")
                .protocol(null)
                .payload(requestPayload)
                .cachePolicy(null)
                .retryPolicy(retryPolicy)
                .responseClass(FlightGetLowPriceResponse::class.java)
                .appendTag("ibu.network.enable.request.no.waiting", true)
                .appendTag("ibu.network.performance.extra.trace.datas", extraTraceData)
                .urlGenerator(AbsFltBaseRequestPayload.fltUrlGenerator)
                .fillFlightWhiteTestHttpHeader()
                .build()
            // If callOrThrow yields null, checkNotNull throws an IllegalStateException whose
            // message includes the request. The Throwable branch below then turns it into
            // Result.failure.
            val payload = checkNotNull(request.callOrThrow<FlightGetLowPriceResponse>()) { "responsePayload is null, request: $request" }
            return Result.success(payload)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

}
