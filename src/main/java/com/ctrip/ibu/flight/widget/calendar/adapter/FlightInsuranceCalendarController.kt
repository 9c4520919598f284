/*
 * Contract for the insurance calendar: it exposes an adapter of CalendarItem2 and a mutable
 * InsuranceUiState flow to callers, and applies festival data to months.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import kotlinx.coroutines.flow.MutableStateFlow

interface FlightInsuranceCalendarController {

    val adapter: XAdapter<CalendarItem2>

    val uiState: MutableStateFlow<InsuranceUiState>

    fun setHolidays(months: List<FlightMonthEntity2>, holidays: List<MonthFestivalsInfo>)

}
