/*
 * Forwards pairs to a wrapped collector unchanged and in their original order, keeping only those
 * whose result carries a non-empty welcome message.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsFilterNot3Collector<T : Pair<String, GetContentGenQuizResponse.Result>>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    // Passes on only results that carry a welcome message.
    override suspend fun emit(value: T) {
        // The String half is never checked: ("a", result with a null message) is dropped, while
        // ("", result with "Hi") passes.
        if (!value.second.welcomeMessage.isNullOrEmpty()) {
            downstream.emit(value)
        }
    }
}
