/*
 * A React Native scroll view that keeps its scroll position at or below a floor, baseLineOffset,
 * once a drag ends. scrollTo refuses targets above the floor, and onScrollChanged and onTouchEvent
 * snap back to it. overScrollBy halves movement outside the band from the floor to the scroll
 * range, and caps it 1000 px past either end. mDragging, set in onTouchEvent, lets a live drag
 * pass above the floor. After setRNCompact, each requestLayout also posts a measure and layout of
 * the view at its current size.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.listview

import android.content.Context
import android.view.MotionEvent
import com.facebook.react.views.scroll.ReactScrollView

class TGListView(context: Context): ReactScrollView(context) {
    companion object{
        private const val MAX_OVER_SCROLL_Y = 1000
    }
    var baseLineOffset: Float = 0f
    private var mDragging = false
    private var isInRNContainer = false


    /**
     * The child's height minus the floor gives the content height that onLayout compares with the
     * view height.
     */
    private fun getContentHeight(): Int {
        val childView = getChildAt(0) ?: return 0
        return childView.height - baseLineOffset.toInt()
    }

    private fun getDampingOffset(offset: Int): Int {
        return offset / 2
    }

    override fun scrollTo(x: Int, y: Int) {
        // Targets above the floor stop any running fling and are dropped, not clamped.
        if(y < baseLineOffset.toInt()) {
            abortAnimation()
            return
        }
        super.scrollTo(x, y)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Snaps back only when no finger is down, so a drag can show positions above the floor.
        if(t < baseLineOffset.toInt() && !mDragging) {
            // 不允许 scrollTo 到 baseLineOffset 以上的位置
            abortAnimation()
            scrollTo(0, baseLineOffset.toInt())
        } else {
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }


    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {

        // Example: with the floor at 200, a delta of 40 from scrollY 100 is halved by integer
        // division, giving 120.
        val newScrollY = if(scrollY >= baseLineOffset && scrollY <= scrollRangeY) {
            scrollY + deltaY
        } else {
            scrollY + getDampingOffset(deltaY)
        }
        // With the floor at 200 and a range of 3000, min is -800 and max is 4000.
        val min = baseLineOffset.toInt() - MAX_OVER_SCROLL_Y
        val max = scrollRangeY + MAX_OVER_SCROLL_Y
        var clampedY = false
        val finalNewScrollY = if(newScrollY > max) {
            clampedY = true
            max
        } else if(newScrollY < min) {
            clampedY = true
            min
        } else {
            newScrollY
        }

        // 当触摸或惯性滚动时，每次滚动事件都会回调到这里，必须要调用onOverScrolled，否则不会有滚动效果 clampedY 决定是否有回弹
        onOverScrolled(0, finalNewScrollY, false, clampedY)
        return clampedY
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        // Only DOWN and MOVE count as dragging, so UP, CANCEL or a null event snap back to the
        // floor.
        val isDragging = (action != null && action == MotionEvent.ACTION_DOWN) || (action != null && action == MotionEvent.ACTION_MOVE)
        if(!isDragging && scrollY < baseLineOffset.toInt()) {
            abortAnimation()
            scrollTo(0, baseLineOffset.toInt())
        }
        mDragging = isDragging
        return super.onTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Layout is skipped while the content is shorter than the view, leaving the child where it
        // was.
        if(getContentHeight() < b - t) {
            return
        }
        super.onLayout(changed, l, t, r, b)
    }

    fun setRNCompact() {
        isInRNContainer = true
    }

    /**
     * requestLayout 是向父 View 请求重新布局自己
     * 在 RN 容器中时，额外 post 一次 reLayout，手动对自身进行 measure 和 layout
     */
    override fun requestLayout() {
        super.requestLayout()
        if(isInRNContainer) {
            post(object: Runnable {
                override fun run() {
                    reLayout()
                }
            })
        }
    }

    private fun reLayout() {
        // Does nothing before the view has a size.
        if(width <= 0 || height <= 0) {
            return
        }
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(left, top, left + width, top + height)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // An unconsumed nested fling is run by this view and reported as handled.
        return if(!consumed) {
            fling(velocityY.toInt())
            true
        } else {
            super.dispatchNestedFling(velocityX, velocityY, consumed)
        }
    }
}
