/*
 * Gson-mapped name and value string pair; ReplayInitLogInfo holds a list of these in
 * mobileConfigList.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayMobileConfig : Serializable {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null
}
