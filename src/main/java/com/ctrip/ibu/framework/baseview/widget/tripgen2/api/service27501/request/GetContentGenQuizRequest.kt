/*
 * Builds the payload that asks for a generated quiz about a piece of content, which is found by
 * its type, id, category and name.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.request

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null and have no defaults, so a caller must supply every value, and
 * IbuHeadHelper.create() runs once per instance.
 */
data class GetContentGenQuizRequest(
    @SerializedName("contentType")
    @Expose
    val contentType: String,
    @SerializedName("contentId")
    @Expose
    val contentId: String,
    @SerializedName("categoryId")
    @Expose
    val categoryId: String,
    @SerializedName("name")
    @Expose
    val name: String,
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
