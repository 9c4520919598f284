/*
 * Maps each upstream pair to one TipInfo.QuestionDataQuizResult and forwards it to the downstream
 * collector in arrival order.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsQuestionCollector<T>(
    private val downstream: FlowCollector<TipInfo.QuestionDataQuizResult>
) : FlowCollector<T> {
    /**
     * Both casts run before downstream.emit, so a non-Pair value or a second component of another
     * type throws without emitting.
     */
    override suspend fun emit(value: T) {
        // Only the pair's second component is used; the remaining argument keeps its default.
        downstream.emit(
            TipInfo.QuestionDataQuizResult(
                (value as Pair<*, *>).component2() as GetContentGenQuizResponse.Result
            )
        )
    }
}
