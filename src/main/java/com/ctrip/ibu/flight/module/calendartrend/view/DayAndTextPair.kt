/*
 * Bundles a day with its text into a Pair, day first.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity

private class DayAndTextPair {
    suspend fun pair(userDay: FlightDayEntity, string: String): Pair<FlightDayEntity, String> {
        return userDay to string
    }
}
