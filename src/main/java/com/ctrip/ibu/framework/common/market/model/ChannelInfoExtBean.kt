/*
 * Holds an optional adjust token that Gson can map to and from JSON.
 */
package com.ctrip.ibu.framework.common.market.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelInfoExtBean(
        @SerializedName("adjustToken")
        @Expose
        val adjustToken: String?,
) : Serializable {

}
