/*
 * An immutable Gson-mapped result from the calendar page. Every field is nullable with a null
 * default, so absent JSON keys stay null. Unlike FlightCRNCalendarParams, the depart date arrives
 * as "fromDate", and an extra "researchFrom" integer is carried.
 */
package com.ctrip.ibu.flight.crn.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlightCRNCalendarResult(

    @Expose
    @SerializedName("fromDate")
    val fromDate: String? = null,

    @Expose
    @SerializedName("returnDate")
    val returnDate: String? = null,

    @Expose
    @SerializedName("source")
    val source: String? = null,

    @Expose
    @SerializedName("researchFrom")
    val researchFrom: Int? = null,

    @Expose
    @SerializedName("tripType")
    val tripType: String? = null,

    @Expose
    @SerializedName("isEnableDirectFlight")
    val isEnableDirectFlight: Int? = null

):Serializable
