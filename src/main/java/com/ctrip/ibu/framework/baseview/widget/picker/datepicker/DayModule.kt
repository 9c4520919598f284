/*
 * Builds per-day labels for one month of one year in a date picker: getDay works out the month's
 * length, and getDays and getWeekDays turn each day from 1 to that length into one formatted
 * string. Each method first asks the Robust patch proxy whether a hot patch replaces it, and
 * returns the patch's result if so.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepicker

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class DayModule(private val year: Int, private val month: Int) {
    fun getDays(): List<String> {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9599, arrayOf<Class<*>>());
        if (patchRedirect.isSupported) {
            return patchRedirect.result as List<String>
        }
        // Every month not listed, including any value outside 1..12, gets 28 days, or 29 in a leap
        // year.
        val days: Int = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            else -> if (DateFormatUtil.isLeapYear(year)) 29 else 28
        }

        val weekDays: MutableList<String> = ArrayList();
        // For month 2 of a leap year this adds 29 labels, with index 0 holding day 1.
        for (i in START..days) {
            weekDays.add(DateFormatUtil.dString(L10nDate.generateL10nDate(year, month, i, 0, 0, 0).timeStamp))
        }
        return weekDays;
    }

    fun getDay(): Int {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9600, arrayOf<Class<*>>());
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            else -> if (DateFormatUtil.isLeapYear(year)) 29 else 28
        }
    }

    fun getWeekDays(): List<String> {
        val patchRedirect: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 9601, arrayOf<Class<*>>());
        if (patchRedirect.isSupported) {
            return patchRedirect.result as List<String>
        }
        val weekDays: MutableList<String> = ArrayList()
        // Reuses getDay, so this list has the same length as getDays for the same year and month.
        val days = getDay()
        for (i in START..days) {
            weekDays.add(DateFormatUtil.edShortString(L10nDate.generateL10nDate(year, month, i, 0, 0, 0).timeStamp))
        }
        return weekDays
    }

    companion object {
        const val TAG = "d"
        const val START = 1

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
