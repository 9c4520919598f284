/*
 * Gives any FlightDayEntity, even a null one, a DateNum from its date; null gives DateNum.NULL.
 */
@file:JvmName("FlightDayEntityKt")

package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.utility.DateTimeUtil

val FlightDayEntity?.dateNum: DateNum
    get() {
        val d = this?.date
        return if (d == null) {
            DateNum.NULL
        } else {
            DateNum(DateTimeUtil.getDateTimeNumber(d, 5))
        }
    }
