/*
 * Pairs a filter flag name with an allow switch for Gson JSON mapping.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FilterFlagType : Serializable {
    @Expose
    @SerializedName("flag")
    var flag: String? = null
    /**
     * Nullable, so a missing "allow" stays null rather than false.
     */
    @Expose
    @SerializedName("allow")
    var allow: Boolean? = null

}
