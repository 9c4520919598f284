/*
 * Immutable value describing a calendar entry by title, description and start and end times;
 * equality, hashing and text form all use exactly these four fields.
 */
package com.ctrip.ibu.framework.common.util

/**
 * 日历事件
 */
data class CalendarEvent(
    val title: String,
    val description: String,
    val startTime: Long,
    val endTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarEvent) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the four fields in declaration order with multiplier 31, so equal events give
        // equal hashes as equals requires.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarEvent(title=$title, description=$description, startTime=$startTime, endTime=$endTime)"
    }


}
