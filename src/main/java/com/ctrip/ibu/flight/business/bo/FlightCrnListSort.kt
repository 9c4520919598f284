package com.ctrip.ibu.flight.business.bo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sort order in the list page's preload model, as the hybrid list page reads it; the fields are
 * never null.
 */
class FlightCrnListSort : Serializable {
    @Expose
    @SerializedName("sortRule")
    var sortRule: String = ""

    @Expose
    @SerializedName("sortType")
    var sortType: String = ""

    @Expose
    @SerializedName("isTopChosenPrice")
    var isTopChosenPrice: Boolean = false

    @Expose
    @SerializedName("isTopAirlineSort")
    var isTopAirlineSort: Boolean = false

    @Expose
    @SerializedName("topList")
    var topList: Array<String> = arrayOf()
}
