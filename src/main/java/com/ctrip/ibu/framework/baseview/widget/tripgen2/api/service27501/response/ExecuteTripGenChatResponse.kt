/*
 * Holds the parsed JSON result of executing a chat, either a chat id or an error object; every
 * field is nullable and defaults to null, so a missing key leaves it null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExecuteTripGenChatResponse(
    @Expose
    @SerializedName("chatId")
    val chatId: String? = null,
    @Expose
    @SerializedName("errorMessage")
    val errorMessage: ErrorMessageBean? = null
) : IbuResponsePayload() {
    /**
     * Error detail with a numeric code and a text message, Serializable so it can be passed with
     * Java serialization.
     */
    data class ErrorMessageBean(
        @Expose
        @SerializedName("code")
        val code: Int? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null
    ) : Serializable
}
