/*
 * Wraps a string flow so each collect routes upstream values through InitTipsStringCollector to
 * the given collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsStringFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>): Unit = upstream.collect(InitTipsStringCollector(collector))
}
