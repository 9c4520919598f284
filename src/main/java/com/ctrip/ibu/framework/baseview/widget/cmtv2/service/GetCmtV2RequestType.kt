/*
 * Request body for fetching cmt data for a page, with an optional orderId and location. Gson
 * writes each field under its SerializedName key, and each instance gets its own head from
 * IbuHeadHelper.create() at construction.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.service

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCmtV2RequestType(
        @SerializedName(value = "page") @Expose val page: String?,
        @SerializedName(value = "orderId") @Expose val orderId: Long?,
        @SerializedName(value = "locationInfo") @Expose val locationInfo: ICoordinate?)
    : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {
}
