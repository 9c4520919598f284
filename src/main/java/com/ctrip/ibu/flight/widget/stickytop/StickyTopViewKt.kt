/*
 * Keeps a StickyTopView showing the sticky header for the host RecyclerView's current scroll
 * position. bindTo turns the view into a second list over the host's adapter and view pool. It
 * then builds flows, all in one main-thread scope, from host scroll events and adapter changes.
 * The first visible position picks the header item the view shows, and the next sticky item is
 * watched on each pre-draw so it can push the view back out of sight. Whether the host can scroll
 * toward its start switches the view's visibility.
 */
package com.ctrip.ibu.flight.widget.stickytop

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.extensions.awaitGlobalLayout
import com.ctrip.ibu.flight.tools.extensions.changeFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Wires this view to the host list and returns a controller holding the scope that runs every flow
 * built here. The default arguments require the host to already have an adapter and a
 * LinearLayoutManager.
 */
fun StickyTopView.bindTo(hostRecyclerView: RecyclerView, hostAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> = requireNotNull(hostRecyclerView.adapter) as RecyclerView.Adapter<RecyclerView.ViewHolder>, hostLayoutManager: LinearLayoutManager = hostRecyclerView.layoutManager as LinearLayoutManager, shouldSticky: (Int) -> Boolean): StickyController {
    fun canScrollUp(): Boolean {
        return if (hostLayoutManager.orientation == RecyclerView.VERTICAL) hostRecyclerView.canScrollVertically(-1) else hostRecyclerView.canScrollHorizontally(-1)
    }

    fun View.offset(): Int {
        return if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) top else left
    }

    // Turns the next header's leading edge into this view's translation: edge minus this view's
    // size, clamped to [-size, 0]. With size 100, an edge at 60 gives -40, an edge at 150 gives 0,
    // and an edge at -20 gives -100. A null edge stays null.
    fun headerOffset(nextHeaderOffset: Int?): Int? {
        if (nextHeaderOffset == null) return null
        val orientationSize = if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) height else width
        return (nextHeaderOffset - orientationSize).coerceAtLeast(-orientationSize).coerceAtMost(0)
    }

    val layoutManager = SingleItemLayoutManager()
    // Sharing the host's pool lets view holders of the same view type be reused between the two
    // lists.
    setRecycledViewPool(hostRecyclerView.recycledViewPool)
    setLayoutManager(layoutManager)
    // The same adapter means the item shown here is bound exactly as in the host.
    adapter = hostAdapter
    // Main.immediate runs view work at once when already on the main thread. SupervisorJob keeps
    // one failing flow from cancelling the others.
    val scopeRef = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    this.scopeRef = scopeRef
    val headerPositionOf = { itemPosition: Int -> hostLayoutManager.headerPositionOf(itemPosition, shouldSticky) }
    val nextHeaderPositionOf = { visibleRange: IntRange -> hostLayoutManager.nextHeaderPositionOf(visibleRange, shouldSticky) }
    val scrollEventFlow = hostRecyclerView.scrollEventFlow()
    // The null initial value makes the mapped flows read positions once on subscription, before
    // any scroll happens.
    val scrolledStateFlowMaybe = scrollEventFlow.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    val changeFlow = hostAdapter.changeFlow().stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    val scrollChangeFlow11 = scrolledStateFlowMaybe.map { hostLayoutManager.findFirstVisibleItemPosition() }.distinctUntilChanged()
    val changeListFlow11 = changeFlow.map { hostLayoutManager.findFirstVisibleItemPosition() }.distinctUntilChanged()
    // After an adapter change, the host is relaid out before positions are read, so they reflect
    // the new data.
    val scrollAbleNotifyListFlow = changeFlow.onEach { hostRecyclerView.requestLayout() }.onEach { hostRecyclerView.awaitGlobalLayout() }
    val firstScrollStartFlow = merge(scrollChangeFlow11, changeListFlow11, scrollAbleNotifyListFlow.map { hostLayoutManager.findFirstVisibleItemPosition() }.distinctUntilChanged())
    // The merged values are ignored and the first visible position is read again, so every source
    // yields the current value.
    val firstScrollStartFlow1 = firstScrollStartFlow.map { hostLayoutManager.findFirstVisibleItemPosition() }.shareIn(scopeRef, SharingStarted.WhileSubscribed())
    val headStartStateFlow = firstScrollStartFlow1.map { headerPositionOf(it) }.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    // UNDISPATCHED subscribes immediately, which starts the upstream flows during bindTo.
    scopeRef.launch(start = CoroutineStart.UNDISPATCHED) {
        headStartStateFlow.collectLatest { position ->
            if (position != null) {
                // When no sticky item precedes the first visible item, the previous position is
                // kept.
                layoutManager.position = position
            }
            requestLayout()
        }
    }
    val secondDistinctUntilChangedFlow = scrolledStateFlowMaybe.map { hostLayoutManager.findLastVisibleItemPosition() }.distinctUntilChanged()
    val secondDistinctUntilChangedFlow1 = changeFlow.map { hostLayoutManager.findLastVisibleItemPosition() }.distinctUntilChanged()
    val localScrollAbleNowFlow = changeFlow.onEach { hostRecyclerView.requestLayout() }.onEach { hostRecyclerView.awaitGlobalLayout() }
    val scrollable6Flow = merge(secondDistinctUntilChangedFlow, secondDistinctUntilChangedFlow1, localScrollAbleNowFlow.map { hostLayoutManager.findLastVisibleItemPosition() }.distinctUntilChanged())
    // Mirrors the first-position pipeline above for the last visible position.
    val distinctUntilChangedFlowScrollable6 = scrollable6Flow.map { hostLayoutManager.findLastVisibleItemPosition() }.shareIn(scopeRef, SharingStarted.WhileSubscribed())
    val mergeToRangeFlow = combine(firstScrollStartFlow1.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null), distinctUntilChangedFlowScrollable6.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)) { first, second ->
        if (first == null || second == null) return@combine null
        // min and max keep the range ascending. A null from either side, before both have emitted,
        // gives no range.
        min(first, second)..max(first, second)
    }.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    // Finds the first sticky item after the first visible one. With headers at 0, 5 and 9 and the
    // first visible item at 3, this gives 5.
    val mergeToRangeFlowAsState = mergeToRangeFlow.map { range -> range?.let { nextHeaderPositionOf(it) } }.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    // The holder is null when that item has no laid-out view, which resets the offset.
    val mergeToRangeFlow21 = mergeToRangeFlowAsState.map { position -> position?.let { hostRecyclerView.findViewHolderForAdapterPosition(it) } }
            .transformLatest<RecyclerView.ViewHolder?, Int?> { maybeHolder ->
                val holder = maybeHolder
                if (holder != null) {
                    // Follows the incoming header's leading edge on every pre-draw.
                    // transformLatest drops the old header's tracking when the target changes.
                    emitAll(holder.itemView.propertyFlow { offset() })
                } else {
                    emit(null)
                }
            }.shareIn(scopeRef, SharingStarted.WhileSubscribed())
    // Each offset is emitted a second time after this view's awaitGlobalLayout, so headerOffset
    // reads the view's size after layout.
    val shareInPreDraw = merge(mergeToRangeFlow21, mergeToRangeFlow21.onEach { awaitGlobalLayout() })
    val mergeToRangeFlow22 = shareInPreDraw.map { headerOffset(it) }.stateIn(scopeRef, SharingStarted.WhileSubscribed(), null)
    // No next header means no push, so the view sits at translation 0.
    mergeToRangeFlow22.map { it ?: 0 }.onEach {
        if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) {
            translationY = it.toFloat()
        } else {
            translationX = it.toFloat()
        }
    }.launchIn(scopeRef)
    val firstScrollStartMaybeFlow = scrolledStateFlowMaybe.map { canScrollUp() }.distinctUntilChanged()
    // The sticky header is only shown while the host list is scrolled away from its start.
    firstScrollStartMaybeFlow.onEach {
        // INVISIBLE, unlike GONE, keeps the view laid out, so its size remains valid for
        // headerOffset.
        visibility = if (it) View.VISIBLE else View.INVISIBLE
    }.launchIn(scopeRef)
    return BindToStickyController(scopeRef, hostLayoutManager, shouldSticky, hostRecyclerView, this, layoutManager)
}

/**
 * Whether the host list can still scroll back toward its start, along the layout manager's orientation.
 */
internal fun LinearLayoutManager.canScrollUp(hostRecyclerView: RecyclerView): Boolean =
    if (orientation == RecyclerView.VERTICAL) hostRecyclerView.canScrollVertically(-1) else hostRecyclerView.canScrollHorizontally(-1)

/**
 * The view's leading edge along the host layout manager's orientation.
 */
internal fun View.offset(hostLayoutManager: LinearLayoutManager): Int =
    if (hostLayoutManager.orientation == LinearLayoutManager.VERTICAL) top else left

/**
 * How far [view] is pushed back by the header at [position]: that header's leading edge minus the
 * view's size, clamped to [-size, 0]; null when there is no such header laid out.
 */
internal fun LinearLayoutManager.headerOffset(view: StickyTopView, position: Int?): Int? {
    // Returns null when there is no position, or when findViewByPosition finds no view for it.
    val nextHeaderOffset = position?.let { findViewByPosition(it) }?.offset(this) ?: return null
    val orientationSize = if (orientation == LinearLayoutManager.VERTICAL) view.height else view.width
    return (nextHeaderOffset - orientationSize).coerceAtLeast(-orientationSize).coerceAtMost(0)
}

/**
 * Walks backward from itemPosition to 0 and returns the first sticky position. With headers at 0
 * and 5, item 7 checks 7, 6 and 5, then returns 5. An empty list, an out-of-range position such as
 * NO_POSITION (-1), or no sticky item all give null.
 */
internal fun RecyclerView.LayoutManager.headerPositionOf(itemPosition: Int, shouldSticky: (Int) -> Boolean): Int? {
    val indexRangeInclusive = (0 until itemCount)
    if (indexRangeInclusive.isEmpty()) return null
    if (itemPosition in indexRangeInclusive) {
        for (i in itemPosition downTo 0) {
            if (shouldSticky(i)) {
                return i
            }
        }
        return null
    }
    return null
}

/**
 * Scans forward from the item after visibleRange.first to the adapter's last item. It returns the
 * first sticky position, or null when there is none or the start is out of range.
 */
private fun RecyclerView.LayoutManager.nextHeaderPositionOf(visibleRange: IntRange, shouldSticky: (Int) -> Boolean): Int? {
    val indexRangeInclusive = (0 until itemCount)
    if (indexRangeInclusive.isEmpty()) return null
    if ((visibleRange.first + 1) in indexRangeInclusive) {
        for (i in (visibleRange.first + 1)..indexRangeInclusive.last) {
            if (shouldSticky(i)) {
                return i
            }
        }
        return null
    }
    return null
}

/**
 * Emits the property's value on every pre-draw of this view, and distinctUntilChanged drops
 * repeats. Returning true lets drawing proceed, and the listener is removed when collection stops.
 */
private fun <T> View.propertyFlow(property: View.() -> T): Flow<T> = callbackFlow {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            trySend(this@propertyFlow.property())
            return true
        }
    }
    this@propertyFlow.viewTreeObserver.addOnPreDrawListener(listener)
    awaitClose { this@propertyFlow.viewTreeObserver.removeOnPreDrawListener(listener) }
}.distinctUntilChanged()

/**
 * Each onScrolled emits a fresh timestamp, so consecutive scroll events differ and the StateFlow
 * built from this flow does not merge them as equal values.
 */
private fun RecyclerView.scrollEventFlow(): Flow<Long> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            trySend(System.nanoTime())
        }
    }
    this@scrollEventFlow.addOnScrollListener(listener)
    awaitClose { this@scrollEventFlow.removeOnScrollListener(listener) }
}
