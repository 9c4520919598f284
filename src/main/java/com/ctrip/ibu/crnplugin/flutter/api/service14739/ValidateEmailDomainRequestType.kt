package com.ctrip.ibu.crnplugin.flutter.api.service14739

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 邮箱检测请求入参
 */
data class ValidateEmailDomainRequestType(
    @Expose
    @SerializedName("email")
    val email: String?,
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
