/*
 * Formats epoch milliseconds as a yyyy-MM-dd HH:mm:ss string in the default time zone. It returns
 * an empty string for null input or any formatting exception.
 */
package com.app.debug.pretty.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateFormatUtil2 {
    fun formatTime(timesMills: Long?): String? {
        if (timesMills == null) {
            return ""
        }
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.format(Date(timesMills))
        } catch (e: Exception) {
            ""
        }
    }
}
