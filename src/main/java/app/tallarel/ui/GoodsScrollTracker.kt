/*
 * Works out which page of a paged RecyclerView is snapped each time the scroll state changes, and
 * turns that into calls on that page's view holder and on an optional page listener.
 * onScrollStateChanged is the only entry point. It finds the snap view through the PagerSnapHelper
 * and reports a full show when scrolling is idle. When the snapped page differs from
 * currentPosition2, it runs the page-change sequence before storing the new page. Callers can also
 * read, set or shift both positions through the public accessors.
 */
package app.tallarel.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.basecomponents.tallarel.view.widget.CTTallaRelWidget

import app.goods.model.TabGroup

import l2.TallaRelCallback

/**
 * Follows the snapped page of a paged RecyclerView and dispatches callbacks to view holders that
 * implement TallaRelCallback. currentPosition2 is the page last reported as changed.
 * lastPosition is the page last reported as fully shown.
 */
class GoodsScrollTracker(
    private val snapHelper: PagerSnapHelper?,
    private val scrollDirection: String,
    private val mTallaRelViewListData: TabGroup?,
    private val positionChangeListener: CTTallaRelWidget.ItemSelectedCallback?
) {
    private var currentPosition2= 0
    private var lastPosition= 0


    private fun isIdleState(newState: Int) = newState == RecyclerView.SCROLL_STATE_IDLE

    /**
     * Accepts idle, dragging and settling alike, so the page-change part of onScrollStateChanged
     * can run in any of these states; only the full-show report also requires idle.
     */
    private fun isSettlingState(newState: Int) = (RecyclerView.SCROLL_STATE_IDLE == newState
            || RecyclerView.SCROLL_STATE_DRAGGING == newState
            || RecyclerView.SCROLL_STATE_SETTLING == newState)

    /**
     * Returns null when there is no adapter, when the position is outside 0 until itemCount, or
     * when no holder is currently laid out for it, so lookups past either end of the list are
     * simply skipped.
     */
    private fun findViewHolderAt(
        recyclerView: RecyclerView,
        position: Int
    ): RecyclerView.ViewHolder? {
        val adapter = recyclerView.adapter ?: return null
        if (position < 0 || position >= adapter.itemCount) {
            return null
        }

        return recyclerView.findViewHolderForAdapterPosition(position)
    }

    private fun isPositionChanged(position: Int) = currentPosition2 != position
    private fun isItemFullyVisible(view: View?, orientation: Int, position: Int): Boolean {
        if (view == null) return false
        // The position check keeps one page from being reported as fully shown twice in a row; it
        // only passes again once another page has replaced lastPosition.
        if (view.visibility == View.VISIBLE
            && view.isShown
            && view.getGlobalVisibleRect(Rect())
            && position != lastPosition) {
            val rect = Rect()
            val localVisibleRect = view.getGlobalVisibleRect(rect)

            // Fully visible means the on-screen rect spans the whole measured size along the
            // list's orientation: a horizontal page 1080 px wide passes with a 1080 px rect but
            // not with a 1000 px one.
            val verticalVisible = orientation == RecyclerView.VERTICAL && rect.height() >= view.measuredHeight
            val horizontalVisible = orientation == RecyclerView.HORIZONTAL && rect.width() >= view.measuredWidth

            return localVisibleRect && (verticalVisible || horizontalVisible)
        }
        return false
    }

    private fun notifyItemTotalShow(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TallaRelCallback) {
            viewHolder.itemTotalShow(viewHolder, null, position)
        }
    }

    private fun notifyItemWillShow(viewHolder: RecyclerView.ViewHolder, newPosition: Int, oldPosition: Int) {
        if (viewHolder is TallaRelCallback) {
            viewHolder.itemWillShow(viewHolder, newPosition, oldPosition)
        }
    }

    /**
     * Reads currentPosition2 before onScrollStateChanged overwrites it, so the play time is logged
     * for the page being left.
     */
    private fun logCurrentPlayTime(recyclerView: RecyclerView) {
        val viewHolder = findViewHolderAt(recyclerView, currentPosition2) ?: return
        if (viewHolder is TallaRelCallback) {
            viewHolder.logPlayTime(viewHolder)
        }
    }


    private fun prepareItem(recyclerView: RecyclerView, newState: Int, position: Int) {
        val viewHolder = findViewHolderAt(recyclerView, position) ?: return
        if (viewHolder is TallaRelCallback) {
            viewHolder.itemPrepare(viewHolder, newState)
        }
    }

    /**
     * Prepares the page after the given one, then the page before it; at position 0 the -1
     * neighbour is out of range and skipped.
     */
    private fun prepareNeighbors(recyclerView: RecyclerView, newState: Int, position: Int) {
        prepareItem(recyclerView, newState, position + 1)
        prepareItem(recyclerView, newState, position - 1)
    }

    private fun notifyItemDismiss(recyclerView: RecyclerView, position: Int) {
        val adapter = recyclerView.adapter ?: return
        if (position < 0 || position >= adapter.itemCount) {
            return
        }
        val viewHolder = findViewHolderAt(recyclerView, position) ?: return
        if (viewHolder is TallaRelCallback) {
            viewHolder.itemDismiss(viewHolder, null, position)
        }
    }

    private fun traceItemScroll2(viewHolder: RecyclerView.ViewHolder, scrollDirection: String, newPosition: Int, oldPosition: Int) {
        if (viewHolder is TallaRelCallback) {
            viewHolder.traceItemScroll(viewHolder, null, scrollDirection, newPosition, oldPosition)
        }
    }

  /**
   * Shifts the stored page without any bounds check, so 5 with -1 becomes 4; no callbacks are
   * triggered.
   */
  fun offsetCurrentPosition(value: Int) {
       currentPosition2 += value
    }
    fun offsetLastPosition(value: Int) {
        lastPosition += value
    }
    fun onScrollStateChanged(recyclerView: RecyclerView,newState: Int) {
        if (!isSettlingState(newState)) return
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

        // With no snap helper, a layout manager that is not linear, or no snap view, nothing is
        // dispatched and both positions stay as they were.
        val snapView = snapHelper?.findSnapView(linearLayoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(snapView)
        val viewHolder = recyclerView.getChildViewHolder(snapView) ?: return

        // Fires only once scrolling is idle. The callback receives the snapped page's position,
        // which then replaces lastPosition.
        if (isItemFullyVisible(snapView, linearLayoutManager.orientation, position) && isIdleState(newState)) {
            notifyItemTotalShow(viewHolder, position)
            lastPosition = position
        }

        // Order matters: every call here receives currentPosition2 as the old page, so it must be
        // updated last. Snapping from page 2 to 3 dismisses 2, prepares 4 then 2, logs play time
        // for 2, traces and announces (3, 2), notifies the listener with (3, 2), then stores 3.
        if (isPositionChanged(position)) {
            notifyItemDismiss(recyclerView, currentPosition2)
            prepareNeighbors(recyclerView, newState, position)
            logCurrentPlayTime(recyclerView)
            traceItemScroll2(viewHolder, scrollDirection, position, currentPosition2)
            notifyItemWillShow(viewHolder, position, currentPosition2)
            positionChangeListener?.onPageChanged(position, currentPosition2)
            currentPosition2 = position
        }
    }

       fun setCurrentPosition(position: Int) {
          currentPosition2 = position
       }
       fun setLastPosition(position: Int) {
           lastPosition = position
       }
       fun getCurrentPosition(): Int {
           return currentPosition2
       }
       fun getLastPosition(): Int {
          return lastPosition
       }

}
