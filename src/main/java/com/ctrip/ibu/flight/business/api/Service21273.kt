/*
 * Declares the suspend entry point for the insurance X-list search; the companion object forwards
 * every call to Service21273Impl, so callers can invoke it on the interface name.
 */
package com.ctrip.ibu.flight.business.api

import com.ctrip.ibu.flight.business.jresponse.FlightXListSearchResponse
import com.ctrip.ibu.flight.business.model.FlightPackageSearchParams
import org.joda.time.LocalDate

interface Service21273 {
    companion object : Service21273 by Service21273Impl

    suspend fun xListSearch(token: String, packageParams: FlightPackageSearchParams, startDate: LocalDate, endDate: LocalDate, jpInsuranceDays: Int): Result<FlightXListSearchResponse>
}
