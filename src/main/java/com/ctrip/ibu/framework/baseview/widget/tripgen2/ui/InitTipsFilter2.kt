/*
 * Wraps an upstream string flow so that each collection passes its values through an
 * InitTipsFilter2Collector, which holds the given dialog.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitTipsFilter2(
    private val upstream: Flow<String>,
    private val dialog: TripGen2AssistantDialog
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(InitTipsFilter2Collector(collector, dialog))
    }
}
