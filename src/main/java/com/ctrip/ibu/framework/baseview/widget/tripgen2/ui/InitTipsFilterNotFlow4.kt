/*
 * Filters an upstream flow of string and Result pairs, letting through InitTipsFilterNotCollector4
 * only the pairs whose Result carries a non-empty welcome message.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilterNotFlow4(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>,
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // Upstream is collected anew on each call, inside the caller's coroutine.
        upstream.collect(InitTipsFilterNotCollector4(collector))
    }
}
