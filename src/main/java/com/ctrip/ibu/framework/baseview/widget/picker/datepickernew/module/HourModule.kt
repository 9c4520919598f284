/*
 * Produces hour labels for an hour picker column. getHours picks the numbers: 0 to 23 for type 5
 * or when DateFormatUtil.is24HourFormat() is true, otherwise 12 followed by 1 to 11. addZero then
 * turns each number into a string.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.utility.ListUtil

class HourModule {

    companion object {
        const val START = 0
        const val END = 24
        const val TAG = "H"

        @JvmStatic
        fun addZero(list: List<Int>?, locale: String, isType5: Boolean): List<String> {
            // Null or empty input yields an empty list, and the format string is looked up only
            // when there are items.
            return if (ListUtil.isNullOrEmpty(list)) {
                emptyList()
            } else {
                val format = DateFormatUtil.getStringWithLocaleAndAppId(locale, "key.duration.h")
                list!!.map {
                    if (isType5) {
                        // Type 5 skips padding and fills the localized key.duration.h format with
                        // the hour, so 7 goes through String.format(format, 7).
                        String.format(format, it)
                    } else {
                        // Padding depends on the clock setting read at call time: 7 becomes "07"
                        // in 24-hour mode but stays "7" in 12-hour mode, and values of 10 or more
                        // are never padded.
                        if (it < 10 && DateFormatUtil.is24HourFormat()) "0$it" else it.toString()
                    }
                }
            }
        }
    }

    fun getHours(locale: String, isType5: Boolean): List<String> {
        val hourList = mutableListOf<Int>()
        // Type 5 lists all 24 hours whatever the clock setting is.
        if (isType5) {
            for (hour in START until END) {
                hourList.add(hour)
            }
            return addZero(hourList, locale, true)
        } else {
            if (DateFormatUtil.is24HourFormat()) {
                for (hour in 0 until END) {
                    hourList.add(hour)
                }
                return addZero(hourList, locale, false)
            } else {
                // 12-hour clock lists 12 first, then 1 to 11
                hourList.add(12)
                for (hour in 1 until 12) {
                    hourList.add(hour)
                }
                return addZero(hourList, locale, false)
            }
        }
    }
}
