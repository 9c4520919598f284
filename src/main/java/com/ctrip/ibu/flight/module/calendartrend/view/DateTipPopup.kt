/*
 * Shows a tip for one date on the calendar view, returning silently while calendar data is still
 * null.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

private class DateTipPopup(private val module: FlightRTCalendarModule, private val dateTime: DateTime) {
    suspend fun show(scope: CoroutineScope) {
        val data = module._calendarData ?: return
        module.binding.flightCalendarView.showDateTip(dateTime, data)
    }
}
