/*
 * Builds a list-search request whose mutable Gson-exposed fields hold the search, filters, sort,
 * pagination and client tags. The overrides give the base request its service code, business key
 * and response class. getPreloadKey derives its key from whatever the fields hold at the moment it
 * is called, so set every field before asking for the key; a key taken earlier reflects the
 * earlier values.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.bo.FlightListSort
import com.ctrip.ibu.flight.business.head.UUIDGenerate
import com.ctrip.ibu.flight.business.jmodel.FlightFilterInfo
import com.ctrip.ibu.flight.business.jmodel.FlightSearchInfo
import com.ctrip.ibu.flight.business.jmodel.KeyValueItem
import com.ctrip.ibu.flight.business.jmodel.PaginationInfoType
import com.ctrip.ibu.flight.business.jmodel.ProductKeyInfoType
import com.ctrip.ibu.flight.crn.util.FlightCrnPreloadModelUtil
import com.ctrip.ibu.flight.tools.utils.FlightPreloadKeyUtil
import com.ctrip.ibu.network.response.TripBaseResponse
import com.ctrip.ibu.utility.JsonUtil
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.http.HashUtils

import java.io.Serializable

class FlightIntlListRequest : FlightBaseRequest<TripBaseResponse>(), IFlightListRequest, Serializable {

    @Expose
    @SerializedName("clientTagList")
    var clientTagList: List<KeyValueItem>? = null

    @Expose
    @SerializedName("filterInfoList")
    var filterInfoList: List<FlightFilterInfo>? = null

    @Expose
    @SerializedName("fromType")
    var fromType: String? = null

    @Expose
    @SerializedName("mode")
    var mode: Int? = null

    @Expose
    @SerializedName("paginationInfo")
    var paginationInfo: PaginationInfoType? = null

    @Expose
    @SerializedName("productKeyInfo")
    var productKeyInfo: ProductKeyInfoType? = null

    @Expose
    @SerializedName("promotionId")
    var promotionId: String? = null

    @Expose
    @SerializedName("searchInfo")
    var searchInfo: FlightSearchInfo? = null

    @Expose
    @SerializedName("segmentNo")
    var segmentNo: Int? = null

    @Expose
    @SerializedName("sortInfo")
    var sortInfo: FlightListSort? = null

    var isPreload: Boolean? = null

    override fun getServiceCode(): String = "16502"

    override fun getBusinessKey(): String = "AppIntlFlightListSearch"

    // Builds the cache key from the preload model's JSON; reports and returns null on failure
    override fun getPreloadKey(): String? {
        return try {
            // Converts this request to a preload model, serializes that to JSON and reparses it
            // into a JsonElement, so FlightPreloadKeyUtil works on the JSON tree rather than on
            // the object. The resulting string is MD5-hashed into the key. An exception anywhere
            // in this chain falls through to the catch.
            HashUtils.md5(FlightPreloadKeyUtil.toPreloadKey(JsonParser().parse(JsonUtil.toJson(FlightCrnPreloadModelUtil.transferIntlRequestToPreloadModel(this)))))
        } catch (e: Exception) {
            // The report is filed under the Flight group as ibu_flt_cachekey_exception, with the
            // current flight UUID attached as transaction_id.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_cachekey_exception")
                    .addException(e)
                    .setExtra(mapOf(Pair("transaction_id", UUIDGenerate.getFlightUUID())))
                    .get())
            null
        }
    }

    /**
     * Responses are parsed as TripBaseResponse, matching the generic argument given to
     * FlightBaseRequest.
     */
    override fun getResponseClass(): Class<TripBaseResponse> {
        return TripBaseResponse::class.java
    }
}
