/*
 * Sort settings: a type string, a nullable ascending flag and boolean and list options, mapped by
 * Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightListSort : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null
    /**
     * Nullable, so a missing asc stays null rather than meaning descending.
     */
    @Expose
    @SerializedName("asc")
    var asc: Boolean? = null
    @Expose
    @SerializedName("topChosenPrice")
    var topChosenPrice: Boolean = false
    @Expose
    @SerializedName("topAirline")
    var topAirline: Boolean = false
    @Expose
    @SerializedName("topList")
    var topList: Array<String> = arrayOf()
}
