/*
 * Hooks one calendar day cell to the shared calendar ui state. A DayFlowCollector's invoke is
 * handed to the layout's repeatOnAttach. That collector pairs each state with the one before it,
 * and DayBindingCollector passes the pair, with the cell's settings, to bindDay.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.ctrip.ibu.flight.tools.extensions.repeatOnAttach
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class DayBindingAttacher(
    private val uiStateFlow: StateFlow<CalendarUiState>,
    private val bindScope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    // Collects the ui state only while the day view is attached
    suspend operator fun invoke(scope: CoroutineScope, layout: ConstraintLayout) {
        // The constructor values are forwarded unchanged to a new DayFlowCollector, whose invoke
        // is passed as a function reference.
        layout.repeatOnAttach(DayFlowCollector(uiStateFlow, bindScope, day, gridSpanCount, isRt, isPassCard, onDayClick)::invoke)
    }
}
