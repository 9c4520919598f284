/*
 * Request body for the phone-number check. Gson writes the four @Expose fields under the names
 * given. Each new instance passes a head from IbuHeadHelper.create() to IbuRequestPayload, so
 * every request is built with a freshly created head.
 */
package com.ctrip.ibu.framework.baseview.widget.numberverification

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class PhoneNumberDetectRequestData(
    @Expose
    @SerializedName("countryCode")
    val countryCode: Int,
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @Expose
    @SerializedName("locale")
    val locale: String,
    @Expose
    @SerializedName("useLibDetect")
    val useLibDetect: Boolean
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
