/*
 * Filter settings for one segment of a search: optional code lists, airport and date-span lists,
 * and boolean switches, all mapped to JSON by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightFilterInfo : Serializable {
    /**
     * Both numbers default to 0 when absent, unlike the nullable segmentNo in FilterSegmentInfo.
     */
    @Expose
    @SerializedName("sequenceNo")
    var sequenceNo: Int = 0

    @Expose
    @SerializedName("segmentNo")
    var segmentNo: Int = 0

    @Expose
    @SerializedName("craftTypeList")
    var craftTypeList: List<String>? = null

    @Expose
    @SerializedName("airlineList")
    var airlineList: List<String>? = null

    @Expose
    @SerializedName("transferCityList")
    var transferCityList: List<String>? = null

    @Expose
    @SerializedName("allianceList")
    var allianceList: List<String>? = null

    @Expose
    @SerializedName("dAirportList")
    var dAirportList: List<String>? = null

    /**
     * Date spans use DateTimeSpanType, not the string-based FilterTimeSpan used by
     * FilterSegmentInfo.
     */
    @Expose
    @SerializedName("dDateSpanList")
    var dDateSpanList: List<DateTimeSpanType>? = null

    @Expose
    @SerializedName("aAirportList")
    var aAirportList: List<String>? = null

    @Expose
    @SerializedName("aDateSpanList")
    var aDateSpanList: List<DateTimeSpanType>? = null

    /**
     * These flags are plain Booleans defaulting to false, so a missing key and an explicit false
     * read the same.
     */
    @Expose
    @SerializedName("onlyStudentFlight")
    var onlyStudentFlight: Boolean = false

    @Expose
    @SerializedName("onlyFreeReschedule")
    var onlyFreeReschedule: Boolean = false

    @Expose
    @SerializedName("notNeedCodeShare")
    var notNeedCodeShare: Boolean = false

    @Expose
    @SerializedName("onlyAtbFlight")
    var onlyAtbFlight: Boolean = false

    @Expose
    @SerializedName("hideLccFilter")
    var hideLccFilter: Boolean = false

    /**
     * Kept as a raw string; null when absent.
     */
    @Expose
    @SerializedName("transitType")
    var transitType: String? = null
}
