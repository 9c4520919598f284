/*
 * Wraps an upstream TipInfo flow so that each collection goes through a new
 * InitTipsFilter3Collector, and tips already marked consumed never reach the collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilter3(
    private val upstream: Flow<TipInfo>
) : Flow<TipInfo> {
    override suspend fun collect(collector: FlowCollector<TipInfo>) {
        upstream.collect(InitTipsFilter3Collector(collector))
    }
}
