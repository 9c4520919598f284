/*
 * Flow decorator that, on each collection, collects upstream through a ShowMessageFilterCollector,
 * so collectors receive only ShowMessage events.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowMessageFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ShowMessageFilterCollector(collector = collector))
    }
}
