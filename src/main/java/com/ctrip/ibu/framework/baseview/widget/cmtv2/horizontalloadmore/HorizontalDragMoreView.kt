/*
 * Treats its first child other than the more view as the content, and pins the more view to the
 * end edge, pushed off screen by translation. Interception starts a drag only when a move heads
 * toward the end past the touch slop and the content can no longer scroll that way. onTouchEvent
 * then tracks the pull distance, and applyDrag shifts both views by it. applyDrag also runs after
 * every layout, so a relayout keeps the current offsets. Every offset flips sign in right-to-left
 * layouts.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Holds a horizontally scrolling child. Once the child is scrolled to its end, dragging further
 * pulls the "more" view of the ILoadMore in from the end edge; releasing after pulling it fully in
 * calls the load-more callback. The exposure callback runs the first time the more view shows.
 */
class HorizontalDragMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dragMoreEnable = true
    private var loadMore: ILoadMore? = null
    private var moreView: View? = null
    private var callBack: ICallBack? = null
    private var exposureCallback: (() -> Unit)? = null
    private var exposed = false

    @DragState.EnumDragState
    private var state = DragState.STATE_IDLE
    private var downX = 0f
    private var dragDistance = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setDragMoreEnable(enable: Boolean) {
        dragMoreEnable = enable
    }

    fun setLoadMoreView(loadMore: ILoadMore): HorizontalDragMoreView {
        moreView?.let { removeView(it) }
        this.loadMore = loadMore
        moreView = loadMore.getView(this).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        }
        return this
    }

    fun setLoadMoreCallBack(callBack: ICallBack?): HorizontalDragMoreView {
        this.callBack = callBack
        return this
    }

    fun setExposureCallback(callback: () -> Unit): HorizontalDragMoreView {
        exposureCallback = callback
        return this
    }

    /**
     * The content is found by identity on each read, so it does not matter whether it was added
     * before or after the more view.
     */
    private val content: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== moreView }

    private val moreWidth: Int
        get() = moreView?.width ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyDrag()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragMoreEnable || moreView == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                state = DragState.STATE_IDLE
            }
            MotionEvent.ACTION_MOVE -> {
                // towardEnd is positive when the finger moves toward the end edge: leftward in
                // LTR, rightward in RTL. direction is the matching canScrollHorizontally sign.
                val towardEnd = if (layoutDirection == LAYOUT_DIRECTION_RTL) ev.x - downX else downX - ev.x
                val direction = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1
                if (towardEnd > touchSlop && content?.canScrollHorizontally(direction) != true) {
                    startDrag(ev.x)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In the idle and loading states the frame handles events like a plain FrameLayout. Only a
        // drag started by interception is tracked below.
        if (state == DragState.STATE_IDLE || state == DragState.STATE_ON_LOADING) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val moved = if (layoutDirection == LAYOUT_DIRECTION_RTL) event.x - downX else downX - event.x
                // The distance is measured from where the drag began and capped at one and a half
                // times the more view's width. For example, with a 100 px more view a 200 px pull
                // stays at 150, and onDraging gets 1.5.
                dragDistance = moved.coerceIn(0f, moreWidth * 1.5f)
                state = DragState.STATE_DRAGING
                applyDrag()
                if (moreWidth > 0) loadMore?.onDraging(dragDistance / moreWidth, moreView)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Loading starts only on a lift, not on a cancel, and only once the pull has
                // reached the full width of the more view. A more view with width 0 never triggers
                // loading.
                val loadNow = event.actionMasked == MotionEvent.ACTION_UP && moreWidth > 0 && dragDistance >= moreWidth
                if (loadNow) {
                    state = DragState.STATE_ON_LOADING
                    loadMore?.onLoading(moreView)
                    callBack?.loadMore()
                }
                // Both views snap back whatever the outcome, and the state ends idle.
                dragDistance = 0f
                applyDrag()
                loadMore?.onDraging(0f, moreView)
                state = DragState.STATE_IDLE
            }
        }
        return true
    }

    private fun startDrag(x: Float) {
        downX = x
        dragDistance = 0f
        state = DragState.STATE_START_DRAG
        // This keeps a scrolling parent from taking the gesture away in the middle of a drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        loadMore?.startDrag(moreView)
        // exposed is only ever set to true, so the exposure callback fires at most once for this
        // view.
        if (!exposed) {
            exposed = true
            exposureCallback?.invoke()
        }
    }

    private fun applyDrag() {
        val sign = if (layoutDirection == LAYOUT_DIRECTION_RTL) 1 else -1
        content?.translationX = sign * dragDistance
        // With the more view W wide, it sits W beyond the end edge at distance 0 and reaches its
        // resting place at distance W. It stays there while the content keeps moving, up to 1.5W.
        // For example, with W = 100 and distance 40 in LTR, the content gets -40 and the more view
        // +60.
        moreView?.translationX = -sign * (moreWidth - dragDistance.coerceAtMost(moreWidth.toFloat()))
    }
}
