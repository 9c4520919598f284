/*
 * Forwards a string downstream only when the dialog's first-launch flag is exactly true.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import kotlinx.coroutines.flow.FlowCollector

internal class InitTipsFilter2Collector(
    private val downstream: FlowCollector<String>,
    private val dialog: TripGen2AssistantDialog
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The flag is read through the TripGen2StagePage companion extension again on every emit,
        // so a change takes effect from the next value, and any result other than true drops it.
        if (with(TripGen2StagePage.Companion) { dialog.isTripSubPageFirstLaunch } == true) {
            downstream.emit(value)
        }
    }
}
