/*
 * Groups a flight search's cabin class, segment list, traveler counts and trip type as nullable
 * Gson-mapped fields, each left null when its key is missing from the JSON.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class FlightSearchInfo:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("cabinClass")
    @Expose
    var cabinClass: String? = null

    @SerializedName("searchSegmentList")
    @Expose
    var searchSegmentList: List<SegmentType>? = null

    @SerializedName("travelerNum")
    @Expose
    var travelerNum: TravelerNumType? = null

    @SerializedName("tripType")
    @Expose
    var tripType: String? = null

}
