/*
 * Produces minute labels for a minute picker column at a fixed step. The constructor keeps the
 * requested interval only if it is one of the listed divisors of 60, otherwise 1. getMinutes lists
 * the multiples of that step below 60, and addZero formats them.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.utility.ListUtil

class MinModule(interval: Int) {

    companion object {
        const val TAG = "m"

        @JvmStatic
        fun addZero(list: List<Int>?, locale: String, isType5: Boolean): List<String> {
            return if (ListUtil.isNullOrEmpty(list)) {
                emptyList()
            } else {
                val format = DateFormatUtil.getStringWithLocaleAndAppId(locale, "key.duration.m")
                list!!.map {
                    if (isType5) {
                        // Type 5 fills the localized key.duration.m format with the number instead
                        // of padding it.
                        String.format(format, it)
                    } else {
                        // Unlike the hour labels, minutes outside type 5 are always padded to two
                        // digits, so 5 becomes "05".
                        if (it < 10) "0$it" else it.toString()
                    }
                }
            }
        }
    }

    // Unsupported intervals fall back to one minute
    private val interval =
        if (listOf(1, 2, 3, 4, 5, 6, 10, 12, 15, 20, 30).contains(interval)) interval else 1

    fun getMinutes(locale: String, isType5: Boolean): List<String> {
        val minList = mutableListOf<Int>()
        // Every accepted interval divides 60 exactly, so 15 gives the four entries 0, 15, 30 and
        // 45, and 1 gives sixty entries from 0 to 59.
        val intervalCount = 60 / interval
        for (i in 0 until intervalCount) {
            minList.add(interval * i)
        }
        return addZero(minList, locale, isType5)
    }

}
