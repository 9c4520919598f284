package com.ctrip.ibu.flight.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The search form's pager (one-way, round trip, multi-city). Its pages differ in height, so the
 * pager takes the height of the page on screen and, while swiping, moves between the heights of
 * the two pages in view by the swipe offset that [setPositionAndOffset] reports. Before the pages
 * are laid out it takes the tallest page.
 */
class FlightRtlViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var scrollPosition = 0
    private var scrollOffset = 0f

    fun setPositionAndOffset(position: Int, offset: Float) {
        scrollPosition = position
        scrollOffset = offset
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heights = HashMap<Int, Int>()
        var tallest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child.layoutParams as? LayoutParams)?.isDecor == true || child.visibility == View.GONE) continue
            child.measure(widthMeasureSpec, childHeightSpec)
            tallest = maxOf(tallest, child.measuredHeight)
            // Pages lie side by side, one pager width apart, so a laid-out page's left edge gives
            // its position.
            if (width > 0) heights[child.left / width] = child.measuredHeight
        }
        val from = heights[scrollPosition] ?: tallest
        val to = if (scrollOffset > 0f) heights[scrollPosition + 1] ?: from else from
        val height = (from + (to - from) * scrollOffset).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
