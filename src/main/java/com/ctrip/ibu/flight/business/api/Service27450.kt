/*
 * Declares the suspend insurance product search; the companion object delegates to
 * Service27450Impl, and every parameter is nullable, so callers may omit any part.
 */
package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jrequest.XProductSearchRequest
import com.ctrip.ibu.flight.business.jresponse.XProductSearchResponse

interface Service27450 {
    companion object : Service27450 by Service27450Impl

    suspend fun xProductSearch(platform: String?, headJson: String?, flightInfo: XProductSearchRequest.FlightInfo?, insuranceSpecific: XProductSearchRequest.QueryCondition.InsuranceSpecific?): Result<XProductSearchResponse>
}
