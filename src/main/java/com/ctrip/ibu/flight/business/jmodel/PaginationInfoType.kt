package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which page of the flight list a search asks for: the 1-based page index and the page size.
 */
class PaginationInfoType : Serializable {
    @SerializedName("pageIndex")
    @Expose
    var pageIndex: Int? = null

    @SerializedName("pageSize")
    @Expose
    var pageSize: Int? = null
}
