/*
 * Collects query strings and hands each one to the activity's station search only when isFrom is
 * false; otherwise the query is ignored.
 */
package com.eltatro.common.business.station

import kotlinx.coroutines.flow.FlowCollector

internal class OtherSearchCollector(private val activity: TPStationIndexDoubleActivity) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        collectQuery(value)
    }

    private fun collectQuery(query: String) {
        if (!activity.isFrom) {
            activity.searchStations(query)
        }
    }
}
