/*
 * Forwards a pair only when its result has a welcomeMessage, and the string in the first element
 * is never inspected.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilterNot1Collector(
    private val downstream: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>
) : FlowCollector<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun emit(value: Pair<String, GetContentGenQuizResponse.Result>) {
        // Both null and "" fail this check and are dropped, while " " passes because isNullOrEmpty
        // does not trim.
        if (!value.second.welcomeMessage.isNullOrEmpty()) {
            downstream.emit(value)
        }
    }
}
