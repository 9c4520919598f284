/*
 * Builds the weekday header labels for a flight calendar, each paired with a color from
 * IBUCalendarUtil. The order follows the private weekStart setting, which returns 0, so the week
 * starts on Sunday; isMondayFirst reports the same setting to callers.
 */
package com.ctrip.ibu.flight.tools.utils

import android.content.Context
import com.ctrip.ibu.framework.baseview.widget.calendar.DateUtil
import com.ctrip.ibu.framework.baseview.widget.calendar.IBUCalendarUtil
import com.ctrip.ibu.utility.DateTimeUtil

object FlightCalendarUtil {
    val isMondayFirst: Boolean
        get() {
            return weekStart == 1
        }

    fun daysByLocale(context: Context): List<Pair<String, Int>> {
        val daysStatusList = mutableListOf<Pair<String, Int>>()
        // 2000-12-31 is a Sunday, so adding 0 to 6 days gives Sunday through Saturday, and adding
        // 1 to 7 gives Monday through the next Sunday; a null parse result throws at the !! below.
        val base = DateTimeUtil.getDateTime("2000-12-31", "yyyy-MM-dd")
        if (weekStart == 1) {
            (1..7).forEach {
                val date = base!!.plusDays(it)
                val displayText = DateUtil.getDisplayText(date, "EEE")
                val color = IBUCalendarUtil.getColor(date, context)
                daysStatusList += Pair(displayText, color)
            }
        } else if (weekStart == 0) {
            (0..6).forEach {
                val date = base!!.plusDays(it)
                val displayText = DateUtil.getDisplayText(date, "EEE")
                val color = IBUCalendarUtil.getColor(date, context)
                daysStatusList += Pair(displayText, color)
            }
        }
        // Any weekStart other than 0 or 1 falls through both branches and returns an empty list.
        return daysStatusList
    }

    // First day of the week: 0 = Sunday, 1 = Monday
    private val weekStart: Int
        get() = 0
}
