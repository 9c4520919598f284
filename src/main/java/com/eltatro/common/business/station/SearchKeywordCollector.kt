/*
 * A flow collector that passes each emitted keyword unchanged to the activity's searchStations, in
 * emission order.
 */
package com.eltatro.common.business.station

import kotlinx.coroutines.flow.FlowCollector

/**
 * 对搜索关键词的监听
 */
class SearchKeywordCollector(private val activity: TPStationIndexActivity) :
    FlowCollector<String> {
    private suspend fun collectKeyword(keyword: String) {
        activity.searchStations(keyword)
    }

    override suspend fun emit(value: String) {
        collectKeyword(value)
    }
}
