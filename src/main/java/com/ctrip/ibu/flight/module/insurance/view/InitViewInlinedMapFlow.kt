package com.ctrip.ibu.flight.module.insurance.view

/**
 * Flow of the inlined `map` operator: maps each upstream UI state to whether it is loading.
 */
class InitViewInlinedMapFlow<out T>(internal val upstream: kotlinx.coroutines.flow.Flow<T>) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Every collect call starts its own upstream collection, wrapped in a new mapping
        // collector.
        upstream.collect(InitViewInlinedMapCollector(collector))
    }
}
