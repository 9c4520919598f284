/*
 * Request body for the search history call. Its Gson names differ from some property names:
 * deepLink is sent as url and timeStamp as operateTimestamp. Each field carries @Expose. A fresh
 * request head from IbuHeadHelper.create() is passed to the base class every time a payload is
 * constructed.
 */
package com.ctrip.ibu.framework.common.history.search.network

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IBUSearchHistoryRequestPayload(
        @Expose
        @SerializedName("bizType")
        val bizType: Int,

        @Expose
        @SerializedName("pageId")
        val pageId: String?,

        @Expose
        @SerializedName("url")
        val deepLink: String?,

        @Expose
        @SerializedName("extraInfo")
        val extraInfo: String? = null,

        @Expose
        @SerializedName("operateTimestamp")
        val timeStamp: Long,

        @Expose
        @SerializedName("timeOffset")
        val timeOffset: Long
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create())
