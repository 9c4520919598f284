/*
 * Holds the request body for reporting an in-app order attribution: order id, type and stage,
 * report time, and the aid, sid, ouid and landing time carried by an in-app traffic link. Gson
 * writes each exposed field under its SerializedName, so inAid, inSid and inOuid go out as
 * tripInAid, tripInSid and tripInOuid. The request header comes from IbuHeadHelper.create() when
 * the object is built.
 */
package com.ctrip.ibu.framework.common.market

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderAttributionRequest(
    // 订单号
    @SerializedName("orderId")
    @Expose
    val orderId: Long?,
    // 上报时间戳
    @SerializedName("reportTime")
    @Expose
    val reportTime: Long?,
    // 业务线
    @SerializedName("orderType")
    @Expose
    val orderType: String?,
    // inApp订单归因能力
    // tripInAid	inApp流量链接携带的aid信息
    @SerializedName("tripInAid")
    @Expose
    val inAid: String?,
    // tripInSid	inApp流量链接携带的sid信息
    @SerializedName("tripInSid")
    @Expose
    val inSid: String?,
    // tripInOuid	inApp流量链接携带的ouid信息
    @SerializedName("tripInOuid")
    @Expose
    val inOuid: String?,
    // landingTime	落地页时间
    @SerializedName("landingTime")
    @Expose
    val landingTime: Long?,
    // 上报流程
    @SerializedName("orderStage")
    @Expose
    val orderStage: String?,
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
