/*
 * Performs the same mapping as InitTipsQuestionCollector, but pulls the quiz result into a local
 * before building the TipInfo.QuestionDataQuizResult it emits downstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsQuestionCollectorAlt<T>(
    private val downstream: FlowCollector<TipInfo.QuestionDataQuizResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Casting first means a malformed value fails before downstream sees anything.
        val result = (value as Pair<*, *>).component2() as GetContentGenQuizResponse.Result
        downstream.emit(
            TipInfo.QuestionDataQuizResult(
                result
            )
        )
    }
}
