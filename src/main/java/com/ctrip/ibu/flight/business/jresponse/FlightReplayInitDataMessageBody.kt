/*
 * Holds a replay init reply body, a mocked flag and a message text, read by Gson from capitalized
 * keys.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightReplayInitDataMessageBody : Serializable {

    @SerializedName(value = "IsMocked")
    @Expose
    var isMocked: Boolean? = null

    @SerializedName(value = "ResponseMessage")
    @Expose
    var responseMessage: String? = null

    fun getIsMocked(): Boolean? {
        return isMocked
    }

    /**
     * Takes a non-null Boolean, so only the property's own setter can reset the flag to null.
     */
    fun setIsMocked(isMocked: Boolean) {
        this.isMocked = isMocked
    }
}
