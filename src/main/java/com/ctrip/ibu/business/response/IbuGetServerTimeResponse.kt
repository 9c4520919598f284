/*
 * Holds a server-time reply that Gson fills from the exposed fields; getServerDateTime turns a
 * positive serverTime into a DateTime through DateTimeUtil and returns null when it is zero or
 * negative.
 */
package com.ctrip.ibu.business.response

import com.ctrip.ibu.network.response.TripBaseResponse
import com.ctrip.ibu.utility.DateTimeUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class IbuGetServerTimeResponse: TripBaseResponse() {

    @Expose
    @SerializedName("resCode")
    var resCode = 0

    @Expose
    @SerializedName("resMsg")
    var resMsg: String? = null

    @Expose
    @SerializedName("serverTime")
    var serverTime: Long = 0

    fun getServerDateTime(): DateTime? {
        val revisedServerTime = serverTime
        return if (revisedServerTime > 0) {
            DateTimeUtil.getDateTimeMs(revisedServerTime, 8)
        } else null
    }
}
