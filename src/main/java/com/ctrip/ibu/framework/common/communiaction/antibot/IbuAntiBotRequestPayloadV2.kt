package com.ctrip.ibu.framework.common.communiaction.antibot

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 手机安全验证提交参数v2
 */
data class IbuAntiBotRequestPayloadV2(
        // 验证码书信息
        @field:Expose @field:SerializedName("token") val token: String?,
        // 验证码版本号
        @field:Expose @field:SerializedName("captchaVersion") val captchaVersion: String?,
        @field:Expose @field:SerializedName("rid") val rid: String?,
        // 客户端id
        @field:Expose @field:SerializedName("clientId") val clientId: String?,
        // 客户端版本
        @field:Expose @field:SerializedName("version") val version: String?,
        // 客户端ip
        @field:Expose @field:SerializedName("ip") val ip: String?,

        // 验证码结果
        @field:Expose @field:SerializedName("response") val response: String?) : Serializable
