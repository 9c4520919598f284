/*
 * Reports one touch block found by onTouchEvent, off the main thread. It logs the
 * o_touch_block_report metric in seconds, tagged with class name, raw screen x and y, transaction
 * id, page id and page flow info, and writes the same tags to LogUtil. It then asks the module to
 * record a touch block event.
 */
package ctrip.business.performance

import android.app.Activity

import ctrip.business.performance.data.CTMonitorBlockEvent
import ctrip.foundation.pageflow.CTUserPageFlow
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.UBTLogPrivateUtil
import ctrip.foundation.util.UBTLogUtil

class TouchBlockReportTask(
    private val blockTime: Long,
    private val className: String,
    private val x: Int, private val y: Int,
    private val event: CTMonitorBlockEvent,
    private val startTime: Long,
    private val activity: Activity,
    private val module: CTMonitorHitchModule
) : Runnable {
    override fun run() {
        val metricsTag: HashMap<String, Any> = HashMap()
        metricsTag["blockTime"] = blockTime.toString()
        metricsTag["className"] = className
        metricsTag["from"] = "dispatchTouchEvent"
        metricsTag["x"] = x.toString()
        metricsTag["y"] = y.toString()
        metricsTag["thransactionID"] = event.thransactionID
        // Looks up the page by the wall-clock start from onTouchEvent rather than the report time,
        // so a late background run still maps to the page where the block began.
        metricsTag["pageId"] = UBTLogPrivateUtil.getRelativePageIdByTime(startTime)
        metricsTag["pageInfo"] = CTUserPageFlow.INSTANCE().getPageFlowInfo(activity)
        UBTLogUtil.logMetric("o_touch_block_report", (blockTime / 1000.0F), metricsTag)
        LogUtil.obj("o_touch_block_info", "blockTime-dispatchTouchEvent-performance", metricsTag)
        module.sendBlockEvent()
    }
}
