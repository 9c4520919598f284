/*
 * Response payload listing preset chats; its elements are untyped, so callers must cast each
 * entry, and a missing key leaves null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPresetedChatResponse(
    @Expose
    @SerializedName("presetedChats")
    val presetedChats: List<*>? = null
) : IbuResponsePayload()
