package com.ctrip.ibu.flight.module.insurance.view

import com.ctrip.ibu.flight.module.insurance.presenter.InsuranceCalendarViewModel.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the inlined `map` operator: emits to the downstream collector
 * whether each received [UiState] is [UiState.Loading].
 */
class InitViewInlinedMapCollector<T>(
    internal val downstream: FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if upstream emits anything that is not a UiState,
        // whatever T is.
        val state: UiState = (value as UiState)

        // Propagate to collector:
        downstream.emit(state is UiState.Loading)
    }
}
