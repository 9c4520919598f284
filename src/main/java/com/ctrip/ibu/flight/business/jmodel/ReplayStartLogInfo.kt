/*
 * Gson-mapped holder of a single nullable url string, which is null when the key is missing.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayStartLogInfo : Serializable {

    @Expose
    @SerializedName("url")
    var url: String? = null
}
