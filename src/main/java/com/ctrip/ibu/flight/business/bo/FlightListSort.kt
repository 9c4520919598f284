package com.ctrip.ibu.flight.business.bo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sort order that a flight list search request carries: the sort type (e.g. "Price", "Direct"),
 * its rule ("ASC"/"DESC"), whether the chosen price or the top airline goes first, and the
 * entries pinned to the top.
 */
class FlightListSort : Serializable {
    @Expose
    @SerializedName("sortType")
    var sortType: String? = null

    @Expose
    @SerializedName("sortRule")
    var sortRule: String? = null

    @Expose
    @SerializedName("isTopChosenPrice")
    var isTopChosenPrice: Boolean = false

    @Expose
    @SerializedName("isTopAirline")
    var isTopAirline: Boolean = false

    @Expose
    @SerializedName("topList")
    var topList: Array<String> = arrayOf()
}
