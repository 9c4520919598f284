/*
 * Shows a tooltip bubble anchored to this view, drawn in a layout that lives in the window's decor
 * view rather than inside this FrameLayout. showText or showContentView fills the bubble and calls
 * show, which lays Config values over the XML attribute defaults and waits for the next global
 * layout. That layout pass positions the bubble and starts the fade-in. The fade-in adds a draw
 * listener, so each frame moves the bubble to follow this view's window bounds. dismiss fades it
 * out, hides it and removes the draw listener, and the Config listener hears about both changes.
 */
package ctrip.android.view.slideviewlib.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.view.children
import com.eltatro.train.R
import ctrip.android.view.slideviewlib.databinding.IsTooltipsBinding
import ctrip.android.view.slideviewlib.util.ISUtil
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
class ISTooltips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    ViewTreeObserver.OnGlobalLayoutListener,
    ViewTreeObserver.OnDrawListener {

    private val ANIM_DURATION: Long = 150
    private var position: Int = POSITION_BOTTOM
    /**
     * Inflated without a parent; init or bindWindow attaches the root to a decor view.
     */
    private val binding: IsTooltipsBinding =
        IsTooltipsBinding.inflate(LayoutInflater.from(context), null, false)
    private val containerRadius = ISUtil.dp2pxF(4f)
    private var offsetY = 0
    private var paddingOffsetX = 0
    private var maxWidth = 0
    private var maxLines = 0
    private var canceledOnTouchOutside = false
    private var canceledOnTouchInside = false
    private var decorView: ViewGroup? = null
    private var config: Config? = null

    init {
        // The indexes read below follow this array's order, so tt_position is index 6 and
        // tt_canceledOnTouchInside is index 0; reordering the array means changing every index.
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.tt_canceledOnTouchInside,
                R.attr.tt_canceledOnTouchOutside,
                R.attr.tt_marginHorizontal,
                R.attr.tt_maxLines,
                R.attr.tt_maxWidth,
                R.attr.tt_offsetY,
                R.attr.tt_position
            )
        )
        position = array.getInt(6, POSITION_BOTTOM)
        offsetY = array.getDimensionPixelSize(5, 0)
        paddingOffsetX = array.getDimensionPixelSize(2, 0)
        maxWidth = array.getDimensionPixelSize(4, 0)
        maxLines = array.getInt(3, 0)
        canceledOnTouchOutside = array.getBoolean(1, false)
        canceledOnTouchInside = array.getBoolean(0, false)
        array.recycle()
        binding.root.visibility = GONE
        binding.root.layoutDirection = LAYOUT_DIRECTION_LTR
        binding.root.setPaddingRelative(paddingOffsetX, 0, paddingOffsetX, 0)
        // Both touch listeners return false, so the event is not consumed and still reaches the
        // views underneath.
        binding.root.setOnTouchListener { _, _ ->
            if (canceledOnTouchOutside) dismiss()
            return@setOnTouchListener false
        }
        binding.container.setOnTouchListener { _, _ ->
            if (canceledOnTouchInside) dismiss()
            return@setOnTouchListener false
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        // Only an Activity context supplies a decor view here; for any other context, bindWindow
        // must run first, or showText returns early.
        if (context is Activity) {
            decorView = context.window.decorView as ViewGroup
            decorView?.addView(binding.root)
        }
    }

    /**
     * Example: anchor centerX 500, bubble width 200, padding 16 and decor width 1080 give
     * offsetXLeft max(0, 500-100-16)=384 and offsetXRight 1080-200-32=848, so left is 384.
     */
    private fun drawTooltips() {
        if (decorView == null) return

        val bounds = getBoundsInWindow(this)
        val decorLine = bounds.centerX().toFloat()
        val offsetXLeft =
            max(
                0F,
                decorLine - (binding.main.width / 2F) - paddingOffsetX
            )
        // The right limit counts padding on both sides so the bubble stays inside the decor view.
        val offsetXRight = decorView!!.width - binding.main.width - (2 * paddingOffsetX)

        val left = min(offsetXLeft, offsetXRight.toFloat())
        val top =
            if (position == POSITION_TOP) bounds.top - binding.main.height - offsetY
            else bounds.bottom + offsetY

        // The arrow on the bubble's lower edge is the visible one when the bubble sits above the
        // anchor.
        val arrowWidth = if (position == POSITION_TOP)
            binding.arrowBottom.width else binding.arrowTop.width
        // This places the arrow under the anchor's centre, in bubble coordinates; the clamp keeps
        // it clear of the rounded corners.
        val arrowLeft = decorLine - left - paddingOffsetX - (arrowWidth / 2F)
        val arrowDx = max(containerRadius, arrowLeft)
            .coerceAtMost((binding.main.width - arrowWidth - containerRadius))

        binding.main.translationX = left
        binding.main.translationY = top.toFloat()
        binding.arrowTop.translationX = arrowDx
        binding.arrowBottom.translationX = arrowDx
        // The root is forced to LTR so the translationX maths stays left-based, while the content
        // still follows the window's direction.
        binding.container.layoutDirection = decorView!!.layoutDirection
    }

    private fun getBoundsInWindow(view: View): Rect {
        val position = IntArray(2)
        view.getLocationInWindow(position)
        return Rect(
            position[0],
            position[1],
            position[0] + view.width,
            position[1] + view.height
        )
    }

    private fun hideAnim() {
        // Visibility stays VISIBLE until this end action runs, so dismiss can restart the fade
        // during the animation.
        binding.root.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
            binding.root.visibility = GONE
            decorView?.viewTreeObserver?.removeOnDrawListener(this)
            config?.listener?.onTooltipsVisibleChanged(false, this)
        }.start()
    }

    /**
     * A null Config field keeps the current value, and each value applied here carries over into
     * later shows.
     */
    private fun show(config: Config?) {
        this.config = config
        canceledOnTouchOutside = config?.isCanceledOnTouchOutside ?: canceledOnTouchOutside
        canceledOnTouchInside = config?.isCanceledOnTouchInside ?: canceledOnTouchInside
        binding.close.visibility = if (config?.isShowCloseButton == true) VISIBLE else GONE
        // Values other than the two position constants are ignored.
        position = when (config?.position) {
            POSITION_TOP, POSITION_BOTTOM -> config!!.position as Int
            else -> position
        }
        offsetY = config?.offsetY ?: offsetY
        paddingOffsetX = config?.marginHorizontal ?: paddingOffsetX
        maxWidth = config?.maxWidth ?: maxWidth
        maxLines = config?.maxLines ?: maxLines

        binding.root.visibility = VISIBLE
        binding.root.alpha = 0f
        binding.root.setPaddingRelative(paddingOffsetX, 0, paddingOffsetX, 0)
        binding.main.maxWidth = maxWidth
        // A maxLines of zero or less means no line limit.
        binding.textview.maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines
        binding.arrowTop.visibility = if (position == POSITION_BOTTOM) VISIBLE else GONE
        binding.arrowBottom.visibility = if (position == POSITION_TOP) VISIBLE else GONE
        // Positioning waits for layout so that main has a measured width and height before
        // drawTooltips reads them.
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    private fun showAnim() {
        binding.root.animate().alpha(1f).setDuration(ANIM_DURATION).withStartAction {
            decorView?.viewTreeObserver?.addOnDrawListener(this)
            config?.listener?.onTooltipsVisibleChanged(true, this)
        }.start()
    }

    /**
     * Moves the tooltip root out of its current parent and into the new window's decor view. A
     * null window leaves the root detached.
     */
    fun bindWindow(window: Window?) {
        decorView = window?.decorView as? ViewGroup
        if (binding.root.parent != null) {
            (binding.root.parent as ViewGroup).removeView(binding.root)
        }
        decorView?.addView(binding.root)
    }

    fun dismiss() {
        if (binding.root.visibility == VISIBLE) {
            hideAnim()
        }
    }

    /**
     * Runs on every frame while the tooltip is shown, so the bubble tracks the anchor as it
     * scrolls or moves.
     */
    override fun onDraw() {
        drawTooltips()
    }

    override fun onGlobalLayout() {
        drawTooltips()
        // Removed after the first call so each show positions and fades in only once.
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        showAnim()
    }

    fun showContentView(contentView: View?, config: Config? = null) {
        // Calls made while the tooltip is visible are ignored.
        if (binding.root.visibility == VISIBLE || contentView == null) return
        binding.textContent.visibility = GONE
        // Earlier custom content is removed, but textContent is kept for later showText calls.
        binding.container.children.toList().forEach { if (it != binding.textContent) binding.container.removeView(it) }
        binding.container.addView(contentView)
        show(config)
    }

    fun showText(text: CharSequence?, config: Config? = null) {
        if (binding.root.visibility == VISIBLE || text == null || decorView == null) return
        // With no config, textAppearance is 0, and the text uses size 13 with regular weight.
        binding.textview.setFontStyle(
            config?.textAppearance,
            13F,
            ISTextView.Weight.REGULAR
        )
        binding.textview.text = text
        binding.textContent.visibility = VISIBLE
        // Snapshot the children so removing one does not skip the next
        binding.container.children.toList().forEach { if (it != binding.textContent) binding.container.removeView(it) }
        show(config)
    }

    /**
     * Null fields keep the tooltip's current setting. textAppearance defaults to 0 instead.
     */
    data class Config(
        val isCanceledOnTouchOutside: Boolean? = null,
        val isCanceledOnTouchInside: Boolean? = null,
        val isShowCloseButton: Boolean? = null,
        val position: Int? = null,
        val offsetY: Int? = null,
        val marginHorizontal: Int? = null,
        val maxWidth: Int? = null,
        val maxLines: Int? = null,
        @StyleRes
        val textAppearance: Int = 0,
        val listener: ISTooltipsListener? = null
    )

    interface ISTooltipsListener {

        fun onTooltipsVisibleChanged(isVisible: Boolean, view: ISTooltips)
    }

    /**
     * The only position values show accepts; any other value keeps the previous one.
     */
    companion object {

        const val POSITION_TOP = 0

        const val POSITION_BOTTOM = 1
    }
}
