/*
 * Collects query strings and hands each one to the activity's station search, but only while the
 * activity's isFrom flag is true.
 */
package com.eltatro.common.business.station

import kotlinx.coroutines.flow.FlowCollector

internal class InitialSearchCollector(private val activity: TPStationIndexDoubleActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectQuery(value)
    }

    private fun collectQuery(query: String) {
        if (activity.isFrom) {
            activity.searchStations(query)
        }
    }
}
