package com.ctrip.ibu.framework.common.market.alliance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * AID/SID数据
 *
 * @param aid aid
 * @param sid sid
 */
data class AidSidBean(
    @SerializedName("aid")
    @Expose
    val aid: String?,
    @SerializedName("sid")
    @Expose
    val sid: String?,
) : Serializable
