/*
 * Immutable payload for an X list search: head goes to the IbuRequestPayload superclass, and the
 * other constructor properties, all nullable and defaulting to null, are the Gson-exposed body
 * fields.
 */
package com.ctrip.ibu.flight.business.jrequest

import com.ctrip.ibu.flight.business.jmodel.OneXPassengerType
import com.ctrip.ibu.flight.business.jmodel.OneXQueryCondition
import com.ctrip.ibu.flight.business.network.FlightBaseRequestHead
import com.ctrip.ibu.flight.business.network.FlightRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all seven constructor properties including
 * head; copy hands the same productTypeList and passengerList instances to the new object, so
 * mutating a list affects both.
 */
data class FlightXListSearchRequest(
        val head: FlightRequestHead,
        @Expose
        @SerializedName("productTypeList")
        val productTypeList: MutableList<String>? = null,
        @Expose
        @SerializedName("queryCondition")
        val queryCondition: OneXQueryCondition? = null,
        @Expose
        @SerializedName("criteriaToken")
        val criteriaToken: String? = null,
        @Expose
        @SerializedName("priceKey")
        val priceKey: String? = null,
        @Expose
        @SerializedName("shoppingId")
        val shoppingId: String? = null,
        @Expose
        @SerializedName("passengerList")
        val passengerList: MutableList<OneXPassengerType>? = null
) : IbuRequestPayload<FlightBaseRequestHead>(head), Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
