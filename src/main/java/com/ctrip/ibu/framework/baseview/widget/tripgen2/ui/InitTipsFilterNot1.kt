/*
 * Wraps an upstream flow of pairs of a string and a GetContentGenQuizResponse result, and each
 * collect call subscribes upstream with a new InitTipsFilterNot1Collector. Only pairs whose result
 * carries a non-empty welcomeMessage reach the collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilterNot1(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        upstream.collect(InitTipsFilterNot1Collector(collector))
    }
}
