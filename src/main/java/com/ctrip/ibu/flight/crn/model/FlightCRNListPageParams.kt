/*
 * Holds the launch parameters for the flight list page as a Serializable value whose fields map to
 * the given JSON keys. Every field has a default, so a payload that leaves a key out keeps that
 * default.
 */
package com.ctrip.ibu.flight.crn.model

import com.ctrip.ibu.flight.business.model.SearchParamsForRN
import com.ctrip.ibu.flight.business.network.FlightCreateOrderRequestHead
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FlightCRNListPageParams(
    @Expose
    @SerializedName("comeFrom")
    val comeFrom: Int? = null,
    @Expose
    @SerializedName("searchInfo")
    val searchInfo: SearchParamsForRN? = null,
    @Expose
    @SerializedName("deeplink")
    val deepLink: String? = null,
    @Expose
    @SerializedName("head")
    val head: FlightCreateOrderRequestHead = FlightCreateOrderRequestHead(),
    @Expose
    @SerializedName("isOnlyDirect")
    val isOnlyDirect: Boolean = false,
    @Expose
    @SerializedName("edmSource")
    val edmSource: String? = null,
    @Expose
    @SerializedName("batchedId")
    val batchedId: String? = null
) : Serializable
