/*
 * Wraps a replay init reply whose "MessageBody" JSON object Gson parses into the body holding the
 * mocked flag and message.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightReplayInitMockDataResponse : Serializable {
    @SerializedName(value = "MessageBody")
    @Expose
    var messageBody: FlightReplayInitDataMessageBody? = null
}
