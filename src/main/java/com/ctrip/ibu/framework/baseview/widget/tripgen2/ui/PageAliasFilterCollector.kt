/*
 * Collector decorator that forwards a value only when its pageAlias equals the stage page's alias
 * and drops the rest.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PageAliasFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val attr: TripGen2StagePage.Attr
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit only TipInfo.DataLoaded, because any other value, including null,
        // fails this cast instead of being skipped.
        if ((value as TipInfo.DataLoaded).pageAlias == attr.pageAlias) {
            collector.emit(value)
        }
    }
}
