/*
 * Wraps an upstream flow of loaded tip data so that each collection sends every value through a
 * new InitTipsFilter1Collector built with the page attr.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilter1(
    private val upstream: Flow<TipInfo.DataLoaded>,
    private val attr: TripGen2StagePage.Attr
) : Flow<TipInfo.DataLoaded> {
    override suspend fun collect(collector: FlowCollector<TipInfo.DataLoaded>) {
        upstream.collect(InitTipsFilter1Collector(collector, attr))
    }
}
