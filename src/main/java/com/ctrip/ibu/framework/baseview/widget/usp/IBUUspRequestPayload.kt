package com.ctrip.ibu.framework.baseview.widget.usp

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request of service 13909 (getUspInfo): the page whose selling points are asked for, an optional
 * filter, and the pop-over settings as a JSON string. A fresh head is made for each payload.
 */
data class IBUUspRequestPayload(
    @field:Expose
    @field:SerializedName("pageId")
    val pageId: String?,

    @field:Expose
    @field:SerializedName("filterInfo")
    val filterInfo: FilterInfo?,

    @field:Expose
    @field:SerializedName("popOverJsonStr")
    val popOverJsonStr: String?
) : IbuRequestPayload<IbuRequestHead>(
    IbuHeadHelper.create()
)
