/*
 * Loads holiday data for the date span of a list of calendar months and exposes it as a StateFlow
 * that starts as null. Both public overloads take the first day of the first month and the last
 * day of the last month. They return without a request if either end is missing, for example when
 * the list is empty. The private overload fetches festivals through IBUFestivalApi and publishes
 * the converted result, or null when getOrNull yields nothing.
 */
package com.ctrip.ibu.flight.module.calendar.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ctrip.ibu.flight.module.calendar.model.IBUFestivalApi
import com.ctrip.ibu.flight.module.calendar.model.toMonthInfo
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class HolidaysViewModel : ViewModel() {
  private var _holidaysJob: Job? = null
  private val _holidays = MutableStateFlow<List<MonthFestivalsInfo>?>(null)
  val holidays = _holidays.asStateFlow()
  
  fun requestHolidays(calendarData: FlightCalendarData) {
    val from = calendarData.months.firstOrNull()?.firstDate ?: return
    // withMaximumValue on dayOfMonth gives the last day of that month, e.g. a month starting on
    // the 1st with 30 days ends on the 30th.
    val to = calendarData.months.lastOrNull()?.firstDate?.dayOfMonth()?.withMaximumValue() ?: return
    requestHolidays(from, to)
  }
  
  fun requestHolidays(months: List<FlightMonthEntity2>) {
    val from = months.firstOrNull()?.firstDate ?: return
    val to = months.lastOrNull()?.firstDate?.dayOfMonth()?.withMaximumValue() ?: return
    // Both ends become midnight in UTC, so neither carries a time part.
    requestHolidays(
      from.toDateTimeAtStartOfDay(DateTimeZone.UTC),
      to.toDateTimeAtStartOfDay(DateTimeZone.UTC)
    )
  }
  
  /**
   * @param start 无时间
   * @param end 无时间
   */
  private fun requestHolidays(start: DateTime, end: DateTime) {
    // Cancelling first keeps an older, slower response from overwriting the result for the newer
    // range.
    _holidaysJob?.cancel()
    _holidaysJob = viewModelScope.launch {
      val holidays = IBUFestivalApi.getFestivalsByMonth(start, end).getOrNull()?.toMonthInfo()
      _holidays.value = holidays
    }
  }
}
