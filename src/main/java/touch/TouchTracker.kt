/*
 * Keeps the raw screen position and wall-clock time of the last ACTION_UP, and returns that point
 * only when asked within 200 ms. Callers share one mutable PointF instance.
 */
package touch

import android.graphics.PointF
import android.view.MotionEvent

/**
 * A tracker that records the latest touch event.
 *
 */
object TouchTracker {
    private const val TOUCH_EFFECT_THRESHOLD = 200 // ms
    private val lastTouchPoint = PointF()
    private var lastTouchTime: Long = 0

    fun getRecentTouchPoint(eventTime: Long): PointF? {
        // eventTime must use the System.currentTimeMillis clock; an up at 1000 is returned for
        // 1150 but not for 1200.
        return if (eventTime - lastTouchTime < TOUCH_EFFECT_THRESHOLD) { // recent
            lastTouchPoint
        } else null
    }

    fun recordTouch(event: MotionEvent?) {
        if (event == null) {
            return
        }
        if (event.action == MotionEvent.ACTION_UP) {
            lastTouchPoint.set(event.rawX, event.rawY)
            lastTouchTime = System.currentTimeMillis()
        }
    }
}
