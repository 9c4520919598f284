/*
 * Defines a Gson-serialized request payload that passes its head to IbuRequestPayload and carries
 * route, date, interval and filter fields. Every constructor field except head is marked @Expose
 * with a wire name from @SerializedName, so renaming a Kotlin property leaves the JSON key
 * unchanged; offset is written as offSet.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only head and flightWayType have no default. The string filters default to null, the interval
 * and offset ints to 0, and transferType to ANY, so a caller that omits transferType still sends
 * ANY. As a data class, equality, hashCode and copy cover every constructor value, head included.
 */
data class FlightGetLowPriceRequest constructor(val head: FlightBaseRequestHead,
                                                @SerializedName("dDate") @Expose val dDate: String? = null,
                                                @SerializedName("dCity") @Expose val dCity: String? = null,
                                                @SerializedName("aCity") @Expose val aCity: String? = null,
                                                @SerializedName("departureAirport") @Expose val departureAirport: String? = null,
                                                @SerializedName("arrivalAirport") @Expose val arrivalAirport: String? = null,
                                                @SerializedName("flightWayType") @Expose val flightWayType: String,
                                                @SerializedName("startInterval") @Expose val startInterval: Int = 0,
                                                @SerializedName("endInterval") @Expose val endInterval: Int = 0,
                                                @SerializedName("offSet") @Expose val offset: Int = 0,
                                                @SerializedName("transferType") @Expose val transferType: String? = ANY,
                                                @SerializedName("searchMode") @Expose val searchMode: String? = null,
                                                @SerializedName("cabinClass") @Expose val cabinClass: String? = null,
                                                @SerializedName("needCheckedBaggage") @Expose val needCheckedBaggage: String? = null,
                                                @SerializedName("campaignType") @Expose val campaignType: String? = null,
                                                @SerializedName("productCode") @Expose val productCode: String? = null)
    : IbuRequestPayload<FlightBaseRequestHead>(head), Serializable {

    // ANY and DIRECT are the transferType values named here, and ANY is also its default.
    companion object {
        const val ANY = "ANY"
        const val DIRECT = "DIRECT"
    }
}
