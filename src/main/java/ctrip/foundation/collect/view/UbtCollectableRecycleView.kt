/*
 * Adds automatic scroll reporting to a RecyclerView. Each of the three constructors registers its
 * own scroll listener. The listener sums the scroll deltas while the list moves. When scrolling
 * settles to idle, it hands the totals to UbtCollectUtils.collectScroll and clears them for the
 * next gesture.
 */
package ctrip.foundation.collect.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ctrip.foundation.collect.UbtCollectUtils

open class UbtCollectableRecycleView : RecyclerView {
    constructor(context: Context) : super(context) {
        addListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addListener()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        addListener()
    }

    private fun addListener() {
        addOnScrollListener(CollectRecycleViewScrollListener())
        UbtCollectUtils.log("auto collect recycleView success> $this")
    }

    class CollectRecycleViewScrollListener : RecyclerView.OnScrollListener() {
        var scrollX = 0
        var scrollY = 0
        private fun reset() {
            scrollX = 0; scrollY = 0
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                UbtCollectUtils.collectScroll(recyclerView, scrollX, scrollY)
                reset()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Totals are stored with the sign flipped: scrolling down by 30 and then 20 pixels
            // leaves scrollY at -50 when the idle report is made.
            scrollX -= dx
            scrollY -= dy
        }
    }
}
