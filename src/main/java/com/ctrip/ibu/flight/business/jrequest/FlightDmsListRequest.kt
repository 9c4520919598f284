/*
 * Describes a flight list search for the service code given below, with Gson-exposed fields for
 * search, filters, sort and pagination, and a response read as a plain TripBaseResponse. Callers
 * fill the fields and may mark the request as a preload through setPreload. They then ask
 * getPreloadKey for a cache key derived from the request's own contents. Because the key is an MD5
 * of that content, two requests that map to the same preload model get the same key.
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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import app.http.HashUtils
import java.io.Serializable

class FlightDmsListRequest : FlightBaseRequest<TripBaseResponse>(), IFlightListRequest, Serializable {
    override fun getServiceCode(): String {
        return "16502"
    }

    override fun getResponseClass(): Class<TripBaseResponse> {
        return TripBaseResponse::class.java
    }
    @Expose
    @SerializedName("fromType")
    var fromType: String? = null

    @Expose
    @SerializedName("clientTagList")
    var clientTagList: MutableList<KeyValueItem>? = null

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
    @SerializedName("filterInfoList")
    var filterInfoList: MutableList<FlightFilterInfo>? = null

    @Expose
    @SerializedName("sortInfo")
    var sortInfo: FlightListSort? = null

    @Expose
    @SerializedName("paginationInfo")
    var paginationInfo: PaginationInfoType? = null

    internal var isPreload: Boolean? = null

    override fun getBusinessKey(): String {
        return "AppDmsFltListSearch"
    }

    fun setPreload(isPreload: Boolean?) {
        this.isPreload = isPreload
    }

    override fun getPreloadKey(): String? {
        // This is the Robust hook: when a patch is installed for this method, the patch supplies
        // the key and the body below is skipped.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1795, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as String?
        }
        return try {
            System.currentTimeMillis()
            // The request is turned into its preload model and serialized with JsonUtil. The JSON
            // is then reparsed into a Gson tree, flattened into a string by FlightPreloadKeyUtil
            // and MD5-hashed into the cache key.
            var cacheKey: String? = HashUtils.md5(FlightPreloadKeyUtil.toPreloadKey(
                    JsonParser().parse(JsonUtil.toJson(FlightCrnPreloadModelUtil.transferDmsRequestToPreloadModel(this)))))
            cacheKey
        } catch (e: Exception) {
            // Any failure in that chain is reported under the Flight group, tagged with the
            // current flight UUID as transaction_id. The caller gets null rather than an
            // exception, so a null key means no key could be built.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Flight, "ibu_flt_cachekey_exception")
                    .addException(e).setExtra(mapOf("transaction_id" to UUIDGenerate.getFlightUUID())).get())
            null
        }

    }

    fun isPreload(): Boolean? {
        return this.isPreload
    }
    companion object {
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
