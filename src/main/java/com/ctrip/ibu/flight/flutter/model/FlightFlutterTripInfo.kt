/*
 * Mutable Gson model of one trip: departure and arrival POI lists plus two dates, all null until
 * set.
 */
package com.ctrip.ibu.flight.flutter.model

import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightFlutterTripInfo : Serializable {

    @Expose
    @SerializedName("depPoiList")
    var depPoiList: List<FlightPoiCityModel>? = null

    @Expose
    @SerializedName("arrPoiList")
    var arrPoiList: List<FlightPoiCityModel>? = null

    /**
     * Dates stay raw strings, and nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("depDate")
    var depDate: String? = null

    @Expose
    @SerializedName("retDate")
    var retDate: String? = null

}
