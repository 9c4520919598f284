/*
 * Converts an upstream flow of strings into quiz results by handing each collection an
 * InitTipsMapCollector1 that pairs every string with the fixed question data.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsMapFlow1(
    private val upstream: Flow<String>,
    private val questionData: GetContentGenQuizResponse.QuestionData
) : Flow<TipInfo.QuestionDataQuizResult> {
    override suspend fun collect(collector: FlowCollector<TipInfo.QuestionDataQuizResult>) {
        // Collecting again re-runs upstream.
        upstream.collect(InitTipsMapCollector1(collector, questionData))
    }
}
