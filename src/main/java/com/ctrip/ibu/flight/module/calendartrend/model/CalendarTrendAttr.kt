/*
 * Parcelable start attributes with shared CommonAttr: Ow carries one initial selected date,
 * RtLowPrice an initial depart and return date.
 */
package com.ctrip.ibu.flight.module.calendartrend.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Because the interface is sealed, a when over Ow and RtLowPrice can be exhaustive without an else
 * branch.
 */
sealed interface CalendarTrendAttr : Parcelable {
    val common: CommonAttr

    @Parcelize
    data class Ow(
        override val common: CommonAttr,
        val initSelectedDate: DateTime
    ) : CalendarTrendAttr

    @Parcelize
    data class RtLowPrice(
        override val common: CommonAttr,
        val initDepartDate: DateTime,
        val initReturnDate: DateTime
    ) : CalendarTrendAttr
}
