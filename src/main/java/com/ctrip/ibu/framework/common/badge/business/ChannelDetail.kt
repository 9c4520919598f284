/*
 * Names a channel with an optional start time; QueryBadgeRequestPayload sends a list of these, and
 * a null startTime never equals a set one.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChannelDetail(
    @Expose
    @SerializedName("channel")
    val channel: Channel,
    @Expose
    @SerializedName("startTime")
    val startTime: Long? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelDetail) return false

        if (channel != other.channel) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * A null startTime adds 0; a Long hashes as its high and low 32 bits XORed, so startTime 5
     * adds 5.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelDetail(channel=$channel, startTime=$startTime)"
    }
}
