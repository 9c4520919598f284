/*
 * Gson-mapped traveler record of four nullable strings; birthDay is kept as raw text and is not
 * parsed or checked as a date by this class.
 */
package com.ctrip.ibu.flight.business.jmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OneXPassengerType : Serializable {
    @Expose
    @SerializedName("travelerType")
    var travelerType: String? = null

    @Expose
    @SerializedName("givenName")
    var givenName: String? = null

    @Expose
    @SerializedName("surName")
    var surName: String? = null

    @Expose
    @SerializedName("birthDay")
    var birthDay: String? = null
}
