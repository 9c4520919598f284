/*
 * Keeps a target item of the host RecyclerView from being hidden by the sticky view. When
 * headerPositionOf finds a header other than the target itself, the sticky view is bound to that
 * header and its size is added to the scroll offset. Each public scroll request cancels the
 * previous scrollJob and launches a new coroutine in the shared scope, so only the latest request
 * keeps running. release cancels that scope, which also ends any pending scroll.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout
import com.ctrip.ibu.flight.tools.extensions.awaitScrollEnd
import com.ctrip.ibu.flight.tools.extensions.smoothSnapToPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class BindToStickyController(
    private val scope: CoroutineScope,
    private val hostLayoutManager: LinearLayoutManager,
    private val shouldSticky: (Int) -> Boolean,
    private val hostRecyclerView: RecyclerView,
    private val stickyTopView: StickyTopView,
    private val singleItemLayoutManager: SingleItemLayoutManager
) : StickyController {
    /**
     * Latest scroll coroutine, kept so that a new request can cancel one still waiting on layout
     * or scroll end.
     */
    private var scrollJob: Job? = null

    private suspend fun scrollTo(position: Int, offset: Int) {
        // If the target has no header, this is a plain scroll with the caller's offset; the same
        // happens below when the target is itself the header.
        val headerPosition = hostLayoutManager.headerPositionOf(position, shouldSticky)
            ?: return hostLayoutManager.scrollToPositionWithOffset(position, offset)

        if (headerPosition == position) {
            return hostLayoutManager.scrollToPositionWithOffset(position, offset)
        }

        // Binds the sticky view to the header first, then suspends until it is laid out, so the
        // size read next matches that header.
        singleItemLayoutManager.position = headerPosition
        stickyTopView.awaitGlobalLayout()

        // Shift the target below the sticky header once it has been laid out
        val headerHeight = if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) stickyTopView.height else stickyTopView.width

        // Example: a sticky height of 120 and an offset of 10 place the target's start edge 130
        // pixels in.
        hostLayoutManager.scrollToPositionWithOffset(position, headerHeight + offset)
    }

    private suspend fun smoothScrollTo(position: Int) {
        val headerPosition = hostLayoutManager.headerPositionOf(position, shouldSticky)
            ?: return hostRecyclerView.smoothSnapToPosition(position)

        if (headerPosition == position) {
            return hostRecyclerView.smoothSnapToPosition(position)
        }

        // After the smooth scroll ends, the target is nudged so its start edge sits under the sticky
        // view; if its view holder isn't found, no nudge happens.
        hostRecyclerView.smoothScrollToPosition(position)
        // Suspends until the smooth scroll stops, so the holder lookup sees the final layout.
        hostRecyclerView.awaitScrollEnd()
        val viewHolder = hostRecyclerView.findViewHolderForAdapterPosition(position)
            ?: return
        if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // Example: an item top of 300 and a sticky height of 120 scroll by 180, leaving the
            // top at 120.
            hostRecyclerView.smoothScrollBy(0, viewHolder.itemView.top - stickyTopView.height)
        } else {
            hostRecyclerView.smoothScrollBy(viewHolder.itemView.left - stickyTopView.width, 0)
        }
    }

    override fun release() {
        scope.cancel()
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        scrollJob?.cancel()
        // UNDISPATCHED runs the body in the caller up to its first suspension, so the no-header
        // path scrolls before this call returns.
        scrollJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            scrollTo(position, offset)
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        scrollJob?.cancel()
        scrollJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            smoothScrollTo(position)
        }
    }

    override fun smoothScrollToPositionHeader(position: Int) {
        scrollJob?.cancel()
        scrollJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val headerPosition = hostLayoutManager.headerPositionOf(position, shouldSticky)
                ?: return@launch

            hostRecyclerView.smoothSnapToPosition(headerPosition)
        }
    }
}
