/*
 * Search input: a list of per-segment conditions, a passenger count and a cabin class string, each
 * null until set or read from JSON.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson keys match the Kotlin property names.
 */
class FlightSearchCriteria : Serializable {

    /**
     * 程的条件
     */
    @Expose
    @SerializedName("searchSegmentList")
    var searchSegmentList: List<FlightSearchSegment>? = null
    /**
     * 乘机人数
     */
    @Expose
    @SerializedName("passengerCount")
    var passengerCount: TravelerNumType? = null
    /**
     * 舱位
     */
    @Expose
    @SerializedName("cabinClass")
    var cabinClass: String? = null
}
