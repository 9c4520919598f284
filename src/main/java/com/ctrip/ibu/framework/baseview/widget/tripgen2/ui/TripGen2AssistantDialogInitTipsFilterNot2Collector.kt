/*
 * Forwards pairs to a wrapped collector unchanged and in their original order, dropping any pair
 * whose result has no welcome message.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsFilterNot2Collector<T : Pair<String, GetContentGenQuizResponse.Result>>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    // Passes on only results that carry a welcome message.
    override suspend fun emit(value: T) {
        // A null or empty message drops the pair, but a blank one such as " " still passes.
        if (!value.second.welcomeMessage.isNullOrEmpty()) {
            downstream.emit(value)
        }
    }
}
