/*
 * Holds one holiday entry as four optional, mutable text fields that all default to null; the
 * calendar holiday view displays only the name and duration.
 */
package com.ctrip.ibu.framework.baseview.widget

import com.meituan.robust.ChangeQuickRedirect

data class CalendarHolidayItemModel(
    var holidayName: String? = null,
    var holidayDuration: String? = null,
    var startDate: String? = null,
    var endDate: String? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
