/*
 * Top-level list filter: an optional promotionId, FilterFlagType flags and per-segment
 * FilterSegmentInfo choices, mapped by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightListFilterInfo : Serializable {
    @Expose
    @SerializedName("promotionId")
    var promotionId: String? = null
    /**
     * Each entry names a flag with its allow switch.
     */
    @Expose
    @SerializedName("flagList")
    var flagList: List<FilterFlagType>? = null
    /**
     * 对应段列表
     */
    @Expose
    @SerializedName("filterSegmentList")
    var filterSegmentList: List<FilterSegmentInfo>? = null
}
