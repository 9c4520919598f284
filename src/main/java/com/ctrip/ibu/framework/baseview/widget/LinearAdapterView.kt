/*
 * Shows every item of a RecyclerView adapter as a direct child of a LinearLayout, without
 * recycling views. Setting an adapter moves the change observer from the old adapter to the new
 * one, hands the adapter to a hidden RecyclerView, and rebuilds the children. Any change
 * notification rebuilds every child: it creates a new view holder per position, binds it and adds
 * its view, then turns divider offsets into margins. The offsets last applied are kept per view,
 * so re-running the divider pass applies only the difference.
 */
package com.ctrip.ibu.framework.baseview.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltatro.train.R
import java.util.WeakHashMap
import kotlin.properties.Delegates

class LinearAdapterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Never added to this layout; it only holds the adapter and layout manager, so the adapter is
     * set on a real RecyclerView.
     */
    private val _fakeRecyclerView = RecyclerView(context)
    /**
     * Every kind of change, even a single-item one, leads to a full rebuild through syncItemViews.
     */
    private val _dataObserver = SimpleAdapterDataObserver { syncItemViews() }
    private val _itemDecorations = mutableListOf<ItemDivider>()
    /**
     * Holds the offsets last added to each child's margins; the weak keys let removed views drop
     * out of the map.
     */
    private val _appliedOffsets = WeakHashMap<View, Rect>()

    private var _adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? by Delegates.observable<RecyclerView.Adapter<RecyclerView.ViewHolder>?>(null) { _, oldValue, newValue ->
        oldValue?.unregisterAdapterDataObserverSafely(_dataObserver)
        // Clears the hidden RecyclerView's old adapter before the new one is set.
        _fakeRecyclerView.setAdapter(null)
        _fakeRecyclerView.setAdapter(newValue)
        newValue?.registerAdapterDataObserverSafely(_dataObserver)
        syncItemViews()
    }

    /**
     * Only the hidden RecyclerView gets this; the children are still arranged by this
     * LinearLayout's own orientation.
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        _fakeRecyclerView.layoutManager = layoutManager
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = _adapter
        @Suppress("UNCHECKED_CAST")
        set(value) {
            // The cast is unchecked, and the observable delegate runs on every assignment, so
            // assigning the same adapter again still rebuilds.
            _adapter = value as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        }

    /**
     * Decoration changes only recompute margins; item views are not recreated.
     */
    fun addItemDecoration(decoration: ItemDivider) {
        _itemDecorations.add(decoration)
        syncItemDividers()
    }

    fun removeItemDecoration(decoration: ItemDivider) {
        _itemDecorations.remove(decoration)
        syncItemDividers()
    }

    fun replaceItemDecoration(decorations: List<ItemDivider>){
        _itemDecorations.clear()
        _itemDecorations.addAll(decorations)
        syncItemDividers()
    }

    fun clearItemDecoration(){
        _itemDecorations.clear()
        syncItemDividers()
    }

    /**
     * Positions and payloads are ignored; each callback just runs the given action.
     */
    class SimpleAdapterDataObserver(private val onChangeAction:() -> Unit): RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            onChangeAction()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChangeAction()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChangeAction()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            onChangeAction()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChangeAction()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            onChangeAction()
        }
    }

    /**
     * runCatching swallows the IllegalStateException that registering an already registered
     * observer throws.
     */
    private fun RecyclerView.Adapter<*>.registerAdapterDataObserverSafely(observer:RecyclerView.AdapterDataObserver){
        runCatching {
            registerAdapterDataObserver(observer)
        }
    }

    /**
     * Likewise ignores unregistering an observer that was never registered.
     */
    private fun RecyclerView.Adapter<*>.unregisterAdapterDataObserverSafely(observer:RecyclerView.AdapterDataObserver){
        runCatching {
            unregisterAdapterDataObserver(observer)
        }
    }

    private fun View.getViewHolder():RecyclerView.ViewHolder?{
        // The holder is stored as a tag on its item view so syncItemDividers can find it for a
        // child and its neighbour.
        return getTag(R.id.tag_linear_adapter_item_view_holder) as? RecyclerView.ViewHolder
    }

    private fun View.setViewHolder(value:RecyclerView.ViewHolder){
        setTag(R.id.tag_linear_adapter_item_view_holder,value)
    }

    /**
     * Lazy sequence: each step creates a new holder for the next position's view type, with this
     * layout as parent, and itemCount is re-read on every step.
     */
    private fun RecyclerView.Adapter<*>.getViewHolders(): Sequence<RecyclerView.ViewHolder> {
        val adapter = this
        var position = 0
        return iterator {
            while (position < adapter.itemCount) {
                yield(adapter.onCreateViewHolder(this@LinearAdapterView, adapter.getItemViewType(position++)))
            }
        }.asSequence()
    }

    private fun syncItemViews(){
        // Old children are dropped and their holders are not reused.
        removeAllViews()
        _adapter?.let { recyclerAdapter ->
            recyclerAdapter.getViewHolders().forEachIndexed { index, viewHolder ->
                // Forward attach/detach of each item view to the adapter, as RecyclerView would
                if (ViewCompat.isAttachedToWindow(viewHolder.itemView)) {
                    // Already attached: attach is reported at once; if that callback detached the
                    // view, detach follows at once, otherwise on the next detach.
                    recyclerAdapter.onViewAttachedToWindow(viewHolder)
                    if (!ViewCompat.isAttachedToWindow(viewHolder.itemView)) {
                        recyclerAdapter.onViewDetachedFromWindow(viewHolder)
                    } else {
                        val view = viewHolder.itemView
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                            override fun onViewAttachedToWindow(v: View) {
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                view.removeOnAttachStateChangeListener(this)
                                recyclerAdapter.onViewDetachedFromWindow(viewHolder)
                            }

                        })
                    }
                }else{
                    // Not yet attached: the first attach is reported, then a one-shot listener
                    // waits for the detach, so each holder reports at most one attach and one
                    // detach.
                    var view = viewHolder.itemView
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                        override fun onViewAttachedToWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            recyclerAdapter.onViewAttachedToWindow(viewHolder)
                            if(!ViewCompat.isAttachedToWindow(viewHolder.itemView)){
                                recyclerAdapter.onViewDetachedFromWindow(viewHolder)
                                return
                            }
                            view = viewHolder.itemView
                            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
                                override fun onViewAttachedToWindow(v: View) {
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    view.removeOnAttachStateChangeListener(this)
                                    recyclerAdapter.onViewDetachedFromWindow(viewHolder)
                                }

                            })
                        }

                        override fun onViewDetachedFromWindow(v: View) {

                        }

                    })
                }
                // Tag and bind happen before addView, so when this layout is attached the
                // adapter's attach callback comes after onBindViewHolder.
                viewHolder.itemView.setViewHolder(viewHolder)
                recyclerAdapter.onBindViewHolder(viewHolder,index)
                addView(viewHolder.itemView)
            }
        }
        // Every rebuilt child starts with no recorded offsets, so the full sums are applied.
        syncItemDividers()
    }

    private fun syncItemDividers(){
        // Example: a child had a top offset of 8 and the decorations now sum to 12, so topMargin
        // grows by 4; clearing all decorations takes the 8 back off.
        for (i in 0 until childCount){
            val view = getChildAt(i)
            val recyclerAdapter = adapter ?: continue
            val itemCount = recyclerAdapter.itemCount
            val viewHolder = view.getViewHolder() ?: continue
            // getChildAt returns null when the index is out of range, so the first child gets a
            // null previous holder.
            val preViewHolder = getChildAt(i -1)?.getViewHolder()
            val applied = Rect()
            for (decoration in _itemDecorations){
                val rect = Rect()
                decoration.getItemOffsets(rect,preViewHolder,viewHolder,itemCount,i)
                applied.top += rect.top
                applied.left += rect.left
                applied.right += rect.right
                applied.bottom += rect.bottom
            }
            // A view with no record counts as having had zero offsets.
            val previous = _appliedOffsets[view] ?: Rect()
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin += applied.top - previous.top
                leftMargin += applied.left - previous.left
                rightMargin += applied.right - previous.right
                bottomMargin += applied.bottom - previous.bottom
                _appliedOffsets[view] = applied
            }
        }
    }

    interface ItemDivider {

        /**
         * Fills outRect for one item; position is the child index and totalCount is the adapter's
         * itemCount.
         */
        fun getItemOffsets(
            outRect: Rect,
            preViewHolder: RecyclerView.ViewHolder?,
            currentViewHolder: RecyclerView.ViewHolder,
            totalCount: Int,
            position: Int
        )
    }
}
