/*
 * Response payload read by NumberValidateCallback, which branches on errorType and copies errorMsg
 * into the result map. errorType and errorMsg may be null, but validNumber may not.
 */
package com.ctrip.ibu.framework.baseview.widget.numberverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class PhoneNumberDetectResponseData(
    @Expose
    @SerializedName("errorType")
    val errorType: Int?,
    @Expose
    @SerializedName("errorMsg")
    val errorMsg: String?,
    @Expose
    @SerializedName("validNumber")
    val validNumber: Boolean
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
