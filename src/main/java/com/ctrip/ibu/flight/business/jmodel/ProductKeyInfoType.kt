/*
 * Carries the shoppingId and groupKey strings as one Gson-mapped, Serializable value; either one
 * is null when its JSON key is missing.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductKeyInfoType : Serializable {

    @Expose
    @SerializedName("shoppingId")
    var shoppingId: String? = null

    @Expose
    @SerializedName("groupKey")
    var groupKey: String? = null

}
