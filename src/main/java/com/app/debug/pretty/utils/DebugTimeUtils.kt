/*
 * Formats epoch milliseconds as local time in yyyy-MM-dd HH:mm:ss, e.g. 0 in UTC gives 1970-01-01
 * 00:00:00. Null input or a formatting failure yields an empty string, never null.
 */
package com.app.debug.pretty.utils

import com.tencent.matrix.trace.core.AppMethodBeat

import java.text.SimpleDateFormat
import java.util.Date

object DebugTimeUtils {
    fun getDateByMills(timesMills: Long?): String? {
        AppMethodBeat.i(17105)
        try {
            if (timesMills != null) {
                val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timesMills))
                AppMethodBeat.o(17105)
                return dateStr
            }
        } catch (e: Exception) {
            AppMethodBeat.o(17105)
            return ""
        }
        AppMethodBeat.o(17105)
        return ""
    }
}
