/*
 * Shows a toast-style panel with an SVG icon, an optional message and a row of dots in which one
 * highlighted dot steps along every 600 ms. startAnimation resets the position and posts a
 * Runnable on the icon's message queue. Each run of updatePoint greys the current dot, whitens the
 * next one and reposts the same Runnable, so the loop continues until stopAnimation removes it.
 * The current index and the pending Runnable are shared between the instance and the companion's
 * updatePoint.
 */
package ctrip.android.pay.businesslib.dialog.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import ctrip.android.pay.base.view.svg.SVGImageView

class PayPririRiaToastStyleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private var svgImageView: SVGImageView? = null
    private val tipText: TextView
    private val pointContainer: LinearLayout


    /**
     * Holds the number of dot views in the container, read once after inflation. startAnimation
     * schedules steps only when this is positive, which keeps the modulo in updatePoint away from
     * a zero divisor.
     */
    private var pointCount = -1

    /**
     * Grows by one per step and is never wrapped; the dot to change is picked as currentIndex
     * modulo pointCount.
     */
    private var currentIndex = 0

    private var pointRunnable: Runnable? = null

    private val intervalMillis = 600L

    init {
        LayoutInflater.from(context).inflate(R.layout.pay_trip_pay_toast_layout, this)
        svgImageView = findViewById(R.ViewIds.pay_animation_svg_image)
        tipText = findViewById(R.ViewIds.pay_tip_text)
        pointContainer = findViewById(R.ViewIds.ll_point_container)
        pointCount = pointContainer?.childCount ?: -1
    }

    fun setSVGImageView(svgSrc: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(svgSrc), this, changeQuickRedirect, false, 45922,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)).isSupported) return

        svgImageView?.setSvgPaintColor(context.resources.getColor(R.color.pay_color_white))
        svgImageView?.setSvgSrc(svgSrc, context)
    }

    fun setText(text: CharSequence) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 45923,
                arrayOf<Class<*>>(CharSequence::class.java)).isSupported) return

        if (text.isBlank()) {
            tipText.visibility = View.GONE
        } else {
            tipText.visibility = View.VISIBLE
            tipText.text = text
        }
    }

    fun startAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45920,
                arrayOf<Class<*>>()).isSupported) return

        val view = this
        // A loop that is already pending is removed first, so repeated calls do not run two loops
        // at once.
        svgImageView?.removeCallbacks(pointRunnable)
        Runnable { updatePoint(view) }.apply {
            pointRunnable = this
            if (pointCount > 0) {
                // An index of 0 means no step has run since the last reset, so no highlighted dot
                // is left over to grey out.
                if (currentIndex != 0) {
                    pointContainer.getChildAt(currentIndex % pointCount)?.setBackgroundResource(R.drawable.pay_circle_point_grey_shape)
                }
                currentIndex = 0
                svgImageView?.postDelayed(this, intervalMillis)
            }
        }
    }

    fun stopAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 45921,
                arrayOf<Class<*>>()).isSupported) return

        svgImageView?.removeCallbacks(pointRunnable)
    }

    companion object {
        // Robust hot-patch entry point
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Moves the highlighted point one step forward and schedules the next step
        private fun updatePoint(view: PayPririRiaToastStyleView) {
            if (PatchProxy.proxy(arrayOf<Any>(view), null, changeQuickRedirect, true, 45924,
                    arrayOf<Class<*>>(PayPririRiaToastStyleView::class.java)).isSupported) return

            view.pointContainer?.apply {
                // With three dots and index 2, this greys child 2, the index becomes 3, and 3 % 3
                // = 0 whitens child 0, so the highlight wraps back to the first dot.
                getChildAt(view.currentIndex % view.pointCount)?.apply {
                    setBackgroundResource(R.drawable.pay_circle_point_grey_shape)
                }
            }
            view.currentIndex++
            view.pointContainer?.apply {
                getChildAt(view.currentIndex % view.pointCount)?.apply {
                    setBackgroundResource(R.drawable.pay_circle_point_white_shape)
                }
            }

            // The Runnable reposts itself after intervalMillis; removing it first keeps only one
            // copy in the queue.
            view.svgImageView?.removeCallbacks(view.pointRunnable)
            view.pointRunnable?.apply {
                view.svgImageView?.postDelayed(this, view.intervalMillis)
            }


        }
    }
}
