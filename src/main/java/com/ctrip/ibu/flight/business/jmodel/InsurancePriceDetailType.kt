/*
 * Carries one insurance price entry for an age and sex, with a currency price and a settlement
 * price, as Gson-mapped fields.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class InsurancePriceDetailType:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("age")
    @Expose
    var age: String? = null

    @SerializedName("currencyPrice")
    @Expose
    var currencyPrice:Double = 0.0

    @SerializedName("settlementPrice")
    @Expose
    var settlementPrice:Double = 0.0

    @SerializedName("sex")
    @Expose
    var sex: String? = null

}
