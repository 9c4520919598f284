/*
 * A FrameLayout with two children, a full-width hint text and a square thumb, where dragging moves
 * the thumb only through translationX. onTouchEvent moves through down, move and up or cancel. The
 * flags sliding and finished decide which events are taken, and each touch point is added to
 * track. initView sets the direction and the listener and calls reset, which clears the flags,
 * track and thumb position. The host must call reset again before a second slide can start.
 */
package ctrip.android.view.slideviewlib.v4.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.eltatro.train.R
import ctrip.android.view.slideviewlib.common.widget.ISTextView
import ctrip.android.view.slideviewlib.util.ISUtil
import kotlin.math.max
import kotlin.math.min

/**
 * The slider under the jigsaw: a track with a hint text and a thumb dragged from the start edge
 * to the end edge (mirrored for RTL). It reports the start, each position as a 0..1 percent, and
 * on release the time taken, the touch track and the final percent. After a release it stays
 * still until reset().
 */
@SuppressLint("ClickableViewAccessibility")
open class ISSlideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called in this order: viewSlideStart once on the down, viewSliding on each move, and
     * viewSlideFinish once on up or cancel.
     */
    interface ViewSlideListener {
        fun viewSlideStart()

        fun viewSliding(percent: Float)

        fun viewSlideFinish(slidingTime: String, slidingTrackPointList: List<Point>, percent: Float)
    }

    private val radius = ISUtil.dp2pxF(4f)
    /**
     * Used as the thumb's width and height, the text row's height and the view's minimum height.
     */
    private val thumbSize = ISUtil.dp2px(44f)
    private val textView = ISTextView(context).also {
        it.gravity = Gravity.CENTER
        it.setTextColor(ContextCompat.getColor(context, R.color.IS_TertiaryGray))
    }
    private val thumb = View(context).also {
        it.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.IS_BrandingBlue))
        }
    }
    private var isRtl = false
    private var listener: ViewSlideListener? = null
    /**
     * sliding is true only between a down on the thumb and its release; finished blocks every
     * touch until reset().
     */
    private var sliding = false
    private var finished = false
    /**
     * The x of the down; each move measures the thumb's offset from it.
     */
    private var downX = 0f
    private var startTime = 0L
    private val track = ArrayList<Point>()

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.IS_ContentWhite))
            setStroke(2, ContextCompat.getColor(context, R.color.IS_TertiaryGray))
        }
        minimumHeight = thumbSize
        // The text spans the whole track under the thumb. Gravity.START puts the thumb at the left
        // edge in LTR and at the right edge in RTL.
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, thumbSize, Gravity.CENTER))
        addView(thumb, LayoutParams(thumbSize, thumbSize, Gravity.START or Gravity.CENTER_VERTICAL))
    }

    fun setFontStyle(@StyleRes style: Int?, sizeSp: Float, weight: ISTextView.Weight) {
        textView.setFontStyle(style, sizeSp, weight)
    }

    fun initView(isRtl: Boolean, listener: ViewSlideListener?) {
        this.isRtl = isRtl
        this.listener = listener
        reset()
    }

    /** Puts the thumb back at the start and lets it be dragged again. */
    fun reset() {
        sliding = false
        finished = false
        track.clear()
        thumb.translationX = 0f
        textView.alpha = 1f
    }

    /**
     * The distance the thumb can travel. For example, a width of 300 px with a 132 px thumb gives
     * 168. It is 0 when the view is not yet laid out or is narrower than the thumb.
     */
    private val range: Float
        get() = max(0, width - thumbSize).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the parent have the events.
        if (!isEnabled || finished) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the thumb starts a slide.
                val left = thumb.left + thumb.translationX
                if (event.x < left || event.x > left + thumb.width) return false
                sliding = true
                downX = event.x
                startTime = System.currentTimeMillis()
                track.clear()
                track.add(Point(event.x.toInt(), event.y.toInt()))
                listener?.viewSlideStart()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!sliding) return false
                val percent = move(event)
                listener?.viewSliding(percent)
                return true
            }
            // A cancel counts as a release, so a gesture taken by a parent still ends in
            // viewSlideFinish.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!sliding) return false
                val percent = move(event)
                sliding = false
                finished = true
                val time = (System.currentTimeMillis() - startTime).toString()
                // The listener gets a copy, so a later reset() clearing track does not empty the
                // listener's list.
                listener?.viewSlideFinish(time, ArrayList(track), percent)
                return true
            }
        }
        return false
    }

    /** Moves the thumb to the touch and gives its place as 0 (start) .. 1 (end). */
    private fun move(event: MotionEvent): Float {
        track.add(Point(event.x.toInt(), event.y.toInt()))
        val r = range
        // With no room to move, the thumb stays put and the position is 0.
        if (r <= 0f) return 0f
        // Clamps the offset to 0..r in LTR and to -r..0 in RTL. For example, with r = 200, downX =
        // 50 and x = 150, dx is 100 and the position is 0.5. In RTL the value returned is 1 minus
        // the travelled share.
        val dx = min(max(event.x - downX, if (isRtl) -r else 0f), if (isRtl) 0f else r)
        thumb.translationX = dx
        // The hint fades as the thumb travels: fully shown at the start and gone at full range.
        textView.alpha = 1f - Math.abs(dx) / r
        val percent = Math.abs(dx) / r
        return if (isRtl) 1f - percent else percent
    }
}
