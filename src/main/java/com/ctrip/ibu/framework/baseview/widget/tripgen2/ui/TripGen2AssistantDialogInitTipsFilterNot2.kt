/*
 * Wraps an upstream flow of string and quiz-result pairs and routes every collection through the
 * Not2 collector, so only pairs with a welcome message reach the caller.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsFilterNot2(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // Upstream emissions suspend while the wrapped collector forwards them, so the caller's
        // pace sets the upstream's pace.
        upstream.collect(TripGen2AssistantDialogInitTipsFilterNot2Collector(collector))
    }
}
