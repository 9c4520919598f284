/*
 * Holds the first-version captcha verification fields, all nullable.
 * IbuAntiBotRequest.buildAndSend serializes it with fastjson. Each @SerializedName equals its
 * property name, so the JSON keys stay the same under fastjson or Gson.
 */
package com.ctrip.ibu.framework.common.communiaction.antibot

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IbuAntiBotRequestPayload(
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
        @field:Expose @field:SerializedName("ip") val ip: String?) : Serializable
