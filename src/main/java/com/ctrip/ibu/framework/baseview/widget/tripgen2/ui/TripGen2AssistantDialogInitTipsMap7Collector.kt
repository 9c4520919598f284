/*
 * Expects each upstream value to be a Pair and forwards its second element, a quiz Result, wrapped
 * in a QuestionDataQuizResult.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap7Collector(val collector: FlowCollector<TipInfo.QuestionDataQuizResult>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Pair throws ClassCastException here. The element types are not
        // checked at this cast because of generic erasure.
        with(value as Pair<*, GetContentGenQuizResponse.Result>){
            collector.emit(TipInfo.QuestionDataQuizResult(second))
        }
    }
}
