/*
 * Holds a badge count for one channel as Gson-mapped fields ("channel", "badges"), with explicit
 * equality, hashing and string forms built from both values.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BadgeDetail(
    @Expose
    @SerializedName("channel")
    val channel: Channel?,
    @Expose
    @SerializedName("badges")
    val badges: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeDetail) return false

        if (channel != other.channel) return false
        if (badges != other.badges) return false

        return true
    }

    /**
     * A null channel contributes 0, and an Int hashes to itself, so for channel hash 7 and badges
     * 3 the result is 31*7+3 = 220.
     */
    override fun hashCode(): Int {
        var result = channel?.hashCode() ?: 0
        result = 31 * result + badges.hashCode()
        return result
    }

    override fun toString(): String {
        return "BadgeDetail(channel=$channel, badges=$badges)"
    }
}
