/*
 * Wraps an upstream flow of string and quiz-result pairs and routes every collection through its
 * Not4 collector, so only pairs with a welcome message reach the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsFilterNot4(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // The flow is cold, so each collect call runs the upstream again behind a new filtering
        // collector.
        upstream.collect(TripGen2AssistantDialogInitTipsFilterNot4Collector(collector))
    }
}
