/*
 * Immutable Gson model of the home search state: trip type, passenger count, a flag, the mt trip
 * list with its class type, and the or trip with its class type. Each JSON key equals its property
 * name.
 */
package com.ctrip.ibu.flight.flutter.model

import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Built with no arguments, every field is null except hasUserMTModified, which is false.
 */
data class FlightFlutterHomeData(
    @Expose
    @SerializedName("tripType")
    val tripType: String? = null,

    @Expose
    @SerializedName("passengerCount")
    val passengerCount: FlightPassengerCountEntity? = null,

    @Expose
    @SerializedName("hasUserMTModified")
    val hasUserMTModified: Boolean = false,

    @Expose
    @SerializedName("mtTripList")
    val mtTripList: List<FlightFlutterTripInfo>? = null,

    @Expose
    @SerializedName("mtClassType")
    val mtClassType: String? = null,

    @Expose
    @SerializedName("orTripInfo")
    val orTripInfo: FlightFlutterTripInfo? = null,

    @Expose
    @SerializedName("orClassType")
    val orClassType: String? = null
) : Serializable
