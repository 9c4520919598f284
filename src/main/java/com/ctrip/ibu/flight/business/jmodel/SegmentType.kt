/*
 * Gson-mapped segment of five nullable strings: two city codes, each paired with a virtual region
 * code, and dDate, which stays raw text rather than a parsed date.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SegmentType : Serializable {
    @Expose
    @SerializedName("dCityCode")
    var dCityCode: String? = null

    @Expose
    @SerializedName("dCityVirtualRegionCode")
    var dCityVirtualRegionCode: String? = null

    @Expose
    @SerializedName("aCityCode")
    var aCityCode: String? = null

    @Expose
    @SerializedName("aCityVirtualRegionCode")
    var aCityVirtualRegionCode: String? = null

    @Expose
    @SerializedName("dDate")
    var dDate: String? = null
}
