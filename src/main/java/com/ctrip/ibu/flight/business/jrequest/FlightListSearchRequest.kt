/*
 * Describes one flight list search call for the network layer: the Gson-exposed properties form
 * the body, while the overrides supply the service code, business key, response type, cache, retry
 * and log settings. The constructor's listPreloadKey is what getPreloadKey returns and becomes the
 * cache policy key, and isPreload picks the retry policy; both are read only when those policy
 * methods run. Several overrides first ask the Robust PatchProxy whether a patch handles the call
 * and, if so, return the patch's result instead.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.jmodel.FlightListFilterInfo
import com.ctrip.ibu.flight.business.jmodel.FlightListSort
import com.ctrip.ibu.flight.business.jmodel.FlightSearchCriteria
import com.ctrip.ibu.flight.business.jmodel.KeyValueItem
import com.ctrip.ibu.flight.business.jmodel.PaginationRequestInfo
import com.ctrip.ibu.flight.business.jresponse.FlightListSearchResponse
import com.ctrip.ibu.flight.business.preload.FlightListRequestPreloadManager
import com.ctrip.ibu.network.request.TripCachePolicy
import com.ctrip.ibu.network.request.TripRetryPolicy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class FlightListSearchRequest(listPreloadKey: String) : FlightBaseRequest<FlightListSearchResponse>(), IFlightListRequest, Serializable {

    @Expose
    @SerializedName("shoppingId")
    var shoppingId: String? = null

    @Expose
    @SerializedName("sort")
    var sort: FlightListSort? = null

    @Expose
    @SerializedName("pagination")
    var pagination: PaginationRequestInfo? = null

    @Expose
    @SerializedName("criteriaToken")
    var criteriaToken: String? = null

    @Expose
    @SerializedName("filter")
    var filter: FlightListFilterInfo? = null

    @Expose
    @SerializedName("segmentNo")
    var segmentNo: Int? = null

    @Expose
    @SerializedName("priceKey")
    var priceKey: String? = null

    @Expose
    @SerializedName("clientParameterTagList")
    var clientParameterTagList: MutableList<KeyValueItem>? = null

    @Expose
    @SerializedName("fullData")
    var fullData: Boolean? = null

    @Expose
    @SerializedName("searchCriteria")
    var searchCriteria: FlightSearchCriteria? = null

    var isPreload: Boolean? = null

    var listPreloadKey: String = listPreloadKey
        set(value) {
            // If a Robust patch reports this setter as supported, the patch has handled it and the
            // new value is not stored.
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1802, arrayOf<Class<*>>(String::class.java)).isSupported) {
                return
            }
            field = value
        }


    override fun getServiceCode(): String {
        return "21273"
    }

    override fun getBusinessKey(): String {
        return "FlightListSearch"
    }

    override fun getCachePolicy(): TripCachePolicy {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1804, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as com.ctrip.ibu.network.request.TripCachePolicy
        // Cache lifetime is the value from
        // FlightListRequestPreloadManager.getPreloadCacheTimeList() multiplied by 1000 (a return
        // of 30 gives 30000), and the cache key is the current listPreloadKey.
        return TripCachePolicy(FlightListRequestPreloadManager.getPreloadCacheTimeList() * 1000, getPreloadKey())
    }

    override fun getExtLogInfo(): Map<String, String> {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1805, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as Map<String, String>
        // Both log entries carry the same flag: "1" when criteriaToken has text, "0" when it is
        // null or empty.
        val flag = !this.criteriaToken.isNullOrEmpty()
        val r = if (flag) "1" else "0"
        return mapOf("flt_list_model" to r, "subOperation" to r)
    }

    override fun getPreloadKey(): String {
        return listPreloadKey
    }

    override fun getResponseClass(): Class<FlightListSearchResponse> {
        return FlightListSearchResponse::class.java
    }

    override fun getRetryPolicy(): TripRetryPolicy {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1803, arrayOf<Class<*>>())
        if (patchProxyResult.isSupported) return patchProxyResult.result as TripRetryPolicy
        // Only an explicit true selects the no-retry long-timeout policy; false and null both get
        // the default long-timeout policy.
        return if (isPreload == true)
            TripRetryPolicy.getSimple("RETRY_LONG_TIMEOUT_NO_RETRY")
        else
            TripRetryPolicy.getSimple("RETRY_DEFAULT_LONG_TIMEOUT")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
