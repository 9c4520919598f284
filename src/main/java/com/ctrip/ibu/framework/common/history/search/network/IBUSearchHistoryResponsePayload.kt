/*
 * Response body for the search history call, holding only the integer responseCode.
 */
package com.ctrip.ibu.framework.common.history.search.network

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IBUSearchHistoryResponsePayload(
        @Expose
        @SerializedName("responseCode")
        val responseCode: Int
) : IbuResponsePayload()
