/*
 * Maps the JSON body returned after sending a speech segment: the speechId assigned to it and an
 * optional error object, both nullable and named for Gson by @SerializedName.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class SendSubSpeechResponse(
        @Expose
        @SerializedName("speechId")
        val speechId: String? = null,
        @Expose
        @SerializedName("errorMessage")
        val errorMessage: ErrorMessageBean? = null
) : IbuResponsePayload() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Same shape as the error type in GetTranslationResultResponse but a separate class, so values
     * of the two cannot be assigned to each other.
     */
    data class ErrorMessageBean(
            @Expose
            @SerializedName("errorCode")
            val errorCode: String? = null,
            @Expose
            @SerializedName("errorMessage")
            val errorMessage: String? = null
    ) : Serializable {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
