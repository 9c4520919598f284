/*
 * Recognises a two-finger pinch. d0 passes each source event to a ScaleDetector. The listener
 * multiplies scaleFactor by each per-event ratio and derives scaleVelocity from it, while the
 * anchor follows the detector's focus point after passing through G0. On an event seen while N()
 * returns 0, d0 builds a fresh detector, reads the touch slop and resets progress through l0. g0
 * clears the detector and the anchor, and i also calls l0 unless N() returns 4.
 */
package app.gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.swmansion.gesturehandlerV2.core.GestureHandler
import kotlin.math.abs

/**
 * 双指捏合手势识别器
 */
class PinchHandler : GestureHandler<PinchHandler>() {

    /**
     * Null until the first event is handled and again after g0; the safe calls in d0 skip dispatch
     * while it is null.
     */
    private var detector: ScaleDetector? = null
    /**
     * Span captured in onScaleBegin; onScale measures the slop against it, so the check covers
     * total change since the pinch began rather than change per event.
     */
    private var focalX = 0f

    /**
     * NaN before any event and after g0; otherwise the detector focus mapped through G0.
     */
    var anchorX = Float.NaN
        private set
    var anchorY = Float.NaN
        private set
    /**
     * Running product of detector ratios, e.g. from 1.0, ratios 1.1 then 1.2 give 1.32.
     */
    var scaleFactor: Double = 0.0
        private set
    var scaleVelocity: Double = 0.0
        private set

    private var touchSlop = 0f

    init {
        x0(false)
    }

    private val listener: ScaleDetector.ScaleListener =
        object : ScaleDetector.ScaleListener {

            override fun onScaleBegin(detector: ScaleDetector): Boolean {
                // 记录缩放开始时的跨度
                focalX = detector.currentSpan
                return true
            }

            override fun onScale(detector: ScaleDetector): Boolean {
                val lastScaleFactor = scaleFactor
                scaleFactor *= detector.scaleFactor
                val dt = detector.timeDelta
                // A zero time delta keeps the previous velocity instead of dividing by zero.
                if (dt > 0) {
                    scaleVelocity = (scaleFactor - lastScaleFactor) / dt
                }
                // E.g. with slop 16 and starting span 200, a span of 216 passes and 215 does not.
                if (abs(focalX - detector.currentSpan) >= touchSlop) {
                    // 跨度变化超过阈值且状态为2时激活
                    if (N() == 2) {
                        h()
                    }
                }
                return true
            }

            override fun onScaleEnd(detector: ScaleDetector) {
            }
        }

    override fun d0(event: MotionEvent, sourceEvent: MotionEvent) {
        if (N() == 0) {
            val view = R()!!
            val context = view.context

            // Reset before the detector exists so the first onScale multiplies from 1.0.
            l0()
            detector = ScaleDetector(context, listener)
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

            // 初始化锚点
            anchorX = event.x
            anchorY = event.y

            m()
        }

        // 分发事件给ScaleDetector
        detector?.onTouchEvent(sourceEvent)

        // 更新锚点
        detector?.let {
            // Read after onTouchEvent so the anchor reflects the event just processed.
            val anchor = G0(PointF(it.focusX, it.focusY))
            anchorX = anchor.x
            anchorY = anchor.y
        }

        // 有手指抬起时不计入该手指
        val adjCount = if (sourceEvent.actionMasked == MotionEvent.ACTION_POINTER_UP)
            // ACTION_POINTER_UP still counts the lifting finger, so two fingers with one lifting
            // give 1 and take the y() branch when N() is 4.
            sourceEvent.pointerCount - 1
        else
            sourceEvent.pointerCount

        if (N() == 4 && adjCount < 2) {
            y() // 手指不足2根
        } else if (sourceEvent.actionMasked == MotionEvent.ACTION_UP) {
            A() // 所有手指抬起
        }
    }

    /**
     * 重置状态
     */
    override fun g0() {
        detector = null
        anchorX = Float.NaN
        anchorY = Float.NaN
        l0()
    }

    override fun i(force: Boolean) {
        // 状态不为4时先重置缩放进度
        if (N() != 4) {
            l0()
        }
        super.i(force)
    }

    // 重置缩放比例与速度
    override fun l0() {
        scaleFactor = 1.0
        scaleVelocity = 0.0
    }
}
