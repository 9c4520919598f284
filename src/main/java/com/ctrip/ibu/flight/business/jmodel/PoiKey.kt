/*
 * Gson-mapped pair of city and airport strings with an Int searchIndex; either string may be null,
 * and searchIndex reads 0 when its key is absent.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PoiKey : Serializable {

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("airport")
    var airport: String? = null

    @Expose
    @SerializedName("searchIndex")
    var searchIndex: Int = 0

}
