package com.ctrip.ibu.crnplugin.flutter.api.service14739

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 邮箱检测返回体
 */
data class ValidateEmailDomainResponseType(
    @Expose
    @SerializedName("isReal")
    val isReal: Int?,
    @Expose
    @SerializedName("errorType")
    val errorType: String?,
    @Expose
    @SerializedName("possibleDomains")
    val possibleDomains: List<String?>?,
) : IbuResponsePayload()
