/*
 * Turns each incoming string into a QuestionDataQuizResult that holds a Result built from that
 * string and the question data given at construction.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsMapCollector1<T>(
    private val collector: FlowCollector<TipInfo.QuestionDataQuizResult>,
    private val questionData: GetContentGenQuizResponse.QuestionData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The same questionData is paired with every string, and a non-String value fails the
        // cast.
        collector.emit(
            TipInfo.QuestionDataQuizResult(
                GetContentGenQuizResponse.Result(value as String, questionData)
            )
        )
    }
}
