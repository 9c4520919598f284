/*
 * Passes a pair downstream only when its Result has a non-null, non-empty welcome message; other
 * pairs are skipped silently.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilterNotCollector4<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a Pair holding a Result second, or the cast throws.
        val welcomeMessage = (value as Pair<String, GetContentGenQuizResponse.Result>).second.welcomeMessage
        if (!welcomeMessage.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
