/*
 * Wraps an upstream flow of string and Result pairs so that each collection sends its items
 * through InitTipsFilterNotCollector2 before they reach the caller's collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilterNotFlow2(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>,
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // Upstream starts only when this flow is collected.
        upstream.collect(InitTipsFilterNotCollector2(collector))
    }
}
