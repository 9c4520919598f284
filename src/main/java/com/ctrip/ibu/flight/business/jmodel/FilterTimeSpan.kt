/*
 * A start and end time pair, both kept as raw strings with no parsing or order check.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterTimeSpan : Serializable {
    @Expose
    @SerializedName("startTime")
    var startTime: String? = null
    @Expose
    @SerializedName("endTime")
    var endTime: String? = null
}
