/*
 * Builds label lists for one month of one year. days holds a formatted day string and weekDays a
 * short weekday string for every day from 1 to the month's length. day derives that length from
 * the month number, and both lists are rebuilt on every read.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate

class DayModule(private val year: Int, private val month: Int) {

    companion object {
        const val START = 1

        const val TAG = "d"
    }

    /**
     * Repeats the month-length rule of day, so the two must be changed together.
     */
    val days: List<String> get() {
        val days = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                31
            }
            4, 6, 9, 11 -> {
                30
            }
            else -> {
                if (DateFormatUtil.isLeapYear(year)) 29 else 28
            }
        }
        val dayList = mutableListOf<String>()
        for (day in START..days) {
            // Each date is built at midnight and only its timestamp is formatted; month 4 yields
            // 30 entries.
            dayList.add(DateFormatUtil.dString(L10nDate.generateL10nDate(year, month, day, 0, 0, 0).timeStamp))
        }
        return dayList
    }

    val day: Int get() {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                31
            }
            4, 6, 9, 11 -> {
                30
            }
            else -> {
                if (DateFormatUtil.isLeapYear(year)) 29 else 28
            }
        }
    }

    val weekDays: List<String> get() {
        val weekDayList = mutableListOf<String>()
        // Positions line up with days, so position 0 is day 1 in both lists.
        for (day in START..this.day) {
            val weekDay = DateFormatUtil.edShortString(
                L10nDate.generateL10nDate(
                    year,
                    month,
                    day,
                    0,
                    0,
                    0
                ).timeStamp
            )
            weekDayList.add(weekDay)
        }
        return weekDayList
    }
}
