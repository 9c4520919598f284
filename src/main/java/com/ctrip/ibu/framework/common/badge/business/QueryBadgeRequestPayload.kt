/*
 * Request body listing the channels to query, each as a ChannelDetail under "channels";
 * buildRequest in QueryBadge.kt turns it into a request.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QueryBadgeRequestPayload(
    @Expose
    @SerializedName("channels")
    val channels: List<ChannelDetail>
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {

    /**
     * Lists compare element by element in order, so the same channels in another order are not
     * equal, and the head is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryBadgeRequestPayload) return false

        if (channels != other.channels) return false

        return true
    }

    override fun hashCode(): Int {
        return channels.hashCode()
    }

    override fun toString(): String {
        return "QueryBadgeRequestPayload(channels=$channels)"
    }
}
