/*
 * Draws a white check mark that appears stroke by stroke over 750 ms. onMeasure makes the view
 * square and builds the check-mark path from that side length, keeping it in a PathMeasure.
 * startAnimator sets the stroke and runs a ValueAnimator from 0 to 1 whose updates store progress
 * and invalidate. onDraw then copies and strokes the part of the path up to progress times its
 * length.
 */
package ctrip.android.pay.businesslib.dialog.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.min

class RightMarkView(context: Context, attr: AttributeSet) : View(context, attr) {

    private var animator: ValueAnimator? = null

    /**
     * Holds the fraction of the check mark to draw, from 0 to 1, written by updateProgress on each
     * animation frame.
     */
    private var progress = 0f

    private var paint: Paint = Paint()

    private var pathMeasure: PathMeasure = PathMeasure()

    private var path: Path = Path()

    private var pathLength = 0f

    private var size = 0

    private var strokeWidth = 8f

    private val duration = 750L

    init {
        initPaint()
        initAnimator()
    }

    private fun initAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45930,
                arrayOf<Class<*>>()).isSupported) return

        animator = ValueAnimator.ofFloat(0f, 1f).also {
            val view = this
            it.addUpdateListener { animator ->
                updateProgress(view, animator)
            }
            it.duration = duration
            it.interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Returns the 750 ms run time of the check-mark animation.
     */
    fun getANIMATOR_TIME(): Long {
        return duration
    }

    private fun initPaint() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45929,
                arrayOf<Class<*>>()).isSupported) return

        paint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
        }
    }

    private fun buildPath() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45931,
                arrayOf<Class<*>>()).isSupported) return

        // The new Path is kept only through pathMeasure. With size 100 the points are (30, 50),
        // (43, 66) and (75, 40), which gives strokes of about 20.6 and 41.2 and a pathLength of
        // about 61.8.
        Path().also {
            it.moveTo((size * 0.3).toFloat(), (size * 0.5).toFloat())
            it.lineTo((size * 0.43).toFloat(), (size * 0.66).toFloat())
            it.lineTo((size * 0.75).toFloat(), (size * 0.4).toFloat())
        }.also {
            pathMeasure.setPath(it, false)
            pathLength = pathMeasure.length
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45928,
                arrayOf<Class<*>>()).isSupported) return

        super.onDetachedFromWindow()
        animator?.apply {
            if (isRunning) {
                cancel()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 45927,
                arrayOf<Class<*>>(Canvas::class.java)).isSupported) return

        super.onDraw(canvas)
        // The reused path is cleared every frame. getSegment then appends the piece from 0 to stop
        // and starts it with a move, so it is not joined to the point added by lineTo.
        path.reset()
        path.lineTo(0f, 0f)
        var fraction = progress
        // With pathLength 61.8 and progress 0.5, stop is about 30.9, which covers the whole first
        // stroke plus about 10.3 of the second.
        var stop = pathLength * fraction
        pathMeasure.getSegment(0f, stop, path, true)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 45926,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)).isSupported) return

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller of the two spec sizes becomes both width and height, so a 120 by 100 spec
        // gives a 100 by 100 view.
        MeasureSpec.getSize(widthMeasureSpec).let { measuredWidth ->
            MeasureSpec.getSize(heightMeasureSpec).let { measuredHeight ->
                min(measuredWidth, measuredHeight)
            }
        }.also {
            size = it
        }.let {
            setMeasuredDimension(it, it)
        }
        // The path is rebuilt on every measure, so it follows the current size.
        buildPath()
    }


    fun startAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45925,
                arrayOf<Class<*>>()).isSupported) return

        // Stroke width and colour are set here instead of in initPaint, so they take effect when
        // the animation starts.
        paint.strokeWidth = strokeWidth
        paint.color = Color.WHITE

        animator!!.start()

    }

    companion object {
        // Robust hot-patch entry point
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private fun updateProgress(view: RightMarkView, animator: ValueAnimator) {
            if (PatchProxy.proxy(arrayOf<Any>(view, animator), null, changeQuickRedirect, true, 45932,
                    arrayOf<Class<*>>(RightMarkView::class.java, ValueAnimator::class.java)).isSupported) return
            val value = animator.animatedValue
            // The animator runs from 0f to 1f, so its animated value is a Float here; invalidate
            // schedules onDraw to show the new length.
            view.progress = value as Float
            view.invalidate()
        }
    }
}
