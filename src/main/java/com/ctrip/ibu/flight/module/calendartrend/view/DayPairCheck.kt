/*
 * Reports whether both the user day and the trend day are present; either null gives false.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity

private class DayPairCheck {
    suspend fun check(
        userDay: FlightDayEntity?,
        trendDay: FlightDayEntity?
    ): Boolean {
        return userDay != null && trendDay != null
    }
}
