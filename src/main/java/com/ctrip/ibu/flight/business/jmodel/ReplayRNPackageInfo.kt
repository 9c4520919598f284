/*
 * Gson-mapped channelCode and buildId strings; ReplayInitMockData holds a list of these in
 * rnChannelList, and either field is null when absent.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayRNPackageInfo : Serializable {

    @Expose
    @SerializedName("channelCode")
    var channelCode: String? = null

    @Expose
    @SerializedName("buildId")
    var buildId: String? = null

}
