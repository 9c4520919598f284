/*
 * Presents a flow of string-and-quiz-result pairs as TipInfo.QuestionDataQuizResult values; each
 * collect runs upstream once through InitTipsQuestionCollector, so the string half of each pair
 * never reaches the collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsQuestionFlow(
    private val upstream: Flow<Pair<String, GetContentGenQuizResponse.Result>>
) : Flow<TipInfo.QuestionDataQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.QuestionDataQuizResult>): Unit = upstream.collect(InitTipsQuestionCollector(collector))
}
