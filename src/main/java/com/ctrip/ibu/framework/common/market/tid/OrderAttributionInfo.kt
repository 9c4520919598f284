/*
 * Records one landing attribution, an id and a time, which Gson maps under the same key names.
 */
package com.ctrip.ibu.framework.common.market.tid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderAttributionInfo(
        @Expose
        @SerializedName("landingId")
        var landingId: String,
        @Expose
        @SerializedName("landingTime")
        var landingTime: Long
) : Serializable
