/*
 * Holds the Gson-mapped reply to a user authority query. It carries a type, a nullable success
 * flag and optional error details.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null.
 */
data class GetUserAuthorityResponse(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("success")
    val success: Boolean? = null,

    @Expose
    @SerializedName("errorMessage")
    val errorMessage: ErrorMessageBean? = null,
) : IbuResponsePayload() {
    /**
     * Serializable, so the error code and message can also be passed through Java serialization.
     */
    data class ErrorMessageBean(
        @Expose
        @SerializedName("code")
        val code: Int? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null,
    ) : Serializable
}
