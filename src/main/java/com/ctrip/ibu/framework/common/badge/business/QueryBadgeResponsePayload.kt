/*
 * Response carrying per-channel badge counts as BadgeDetail items under "badgeDetails"; the list
 * is nullable, so readers must handle it being absent.
 */
package com.ctrip.ibu.framework.common.badge.business

import com.ctrip.ibu.network.response.IbuResponsePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QueryBadgeResponsePayload(
    @Expose
    @SerializedName("badgeDetails")
    val badgeDetails: List<BadgeDetail>?
) : IbuResponsePayload() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryBadgeResponsePayload) return false

        if (badgeDetails != other.badgeDetails) return false

        return true
    }

    /**
     * A null list hashes to 0 and equals only another null list, not an empty one.
     */
    override fun hashCode(): Int {
        return badgeDetails?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "QueryBadgeResponsePayload(badgeDetails=$badgeDetails)"
    }
}
