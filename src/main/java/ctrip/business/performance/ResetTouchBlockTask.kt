/*
 * Clears the hasTouchBlock flag that onTouchEvent sets when it reports a touch block.
 */
package ctrip.business.performance

import ctrip.foundation.util.PerformanceUtil

object ResetTouchBlockTask : Runnable {
    override fun run() {
        PerformanceUtil.hasTouchBlock = false
    }
}
