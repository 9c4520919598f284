/*
 * Carries the criteria token from a flight list result, null when the JSON omits it.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightListResultBasic : Serializable {
    /**
     * 查询token
     */
    @Expose
    @SerializedName("criteriaToken")
    var criteriaToken: String? = null
}
