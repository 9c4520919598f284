/*
 * Turns each previous-and-current calendar state pair into one bindDay call for a single day cell.
 * The bind arguments are fixed at construction, so one instance can serve every emission for that
 * cell.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.tools.extensions.PreValue
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding

/**
 * Binds the day cell for each emitted pair of ui states.
 */
internal class DayStateBinder(
    private val scope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    suspend operator fun invoke(value: PreValue<CalendarUiState>) {
        // Destructuring the pair lets bindDay receive both the prior state and the new one, not
        // just the latest.
        val (preState, state) = value
        bindDay(scope, day, gridSpanCount, isRt, isPassCard, onDayClick, preState, state)
    }
}
