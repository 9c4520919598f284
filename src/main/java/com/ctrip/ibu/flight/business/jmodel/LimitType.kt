/*
 * States a limit as an Int amount plus a minimum and a maximum age. Each age is kept as a string
 * next to its own type string, and all fields are mapped by Gson.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class LimitType:Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("amount")
    @Expose
    var amount: Int = 0

    @SerializedName("maxAge")
    @Expose
    var maxAge: String? = null

    @SerializedName("maxAgeType")
    @Expose
    var maxAgeType: String? = null

    @SerializedName("minAge")
    @Expose
    var minAge: String? = null

    @SerializedName("minAgeType")
    @Expose
    var minAgeType: String? = null

}
