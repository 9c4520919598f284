/*
 * Rebinds a single day cell from one pair of current and previous calendar ui states. It
 * destructures the pair and delegates to bindDay with the cell's bind scope, day value, grid span
 * count, flag lambdas and click callback.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.tools.extensions.PreValue
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding

class DayBindingCollector(
    private val bindScope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    // Rebinds the day view for each emitted pair of ui states
    suspend operator fun invoke(value: PreValue<CalendarUiState>) {
        // The newest state comes first and the preceding one second, matching bindDay's state and
        // prevState order.
        val (state, prevState) = value
        bindDay(
            bindScope,
            day,
            gridSpanCount,
            isRt,
            isPassCard,
            onDayClick,
            state,
            prevState
        )
    }
}
