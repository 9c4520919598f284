/*
 * Request payload asking for a Samsung Wallet link for one order, keyed by product line and order
 * id.
 */
package com.ctrip.ibu.framework.common.wallet.samsung

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The head comes from IbuHeadHelper.create() on each construction; hotelInfo and trainInfo default
 * to null when omitted.
 */
data class GetSamLinkRequest(
    @SerializedName("productLine")
    @Expose
    val productLine: String?,

    @SerializedName("orderId")
    @Expose
    val orderId: Long?,

    @SerializedName("hotelInfo")
    @Expose
    val hotelInfo: Map<String, Any>? = null,

    @SerializedName("trainInfo")
    @Expose
    val trainInfo: Map<String, Any>? = null
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
