package com.ctrip.ibu.framework.common.push.service

import com.google.gson.annotations.SerializedName

/**
 * Push payload fields read before dispatch: voip is "1" for an incoming VoIP call.
 */
data class VoipPushParam(
    @SerializedName("voip")
    val voip: String? = null
)
