/*
 * Holds the context of a flight list request as one Serializable bean that Gson maps by each
 * field's @SerializedName key: site, cabin, currency, passenger counts, segments, filters, sort,
 * group key, paging and display text. It has no logic. Callers fill the fields and pass the object
 * on. Every field carries @Expose, so all of them take part even when Gson is set to skip fields
 * without that annotation.
 */
package com.ctrip.ibu.flight.business.bo

import com.ctrip.ibu.flight.business.jmodel.FlightFilterInfo
import com.ctrip.ibu.flight.business.jmodel.PaginationInfoType
import com.ctrip.ibu.flight.business.jmodel.TravelerNumType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FlightListPreloadModel : Serializable {
    @Expose
    @SerializedName("site")
    var site: String? = null

    @SerializedName("cabin")
    @Expose
    var cabin: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @Expose
    @SerializedName("passengerCount")
    var passengerCount: TravelerNumType? = null

    @Expose
    @SerializedName("uid")
    var uid: String? = null

    @Expose
    @SerializedName("shoppingId")
    var shoppingId: String? = null

    @Expose
    @SerializedName("batch")
    var batch: Int? = null

    /**
     * Unlike the nullable fields, this one is non-null and starts false. Gson builds this class
     * through its no-argument constructor, so a payload without rtMerge leaves it false.
     */
    @Expose
    @SerializedName("rtMerge")
    var rtMerge: Boolean = false

    /**
     * A list of filters and a single filter are kept side by side under separate JSON names, and
     * neither is derived from the other.
     */
    @Expose
    @SerializedName("filterInfoList")
    var filterInfoList: List<FlightFilterInfo>? = null
    @Expose
    @SerializedName("filterInfo")
    var filterInfo: FlightFilterInfo? = null

    @Expose
    @SerializedName("segmentList")
    var segmentList: List<FlightSegmentCrnType>? = null

    @Expose
    @SerializedName("sortInfo")
    var sortInfo: FlightCrnListSort? = null

    @Expose
    @SerializedName("groupKey")
    var groupKey: String? = null

    @Expose
    @SerializedName("paginationInfo")
    var paginationInfo: PaginationInfoType? = null

    @Expose
    @SerializedName("desc")
    var desc: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null
}
