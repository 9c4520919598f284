/*
 * Request payload that identifies a result by session id and speech id; both fields are nullable
 * and default to null.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27574.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each new instance builds a fresh request head through IbuHeadHelper.create() and passes it to
 * the payload superclass.
 */
data class GetTranslationResultRequest (

    @Expose
    @SerializedName("sessionId")
    val sessionId: String? = null,

    @Expose
    @SerializedName("speechId")
    val speechId: String? = null

) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
