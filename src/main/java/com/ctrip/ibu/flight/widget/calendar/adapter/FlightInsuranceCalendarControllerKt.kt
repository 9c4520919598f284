/*
 * Builds the insurance calendar controller. The returned object owns an InsuranceUiState flow and
 * an InsuranceCalendarAdapter that renders from that same flow. Its setHolidays mutates the given
 * months, rebuilds the adapter items by diff and stores the holidays in the state by year and
 * month.
 */
@file:JvmName("FlightInsuranceCalendarControllerKt")

package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2
import com.ctrip.ibu.flight.widget.calendar.model.setHolidays2
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.joda.time.LocalDate

fun FlightInsuranceCalendarController(
    gridSpanCount: Int = 7,
    onDayClick: (LocalDate) -> Unit,
): FlightInsuranceCalendarController {
    return object : FlightInsuranceCalendarController {

        override val uiState = MutableStateFlow(InsuranceUiState())

        override val adapter = InsuranceCalendarAdapter(
            gridSpanCount = gridSpanCount,
            uiStateFlow = uiState,
            onDayClick = onDayClick,
        )

        override fun setHolidays(months: List<FlightMonthEntity2>, holidays: List<MonthFestivalsInfo>) {
            // setHolidays2 mutates the given months in place before they are converted to items.
            adapter.dataSource.replaceWithDiff {
                months.setHolidays2(holidays)
                months.toCalendarItems()
            }
            // With duplicate (year, month) keys the later entry wins; a null festival list becomes
            // an empty list.
            uiState.update { state ->
                state.copy(holidays = holidays.associate { (it.year to it.month) to (it.festivalInfos ?: emptyList()) })
            }
        }
    }
}
