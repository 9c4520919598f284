/*
 * Describes one search leg by its departure and arrival city, each city's virtual region code and
 * the departure date. All are nullable strings mapped by Gson, so no date or code format is
 * checked here.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class FlightSearchSegment:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("aCityVirtualRegionCode")
    @Expose
    var aCityVirtualRegionCode: String? = null

    @SerializedName("arriveCity")
    @Expose
    var arriveCity: String? = null

    @SerializedName("dCityVirtualRegionCode")
    @Expose
    var dCityVirtualRegionCode: String? = null

    @SerializedName("departCity")
    @Expose
    var departCity: String? = null

    @SerializedName("departDate")
    @Expose
    var departDate: String? = null

}
