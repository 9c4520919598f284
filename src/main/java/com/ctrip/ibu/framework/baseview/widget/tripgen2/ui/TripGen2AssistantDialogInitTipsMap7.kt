/*
 * Cold flow adapter that turns untyped upstream values into quiz-result tips. Nothing runs until
 * collect is called, and each call collects the upstream afresh through a new Map7 collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap7(val it: Flow<Any?>) :
    Flow<TipInfo.QuestionDataQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.QuestionDataQuizResult>) {
        it.collect(
            TripGen2AssistantDialogInitTipsMap7Collector(
                collector
            )
        )
    }
}
