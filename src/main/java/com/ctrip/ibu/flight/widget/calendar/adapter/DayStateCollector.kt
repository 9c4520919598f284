/*
 * Collects the calendar UI state flow for one day cell. withPreValue pairs each state with the one
 * before it, and every pair goes to a DayStateBinder built from this collector's own arguments.
 * The (CoroutineScope, ConstraintLayout) shape of invoke lets DayStateRepeater pass it straight to
 * repeatOnAttach.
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

internal class DayStateCollector(
    private val uiStateFlow: StateFlow<CalendarUiState>,
    private val scope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, layout: ConstraintLayout) {
        // collectLatest cancels a bind still in progress when a newer state arrives, so only the
        // latest pair finishes. A StateFlow emits its current value first, so the cell binds right
        // away, and because it never completes this call suspends until cancelled.
        uiStateFlow.withPreValue().collectLatest(DayStateBinder(scope, day, gridSpanCount, isRt, isPassCard, onDayClick)::invoke)
    }
}
