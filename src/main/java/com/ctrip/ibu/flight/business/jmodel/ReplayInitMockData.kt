/*
 * Gson-mapped record that pairs a list of ReplayRNPackageInfo entries with five nullable string
 * fields.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayInitMockData : Serializable {

    @Expose
    @SerializedName("rnChannelList")
    var rnChannelList: List<ReplayRNPackageInfo>? = null

    /**
     * The fields from start to gdprInit are plain strings, so any structured content they carry is
     * not parsed by this class.
     */
    @Expose
    @SerializedName("start")
    var start: String? = null

    @Expose
    @SerializedName("thirdParty")
    var thirdParty: String? = null

    @Expose
    @SerializedName("network")
    var network: String? = null

    @Expose
    @SerializedName("init")
    var init: String? = null

    @Expose
    @SerializedName("gdprInit")
    var gdprInit: String? = null
}
