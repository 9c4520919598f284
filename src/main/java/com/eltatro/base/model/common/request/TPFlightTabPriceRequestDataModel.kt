/*
 * Holds the Data payload of a flight price tab request: city codes, adult and child counts,
 * departure date, round-trip flag and return date, each keyed for Gson by the JSON name in its
 * SerializedName annotation.
 */
package com.eltatro.base.model.common.request

import com.google.gson.annotations.SerializedName
import com.eltatro.base.model.business.TrainPalBaseModel
import com.eltatro.base.util.util.DateUtil

class TPFlightTabPriceRequestDataModel : TrainPalBaseModel() {

    @SerializedName("departureCityCode")
    var departureCityCode: String? = null

    @SerializedName("arrivalCityCode")
    var arrivalCityCode: String? = null

    @SerializedName("adultCount")
    var adultCount: Int = 0

    @SerializedName("childCount")
    var childCount: Int = 0

    @SerializedName("departureDate")
    var departureDate : String = ""
        set(value) {
            field = value
        }

    @SerializedName("isRoundTrip")
    var isRoundTrip: Boolean = false

    @SerializedName("returnDepartureDate")
    var returnDepartureDate: String? = null


    /**
     * Runs after the property initializers, so every new instance replaces the empty-string
     * default of departureDate.
     */
    init {
        // Departure date defaults to the current local date
        departureDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getLocalCalendar(), 4)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
