/*
 * Wraps a flow of string-and-quiz-result pairs as a flow of TipInfo.GenQuizResult; each collect
 * starts a fresh upstream collection and routes every pair through InitTipsGenQuizCollector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsGenQuizFlow(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<TipInfo.GenQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.GenQuizResult>): Unit = upstream.collect(InitTipsGenQuizCollector(collector))
}
