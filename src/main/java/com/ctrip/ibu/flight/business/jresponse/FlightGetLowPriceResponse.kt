/*
 * Carries a low-price calendar reply that Gson fills from JSON by the serialized names: an overall
 * lowest price, per-entry low-price records and monthly activity entries.
 */
package com.ctrip.ibu.flight.business.jresponse

import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable, so a JSON key that is missing leaves it null and callers must check.
 */
data class FlightGetLowPriceResponse(
    @SerializedName(value = "lowestCurrencyPrice")
    @Expose
    val lowestCurrencyPrice: Double? = null,
    @SerializedName(value = "lowPriceInCalenderDtoInfoList")
    @Expose
    val lowPriceInCalenderDtoInfoList: List<FlightLowPriceInfo>? = null,
    @SerializedName(value = "monthlyActivityInfoList")
    @Expose
    val monthlyActivityInfoList: List<MonthlyActivityInfoBean>? = null
) : IbuResponsePayload(), Serializable
