/*
 * Filter choices for one trip segment, tagged by segmentNo; each criterion is an optional list of
 * codes or time spans, mapped by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterSegmentInfo : Serializable {
    /**
     * Nullable Int, so a missing segment number stays null instead of 0.
     */
    @Expose
    @SerializedName("segmentNo")
    var segmentNo: Int? = null

    @Expose
    @SerializedName("airlineList")
    var airlineList: List<String>? = null

    @Expose
    @SerializedName("departAirportList")
    var departAirportList: List<String>? = null

    @Expose
    @SerializedName("arriveAirportList")
    var arriveAirportList: List<String>? = null

    @Expose
    @SerializedName("craftTypeList")
    var craftTypeList: List<String>? = null

    @Expose
    @SerializedName("transferCityList")
    var transferCityList: List<String>? = null

    @Expose
    @SerializedName("allianceList")
    var allianceList: List<String>? = null

    /**
     * Uses FilterTimeSpan, whose start and end are unparsed strings; null when the JSON has no
     * list.
     */
    @Expose
    @SerializedName("departTimeSpanList")
    var departTimeSpanList: List<FilterTimeSpan>? = null

    @Expose
    @SerializedName("arriveTimeSpanList")
    var arriveTimeSpanList: List<FilterTimeSpan>? = null
}
