/*
 * Builds the payload for running a chat step: five optional strings that Gson writes under their
 * listed keys, plus a request head made when the object is built.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All five fields default to null, so callers pass only what they have, and IbuHeadHelper.create()
 * runs again for each new instance.
 */
data class ExecuteTripGenChatRequest(
    @SerializedName("localTime")
    @Expose
    val localTime: String? = null,
    @SerializedName("quiz")
    @Expose
    val quiz: String? = null,
    @SerializedName("sessionId")
    @Expose
    val sessionId: String? = null,
    @SerializedName("fromPageId")
    @Expose
    val fromPageId: String? = null,
    @SerializedName("recordId")
    @Expose
    val recordId: String? = null,
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
