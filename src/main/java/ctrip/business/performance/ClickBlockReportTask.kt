/*
 * Logs one click block as the o_touch_block_report metric off the main thread, with the value in
 * seconds (350 ms gives 0.35). Tags carry xPath, the transaction id, the page id for
 * event.startTime and page flow info; from marks the click source.
 */
package ctrip.business.performance

import android.app.Activity

import ctrip.business.performance.data.CTMonitorBlockEvent
import ctrip.foundation.pageflow.CTUserPageFlow
import ctrip.foundation.util.UBTLogPrivateUtil
import ctrip.foundation.util.UBTLogUtil

class ClickBlockReportTask(
    private val blockTime: Long,
    private val event: CTMonitorBlockEvent,
    private val activity: Activity
) : Runnable {
    override fun run() {
        val metricsTag: HashMap<String, Any> = HashMap()
        metricsTag["blockTime"] = blockTime.toString()
        metricsTag["from"] = "onClickEvent"
        metricsTag["xPath"] = event.xPath
        metricsTag["thransactionID"] = event.thransactionID
        metricsTag["pageId"] = UBTLogPrivateUtil.getRelativePageIdByTime(event.startTime)
        metricsTag["pageInfo"] = CTUserPageFlow.INSTANCE().getPageFlowInfo(activity)
        UBTLogUtil.logMetric("o_touch_block_report", (blockTime / 1000.0F), metricsTag)
    }
}
