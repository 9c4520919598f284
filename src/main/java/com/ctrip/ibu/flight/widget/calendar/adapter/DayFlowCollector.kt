/*
 * Collects the shared calendar ui state for one day cell and rebinds the cell on each emission.
 * withPreValue makes every emission carry the previous state as well. Each pair goes to a fresh
 * DayBindingCollector.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.ctrip.ibu.flight.tools.extensions.withPreValue
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class DayFlowCollector(
    private val uiStateFlow: StateFlow<CalendarUiState>,
    private val bindScope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope, layout: ConstraintLayout) {
        val flow = uiStateFlow.withPreValue()
        // collectLatest cancels an unfinished rebind when a newer state arrives, so a suspended
        // bindDay never finishes with an outdated state.
        flow.collectLatest {
            DayBindingCollector(bindScope, day, gridSpanCount, isRt, isPassCard, onDayClick).invoke(it)
        }
    }
}
