/*
 * Builds twelve short month labels by stepping the fixed ANCIENT_DATE forward by 0 to 11 months
 * and formatting each resulting timestamp.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate

class MonthModule {

    companion object {
        const val START = 0
        const val END = 12

        const val TAG = "M"

        val ANCIENT_DATE = L10nDate.generateL10nDate(2000, 1, 1, 0, 0, 0)
    }

    val months: List<String> get() {
        val monthList = mutableListOf<String>()
        // START until END gives the indices 0 to 11, twelve entries in all, each one month past
        // the previous one.
        for (index in START until END) {
            monthList.add(DateFormatUtil.mShortString(ANCIENT_DATE.plusMonths(index).timeStamp))
        }
        return monthList
    }
}
