/*
 * Serializable Gson bean for an agency, with an integer id that defaults to 0 and a nullable code.
 * Each is mapped by its @SerializedName key.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AgencyInfoType : Serializable{
    /**
     * 代理商id
     */
    @Expose
    @SerializedName("agencyId")
    var agencyId: Int = 0

    /**
     * 代理商码
     */
    @Expose
    @SerializedName("agencyCode")
    var agencyCode: String? = null
}
