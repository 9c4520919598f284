/*
 * Summarises a listed price with agency entries, currency, whether tax is included, several
 * average prices and a price difference, all mapped by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class ListPriceDetailInfo:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("agencyInfo")
    @Expose
    var agencyInfo: List<AgencyInfoType>? = null

    @SerializedName("containsTax")
    @Expose
    var containsTax: Boolean = false

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("discountViewAvgPrice")
    @Expose
    var discountViewAvgPrice: Double = 0.0

    @SerializedName("priceDifference")
    @Expose
    var priceDifference: Double = 0.0

    @SerializedName("viewAvgPrice")
    @Expose
    var viewAvgPrice: Double = 0.0

    @SerializedName("viewAvgPriceCNY")
    @Expose
    var viewAvgPriceCNY: Double = 0.0

}
