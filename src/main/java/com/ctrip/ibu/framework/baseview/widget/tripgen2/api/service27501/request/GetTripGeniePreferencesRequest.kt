/*
 * Builds a preferences request payload holding a page identifier and an optional cached city,
 * serialized under the JSON keys given by @SerializedName. Each instance takes its request head
 * from IbuHeadHelper.create() when it is constructed.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import androidx.annotation.Keep
import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class GetTripGeniePreferencesRequest(
    @Expose
    @SerializedName("fromPageId")
    val fromPageId: String,
    @Expose
    @SerializedName("cacheLocationCityData")
    val cacheLocationCityData: LocationCity?
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {

    /**
     * Snapshot of a cached city in which every field may be null; it is Serializable, so it can
     * also pass through Java serialization.
     */
    data class LocationCity(
        @Expose
        @SerializedName("cityID")
        val cityID: String?,
        @Expose
        @SerializedName("cityName")
        val cityName: String?,
        @Expose
        @SerializedName("cityCode")
        val cityCode: String?,
        @Expose
        @SerializedName("cityEName")
        val cityEName: String?,
        @Expose
        @SerializedName("cityLocalName")
        val cityLocalName: String?,
        @Expose
        @SerializedName("districtID")
        val districtID: String?,
        @Expose
        @SerializedName("districtName")
        val districtName: String?
    ) : Serializable
}
