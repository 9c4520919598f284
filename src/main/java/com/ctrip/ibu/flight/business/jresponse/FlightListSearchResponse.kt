/*
 * Wraps a flight list search reply; Gson reads its one field, the basic result block, from the
 * "resultBasic" key.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.ctrip.ibu.flight.business.jmodel.FlightListResultBasic
import com.ctrip.ibu.network.response.TripBaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightListSearchResponse : TripBaseResponse(), Serializable {

    /**
     * Stays null when the reply has no such key.
     */
    @SerializedName(value = "resultBasic")
    @Expose
    var resultBasic: FlightListResultBasic? = null

}
