/*
 * Ties a day cell's state collection to its layout. Each invoke builds a DayStateCollector from
 * the constructor arguments and hands that collector's invoke to the layout's repeatOnAttach,
 * which controls when the block runs and with which scope.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.ctrip.ibu.flight.tools.extensions.repeatOnAttach
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightDayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class DayStateRepeater(
    private val uiStateFlow: StateFlow<CalendarUiState>,
    private val scope: OnBindScope<CalendarItem, CalendarItemFlightDayBinding>,
    private val day: CalendarItem.Day.Value,
    private val gridSpanCount: Int,
    private val isRt: () -> Boolean,
    private val isPassCard: () -> Boolean,
    private val onDayClick: (FlightDayEntity) -> Unit,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, layout: ConstraintLayout) {
        // The collector is built once per invoke, before repeatOnAttach gets the bound reference.
        // Every run of the block therefore reuses the same collector and its shared flow, bind
        // scope and callbacks.
        layout.repeatOnAttach(DayStateCollector(
            uiStateFlow, scope, day, gridSpanCount, isRt, isPassCard, onDayClick,
        )::invoke)
    }
}
