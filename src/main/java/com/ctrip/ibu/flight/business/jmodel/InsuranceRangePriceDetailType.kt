/*
 * Gives an insurance sale price for an age range and sex. Unlike in InsurancePriceDetailType, the
 * ages here are Ints.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class InsuranceRangePriceDetailType:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("maxAge")
    @Expose
    var maxAge: Int = 0

    @SerializedName("minAge")
    @Expose
    var minAge: Int = 0

    @SerializedName("salePrice")
    @Expose
    var salePrice: Double = 0.0

    @SerializedName("sex")
    @Expose
    var sex: String? = null

}
