package com.ctrip.ibu.framework.common.market.alliance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * AID/SID/OUID历史数据
 *
 * @param aid aid
 * @param sid sid
 * @param ouid ouid
 * @param storeTime 存储时间
 */
data class AidSidHistoryBean(
    @SerializedName("aid")
    @Expose
    val aid: String?,
    @SerializedName("sid")
    @Expose
    val sid: String?,
    @SerializedName("ouid")
    @Expose
    val ouid: String?,
    @SerializedName("storeTime")
    @Expose
    val storeTime: Long = 0,
) : Serializable
