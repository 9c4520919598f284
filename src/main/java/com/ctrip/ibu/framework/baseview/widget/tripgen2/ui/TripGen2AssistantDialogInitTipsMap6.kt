/*
 * Adapts an untyped flow into a flow of quiz-result tips. Each collect call hands the upstream
 * collection to a QuizResultCollector that wraps the downstream collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap6(val it: Flow<Any?>) :
    Flow<TipInfo.QuestionDataQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.QuestionDataQuizResult>) {
        it.collect(QuizResultCollector(collector))
    }
}
