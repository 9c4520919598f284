/*
 * Flight request head that carries an optional list of name/value extensions and passes null
 * upward, so the version set by TripRequestHead stays unchanged.
 */
package com.ctrip.ibu.flight.business.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlightRequestHead(
    @Expose
    @SerializedName("extension")
    val extension: List<Extension>? = null,
) : FlightBaseRequestHead(null) {

    data class Extension(
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("value")
        val value: String? = null,
    ) : Serializable
}
