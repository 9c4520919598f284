/*
 * Wraps one chat identifier in a payload for fetching a chat's result, with a new request head
 * built for each instance.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * chatId defaults to null, so an instance can be built without it.
 */
data class GetTripGenChatResultRequest(
    @SerializedName("chatId")
    @Expose
    val chatId: String? = null,
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
