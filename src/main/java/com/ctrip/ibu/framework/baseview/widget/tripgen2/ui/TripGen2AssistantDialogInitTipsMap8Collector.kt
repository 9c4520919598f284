/*
 * Builds one quiz-result tip from each upstream string. The string is paired with the fixed
 * questionData in a new Result, and the tip is tagged with the literal "intentCity".
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap8Collector(val collector: FlowCollector<TipInfo.QuestionDataQuizResult>, val questionData: GetContentGenQuizResponse.QuestionData) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // After this cast, value is smart-cast to String inside the block. A null or non-String
        // item throws before anything is emitted downstream.
        with(value as String){
            collector.emit(
                TipInfo.QuestionDataQuizResult(
                    GetContentGenQuizResponse.Result(
                        value, questionData
                    ), "intentCity"
                )
            )
        }
    }
}
