/*
 * Swipe row for two children: a back view and a main view that is dragged sideways by translationX
 * to reveal the back view. Touch handling runs in two stages. onInterceptTouchEvent detects a
 * horizontal drag past a small threshold and moves DragStatus into OPENING or CLOSING.
 * onTouchEvent then follows the finger and, on release, settles by calling open() or close().
 * Instances coordinate through EventBus CloseInfo events, so starting a drag or opening one row
 * closes the others. While a drag runs, the nearest SwipeRefreshLayout ancestor is disabled, and
 * it is restored on release. All directions are mirrored when RTL is on.
 */
package com.ctrip.valet.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ctrip.ibu.framework.common.rtl.IBURtlManager
import ctrip.android.imkit.widget.RCLayout.IMKitRCRelativeLayout
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * Only support two child views, the first is back view and the second is main view
 */
class IMHorizontalSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMKitRCRelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Minimum horizontal movement, in the same units as MotionEvent.x, before a drag is
     * recognised. It is compared against deltaX in both directions.
     */
    private val swipeThreshold = 20

    /**
     * Read once per instance. It decides whether opening means a negative translation (LTR) or a
     * positive one (RTL).
     */
    private val isRtl = IBURtlManager.getInstance().isRtlOpen

    /**
     * CLOSE moves to OPENING, and OPEN moves to CLOSING, when a drag is recognised. open() and
     * close() set the settled states.
     */
    enum class DragStatus {
        OPEN, CLOSE, OPENING, CLOSING
    }

    interface OnSwipeChangedListener

    private var backView: View? = null
    private var mainView: View? = null
    /**
     * Base translation for a closing drag. 0f means it has not been captured yet, so the main
     * view's current translation is read on the first CLOSING move.
     */
    private var closingStartX = 0f

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Null means nothing was saved, in which case restoring re-enables refresh.
     */
    private var savedSwipeRefreshEnabled: Boolean? = null

    private fun restoreSwipeRefreshEnabled() {
        swipeRefreshLayout?.isEnabled = savedSwipeRefreshEnabled ?: true
    }

    /**
     * The previous enabled state is recorded before disabling so that restoreSwipeRefreshEnabled
     * can put it back. Drags only start from CLOSE or OPEN, so this runs once per gesture.
     */
    private fun disableSwipeRefresh() {
        savedSwipeRefreshEnabled = swipeRefreshLayout?.isEnabled
        swipeRefreshLayout?.isEnabled = false
    }

    /**
     * The distance the main view must travel to fully expose the back view: the back view's width
     * plus its start and end margins, minus the main view's end margin. Example: width 200,
     * margins 8 and 8, main end margin 16, giving 200. It is 0 when either child is missing.
     */
    private val getOpenOffset: Float
        get() {
            return backView?.let { backView ->
                mainView?.let { mainView ->
                    val backViewStartMargin =
                        (backView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            MarginLayoutParamsCompat.getMarginStart(it)
                        } ?: 0
                    val backViewEndMargin =
                        (backView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            MarginLayoutParamsCompat.getMarginEnd(
                                it
                            )
                        } ?: 0
                    val mainViewEndMargin =
                        (mainView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            MarginLayoutParamsCompat.getMarginEnd(
                                it
                            )
                        } ?: 0
                    (backView.width + backViewStartMargin + backViewEndMargin - mainViewEndMargin).toFloat()
                }
            } ?: 0f
        }

    /**
     * Reference x for deltaX. It is set on ACTION_DOWN and reset when a drag is recognised, so the
     * translation starts from where the threshold was crossed.
     */
    private var downX: Float = -1f
    private var dragStatus: DragStatus = DragStatus.CLOSE

    companion object {
        @JvmStatic
        fun closeAll(smooth: Boolean) {
            // -1 matches no instance id, because ids come from generateViewId, which yields
            // positive values. Every registered instance therefore closes.
            EventBus.getDefault().post(CloseInfo(-1, smooth))
        }

        @JvmOverloads
        fun postClose(exceptId: Int, smooth: Boolean = true) {
            EventBus.getDefault().post(CloseInfo(exceptId, smooth))
        }
    }

    /**
     * Walks up the parent chain and returns the nearest SwipeRefreshLayout ancestor, or null if
     * there is none.
     */
    private fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        var p = parent
        while (p != null) {
            if (p is SwipeRefreshLayout) return p
            p = p.parent
        }
        return null
    }

    /** Clamps the main view's translation between the closed and fully open positions */
    private fun setMainViewX(x: Float) {
        // Example with an open offset of 200: in LTR, x=-250 gives -200 and x=30 gives 0. In RTL
        // the range is 0 to 200.
        mainView?.translationX = if (!isRtl) {
            max(-getOpenOffset, min(0f, x))
        } else {
            max(0f, min(getOpenOffset, x))
        }
    }

    /**
     * Children are resolved here, so they must already be added when the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        swipeRefreshLayout = getSwipeRefreshLayout()
        // A fresh id is assigned on every attach. CloseInfo matching relies on this id.
        id = generateViewId()
        if (childCount > 2) {
            throw IllegalArgumentException("HorizontalSwipeLayout can only have two child views")
        }
        // With one child it is the main view and there is no back view. With none, both are null,
        // and touch handling falls back to the superclass.
        when (childCount) {
            1 -> {
                backView = null
                mainView = getChildAt(0).let { it }
            }

            2 -> {
                backView = getChildAt(0).let { it }
                mainView = getChildAt(1).let { it }
            }

            else -> {
                backView = null
                mainView = null
            }
        }
        // When the back view has RelativeLayout params, END is added to this container's own
        // gravity. The params object itself is reassigned to the back view unchanged.
        val lp = backView?.let { view ->
            (view.layoutParams as? RelativeLayout.LayoutParams).also {
                if (it != null) {
                    gravity = gravity or Gravity.END
                }
            }
        }
        backView?.layoutParams = lp
        // The back view stays hidden until a drag starts or open() runs.
        backView?.visibility = View.INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering must pair with the registration in onAttachedToWindow, because each attach
        // registers again.
        EventBus.getDefault().unregister(this)
        swipeRefreshLayout = null
        savedSwipeRefreshEnabled = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Swiping needs both children. Otherwise the superclass decides.
        mainView ?: return super.onInterceptTouchEvent(ev)
        backView ?: return super.onInterceptTouchEvent(ev)
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // DOWN is not intercepted, so children still receive taps.
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - downX
                // In LTR, moving left past the threshold from CLOSE starts opening, and moving
                // right from OPEN starts closing. RTL mirrors this. Example: downX 100, x 75 gives
                // deltaX -25, which is below -20, so LTR CLOSE becomes OPENING.
                if (!isRtl && dragStatus == DragStatus.CLOSE && deltaX < -swipeThreshold) {
                    dragStatus = DragStatus.OPENING
                    disableSwipeRefresh()
                } else if (!isRtl && dragStatus == DragStatus.OPEN && deltaX > swipeThreshold) {
                    dragStatus = DragStatus.CLOSING
                    disableSwipeRefresh()
                } else if (isRtl && dragStatus == DragStatus.CLOSE && deltaX > swipeThreshold) {
                    dragStatus = DragStatus.OPENING
                    disableSwipeRefresh()
                } else if (isRtl && dragStatus == DragStatus.OPEN && deltaX < -swipeThreshold) {
                    dragStatus = DragStatus.CLOSING
                    disableSwipeRefresh()
                }
                if (dragStatus == DragStatus.OPENING
                    || dragStatus == DragStatus.CLOSING
                ) {
                    // Other rows snap shut without animation. The parent is told not to intercept,
                    // so a scrolling ancestor cannot take the gesture away mid-drag.
                    postClose(id, smooth = false)
                    backView?.visibility = View.VISIBLE
                    downX = ev.x
                    parent?.requestDisallowInterceptTouchEvent(true)
                    true
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragStatus == DragStatus.OPENING
                    || dragStatus == DragStatus.CLOSING
                ) {
                    // Releasing during a drag is consumed here, so children do not treat it as a
                    // click.
                    true
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }

            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    data class CloseInfo(val exceptId: Int, val smooth: Boolean) : Serializable

    /**
     * Events are delivered on the main thread. The row closes unless it is the one excluded by
     * exceptId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CloseInfo) {
        if (event.exceptId != this.id) {
            close(event.smooth)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mainView ?: return super.onTouchEvent(event)
        backView ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                if (dragStatus == DragStatus.OPENING) {
                    // downX was reset at recognition, so opening starts at translation 0 and
                    // follows the finger, clamped by setMainViewX.
                    setMainViewX(deltaX)
                    return true
                } else if (dragStatus == DragStatus.CLOSING) {
                    if (closingStartX == 0f) {
                        closingStartX = mainView?.translationX ?: 0f
                    }
                    // A closing drag starts from the captured translation. Example: LTR -200 plus
                    // deltaX 50 gives -150.
                    setMainViewX(closingStartX + deltaX)
                    return true
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                if (dragStatus == DragStatus.OPENING || dragStatus == DragStatus.CLOSING) {
                    restoreSwipeRefreshEnabled()
                    // The row opens if it has travelled past half the open offset. Example with
                    // offset 200 in LTR: a translation of -120 is below -100, so it opens; -80
                    // closes.
                    val shouldOpen = if (!isRtl) {
                        val currentX = mainView?.translationX ?: 0f
                        currentX < -getOpenOffset / 2
                    } else {
                        val currentX = mainView?.translationX ?: 0f
                        currentX > (getOpenOffset / 2)
                    }
                    if (shouldOpen) {
                        postClose(this.id, smooth = false)
                        open()
                    } else {
                        close()
                    }
                }
                // Returns false after settling, so the release is not reported as consumed here.
                return false
            }

            else -> {
                return false
            }
        }
    }

    /**
     * The state becomes OPEN immediately, even when animation is still pending. Nothing happens to
     * the views if the main view is absent or already at the target.
     */
    fun open(smooth: Boolean = true) {
        if (dragStatus != DragStatus.OPEN) {
            dragStatus = DragStatus.OPEN
        }

        val targetX = if (!isRtl) {
            -getOpenOffset
        } else {
            +getOpenOffset
        }

        if (mainView != null && mainView!!.translationX != targetX) {
            if (!smooth) {
                backView!!.visibility = View.VISIBLE
                mainView!!.translationX = targetX
            } else {
                // The animation takes 100 ms, stepping through setMainViewX so values stay
                // clamped. On end, the exact target is written.
                val animator = ValueAnimator.ofFloat(mainView?.translationX ?: 0f, targetX)
                animator.duration = 100
                animator.addUpdateListener { valueAnimator ->
                    setMainViewX(valueAnimator.animatedValue as Float)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        backView!!.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mainView!!.translationX = targetX
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator.start()
            }
        }
    }

    /**
     * Marks the row CLOSE and returns the main view to translation 0. The back view is hidden
     * afterwards: at once when not smooth, or when the 200 ms animation ends.
     */
    fun close(smooth: Boolean = true) {
        if (dragStatus != DragStatus.CLOSE) {
            dragStatus = DragStatus.CLOSE
        }
        if ((mainView?.translationX ?: 0f) != 0f) {
            if (!smooth) {
                mainView!!.translationX = 0f
                backView!!.visibility = View.INVISIBLE
            } else {
                val animator = ValueAnimator.ofFloat(mainView?.translationX ?: 0f, 0f)
                animator.duration = 200
                animator.addUpdateListener { valueAnimator ->
                    setMainViewX(valueAnimator.animatedValue as Float)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mainView!!.translationX = 0f
                        backView!!.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator.start()
            }
        }
    }

    fun setOnSwipeChangedListener(listener: OnSwipeChangedListener) {
    }


    /**
     * This reflects only the state field, so it is already true while an open animation is still
     * running.
     */
    fun isOpen(): Boolean {
        return dragStatus == DragStatus.OPEN
    }
}
