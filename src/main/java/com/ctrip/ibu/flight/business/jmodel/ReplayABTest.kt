/*
 * Gson-mapped code and version string pair; ReplayInitLogInfo keeps a list of these in its abTests
 * field.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayABTest : Serializable {

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("version")
    var version: String? = null
}
