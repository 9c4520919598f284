/*
 * Wraps a list of OneXInsuranceType products in one Gson-mapped field.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable
import java.util.ArrayList

class OneXInsuranceProductType:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("productList")
    @Expose
    var productList:ArrayList<OneXInsuranceType>? = null

}
