/*
 * Turns each upstream pair of a string and a quiz result into one TipInfo.GenQuizResult and emits
 * it downstream, suspending until the downstream collector accepts it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsGenQuizCollector<T>(
    private val downstream: FlowCollector<TipInfo.GenQuizResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair fails this cast and throws before anything is emitted.
        val pair = value as Pair<*, *>
        downstream.emit(
            TipInfo.GenQuizResult(
                pair.component1() as String,
                pair.component2() as GetContentGenQuizResponse.Result
            )
        )
    }
}
