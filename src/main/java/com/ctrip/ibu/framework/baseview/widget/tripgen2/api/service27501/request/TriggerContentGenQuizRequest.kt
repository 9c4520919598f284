/*
 * Payload naming one piece of content by type, id, category and name, all non-null strings sent
 * under the JSON keys set in @SerializedName.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The head comes from IbuHeadHelper.create() each time an instance is built.
 */
data class TriggerContentGenQuizRequest(
    @Expose
    @SerializedName("contentType")
    val contentType: String,
    @Expose
    @SerializedName("contentId")
    val contentId: String,
    @Expose
    @SerializedName("categoryId")
    val categoryId: String,
    @Expose
    @SerializedName("name")
    val name: String
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
