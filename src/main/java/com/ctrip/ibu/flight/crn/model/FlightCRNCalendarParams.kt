/*
 * Gson-serializable parameters for a calendar page, each exposed under its own property name.
 * parseNonStandardType turns edmSource into a "true" or "false" string.
 */
package com.ctrip.ibu.flight.crn.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightCRNCalendarParams : Serializable {
    @Expose
    @SerializedName("isEnableDirectFlight")
    var isEnableDirectFlight = 0

    @Expose
    @SerializedName("source")
    var source: String? = null

    @Expose
    @SerializedName("departDate")
    var departDate: String? = null

    @Expose
    @SerializedName("returnDate")
    var returnDate: String? = null

    @Expose
    @SerializedName("tripType")
    var tripType: String? = null

    @Expose
    @SerializedName("seatType")
    var seatType: Int? = null

    @Expose
    @SerializedName("departureAirport")
    var departureAirport: String? = null

    @Expose
    @SerializedName("arrivalAirport")
    var arrivalAirport: String? = null

    @Expose
    @SerializedName("departCityCode")
    var departCityCode: String? = null

    @Expose
    @SerializedName("arriveCityCode")
    var arriveCityCode: String? = null

    @Expose
    @SerializedName("departTimeZone")
    var departTimeZone: Int? = null

    @Expose
    @SerializedName("arrivalTimeZone")
    var arrivalTimeZone: Int? = null

    /**
     * Non-null and false by default, so it is always present in serialized output.
     */
    @Expose
    @SerializedName("isFromEDM")
    var isFromEDM: Boolean = false

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null

    @Expose
    @SerializedName("calendarType")
    var calendarType: Int? = null

    @Expose
    @SerializedName("edmSource")
    var edmSource: String? = "false"

    /**
     * "true" when edmSource is "edm", otherwise "false"
     */
    fun parseNonStandardType(): String {
        return if (edmSource == "edm") "true" else "false"
    }
}
