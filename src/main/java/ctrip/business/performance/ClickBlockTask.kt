/*
 * Runs on the main thread after a click and decides whether the delay since the last ACTION_UP
 * counts as a click block.
 */
package ctrip.business.performance

import android.app.Activity
import android.graphics.Rect

import ctrip.business.performance.data.CTMonitorBlockEvent
import ctrip.business.performance.hitch.CTMonitorHitchViewModel
import ctrip.foundation.util.threadUtils.ThreadUtils

import org.json.JSONObject

class ClickBlockTask(
    private val event: CTMonitorBlockEvent,
    private val module: CTMonitorHitchModule,
    private val xPath: String?,
    private val bound: Rect?,
    private val hitchViewModel: CTMonitorHitchViewModel,
    private val activity: Activity
) : Runnable {
    override fun run() {
        val end = System.currentTimeMillis()
        // Wall-clock gap from ACTION_UP to this run; an ACTION_UP at 1,000,000 with a run at
        // 1,000,350 gives 350.
        val blockTime = end - event.startTime
        event.blockTime = blockTime
        // Below config.clickBlockTime nothing is reported, although blockTime is already set on
        // the event.
        if (blockTime >= module.config.clickBlockTime) {
            xPath?.let {
                event.xPath = xPath
            }
            if (bound != null) {
                val json = JSONObject()
                json.put("left", bound.left)
                json.put("top", bound.top)
                json.put("right", bound.right)
                json.put("bottom", bound.bottom)
                // Bounds are stored as a JSON string with left, top, right and bottom keys.
                event.bound = json.toString()
            }
            hitchViewModel.onClickBlock(event)
            ThreadUtils.runOnBackgroundThread(ClickBlockReportTask(blockTime, event, activity))
        }
    }
}
