/*
 * Holds the Data payload of a bus search list request: origin and destination station codes,
 * outward and inward dates with depart-by and arrive-by times, a count for each passenger type,
 * search direction, list ID, selected outward journey and an optional passenger list. Gson maps
 * each property to the JSON key named in its SerializedName annotation.
 */
package com.eltatro.base.model.common.request

import com.google.gson.annotations.SerializedName
import com.eltatro.base.model.business.TPPassengerExModel
import com.eltatro.base.model.business.TrainPalBaseModel

class TPBusSearchListRequestDataModel : TrainPalBaseModel() {
    /**
     * The non-null String properties start as an empty string, so they are never null when
     * serialized, while the nullable ones stay null until set.
     */
    @SerializedName("OriginStationCode")
    var originStationCode: String = ""
        set(value) {
            field = value
        }

    @SerializedName("DestinationStationCode")
    var destinationStationCode: String = ""
        set(value) {
            field = value
        }
    @SerializedName("OutwardDepartureDate")
    var outwardDepartureDate: String? = null

    @SerializedName("InwardDepartureDate")
    var inwardDepartureDate: String? = null

    @SerializedName("Adult")
    var adult: Int = 0

    @SerializedName("Youth")
    var youth: Int = 0

    @SerializedName("Child")
    var child: Int = 0

    @SerializedName("Senior")
    var senior: Int = 0

    @SerializedName("Baby")
    var baby: Int = 0

    @SerializedName("OutwardDepartBy")
    var outwardDepartBy: String? = null

    @SerializedName("OutwardArriveBy")
    var outwardArriveBy: String? = null

    @SerializedName("InwardDepartBy")
    var inwardDepartBy: String? = null

    @SerializedName("InwardArriveBy")
    var inwardArriveBy: String? = null

    @SerializedName("SearchDirection")
    var searchDirection: String = ""
        set(value) {
            field = value
        }

    @SerializedName("ListID")
    var listID: String = ""
        set(value) {
            field = value
        }

    @SerializedName("SelectedOutwardJourneyId")
    var selectedOutwardJourneyId: String = ""
        set(value) {
            field = value
        }

    @SerializedName("PassengerList")
    var passengerList: List<TPPassengerExModel>? = null


    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
