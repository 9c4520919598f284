/*
 * Request body naming the one channel to clear, serialized under "channel"; buildRequest in
 * ClearBadge.kt turns it into a request.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper
import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each instance gets a fresh head from IbuHeadHelper.create() when it is constructed.
 */
data class ClearBadgeRequestPayload(
    @Expose
    @SerializedName("channel")
    val channel: Channel
) : IbuRequestPayload<IbuRequestHead>(IbuHeadHelper.create()) {

    /**
     * Only channel is compared, so payloads with different heads still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearBadgeRequestPayload) return false

        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun toString(): String {
        return "ClearBadgeRequestPayload(channel=$channel)"
    }
}
