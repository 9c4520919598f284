/*
 * Turns a nullable Joda DateTime into a DateNum from DateTimeUtil's Calendar.DATE number. A null
 * DateTime becomes DateNum.NULL.
 */
@file:JvmName("DateNumKt")

package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.utility.DateTimeUtil
import java.util.Calendar
import org.joda.time.DateTime

val DateTime?.dateNum: DateNum
    get() {
        if (this == null) return DateNum.NULL
        return DateNum(DateTimeUtil.getDateTimeNumber(this, Calendar.DATE).toLong())
    }
