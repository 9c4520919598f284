/*
 * Passes each TipInfo downstream only while its isConsumed flag is false, and emits nothing for
 * consumed tips.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsFilter3Collector(
    private val downstream: FlowCollector<TipInfo>
) : FlowCollector<TipInfo> {
    override suspend fun emit(value: TipInfo) {
        if (!value.isConsumed) {
            downstream.emit(value)
        }
    }
}
