/*
 * Defines the payload that reports one order's attribution entries with a report time, and
 * buildRequest in TidUploadModel wraps it for sending.
 */
package com.ctrip.ibu.framework.common.market.tid

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field is exposed to Gson under its own name, and a fresh request head from
 * IbuHeadHelper.create() is attached whenever an instance is constructed.
 */
data class TidUploadRequest(
        @Expose
        @SerializedName("orderId")
        var orderId: Long,
        @Expose
        @SerializedName("orderType")
        var orderType: String,
        @Expose
        @SerializedName("reportTime")
        var reportTime: Long,
        @Expose
        @SerializedName("orderAttributionInfoList")
        var orderAttributionInfoList: List<OrderAttributionInfo>
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
