/*
 * Holds an anti-bot response's status and captcha pass token, which Gson maps from the keys
 * "status" and "captchaPassToken"; both are nullable and default to empty strings.
 */
package com.ctrip.ibu.framework.common.communiaction.antibot

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

data class IbuAntiBotResponsePayload(
    @Expose
    @SerializedName("status")
    var status: String? = "",
    @Expose
    @SerializedName("captchaPassToken")
    var captchaPassToken: String? = ""
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
