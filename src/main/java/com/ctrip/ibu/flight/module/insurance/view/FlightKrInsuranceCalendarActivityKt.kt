@file:JvmName("FlightKrInsuranceCalendarActivityKt")

package com.ctrip.ibu.flight.module.insurance.view

import com.ctrip.ibu.flight.tools.extensions.shark
import com.eltatro.train.R
import org.joda.time.Days
import org.joda.time.LocalDate

// Return date, end-time label and the trip length in days, counting both dates.
internal fun retDateStr(depDate: LocalDate, retDate: LocalDate): String {
    // Counts both ends: a same-day return gives 0 + 1 = 1, three days later gives 4, and a return
    // before departure gives 0 or less.
    val days = Days.daysBetween(depDate, retDate).days + 1
    val retDateStr = retDate.toString("yyyy-MM-dd")
    return retDateStr + " " + shark(R.string.key_flight_korea_travel_insurance_end_time) +
            " " + shark(R.string.key_flight_korea_travel_insurance_total_days, "" + days)
}
