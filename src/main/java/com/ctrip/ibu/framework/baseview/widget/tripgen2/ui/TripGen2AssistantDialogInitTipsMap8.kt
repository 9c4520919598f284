/*
 * Turns an untyped upstream flow into quiz-result tips. The QuestionData given at construction is
 * attached to every item this flow emits.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap8(val it: Flow<Any?>, val questionData: GetContentGenQuizResponse.QuestionData) :
    Flow<TipInfo.QuestionDataQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.QuestionDataQuizResult>) {
        // Each collect starts a fresh upstream collection with a new collector bound to this same
        // questionData.
        it.collect(
            TripGen2AssistantDialogInitTipsMap8Collector(
                collector, questionData
            )
        )
    }
}
