/*
 * Wraps an upstream flow of string and quiz-result pairs and routes every collection through its
 * Not3 collector, so the caller sees only pairs whose result has a welcome message.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsFilterNot3(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // The caller's collector is wrapped again on each collect call, so separate collections
        // share nothing.
        upstream.collect(TripGen2AssistantDialogInitTipsFilterNot3Collector(collector))
    }
}
