/*
 * Describes one flight segment as nullable strings: departure and arrival codes, a departure date,
 * and optional virtual departure and arrival codes. Gson maps each by its @SerializedName key, and
 * the class has no logic.
 */
package com.ctrip.ibu.flight.business.bo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightSegmentCrnType : Serializable {
    @Expose
    @SerializedName("dcode")
    var dcode: String? = null

    @Expose
    @SerializedName("acode")
    var acode: String? = null

    @SerializedName("ddate")
    @Expose
    var ddate: String? = null

    @SerializedName("dVirtualCode")
    @Expose
    var dVirtualCode: String? = null

    @SerializedName("aVirtualCode")
    @Expose
    var aVirtualCode: String? = null
}
