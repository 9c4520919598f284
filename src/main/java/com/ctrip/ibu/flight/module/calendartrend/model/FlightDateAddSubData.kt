/*
 * Mutable holder for a minimum, current and maximum date, each null until assigned; nothing here
 * keeps curDate inside the range.
 */
package com.ctrip.ibu.flight.module.calendartrend.model

import com.meituan.robust.ChangeQuickRedirect
import org.joda.time.DateTime

class FlightDateAddSubData {
    var minDate: DateTime? = null
    var curDate: DateTime? = null
    var maxDate: DateTime? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
