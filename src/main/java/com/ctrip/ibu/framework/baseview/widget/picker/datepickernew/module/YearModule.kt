/*
 * Lists one formatted year label for each year from startYear to endYear, built from the first day
 * of that year and rebuilt on every read of years.
 */
package com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.module

import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.DateFormatUtil
import com.ctrip.ibu.framework.baseview.widget.picker.datepickernew.util.L10nDate

class YearModule(private val startYear: Int, private val endYear: Int) {

    companion object {
        const val TAG = "y"
    }

    val years: List<String> get() {
        val yearList = mutableListOf<String>()
        // Both ends are inclusive, so 2020 to 2022 gives three labels; if startYear exceeds
        // endYear, the list is empty.
        for (year in startYear..endYear) {
            yearList.add(DateFormatUtil.yString(L10nDate.generateL10nDate(year, 1, 1, 0, 0, 0).timeStamp))
        }
        return yearList
    }
}
