/*
 * Maps the JSON body of a translation-result query through Gson: a completion flag, the translated
 * text and an optional nested error object, all nullable so absent keys stay null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class GetTranslationResultResponse(
        @Expose
        @SerializedName("isCompleted")
        val isCompleted: Boolean? = null,
        @Expose
        @SerializedName("translatedContent")
        val translatedContent: String? = null,
        @Expose
        @SerializedName("errorMessage")
        val errorMessage: ErrorMessageBean? = null
) : IbuResponsePayload() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Its errorMessage field reuses the key name of the parent's errorMessage property, one level
     * deeper.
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
