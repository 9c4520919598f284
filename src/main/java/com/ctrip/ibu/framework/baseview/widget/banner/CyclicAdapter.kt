/*
 * Wraps another adapter so a list can scroll endlessly: while cycling, it reports Int.MAX_VALUE
 * items and maps each position to the inner list with position % realItemCount, forwarding
 * creation, binding and view callbacks. Cycling is on only when cyclicable is true and the inner
 * count exceeds leastItemCount. setCyclic is re-run when either property changes, when the adapter
 * is attached to a RecyclerView, and through scrollObserver when the inner data changes. On
 * switching on, it jumps a LinearLayoutManager to the middle of the virtual range, so the user can
 * scroll far in both directions.
 */
package com.ctrip.ibu.framework.baseview.widget.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CyclicAdapter(private val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerView: RecyclerView? = null
    private var cyclic: Boolean = false // 是否在循环中
    var cyclicable: Boolean = true // 开启循环滚动
        set(value) {
            field = value
            setCyclic(value && realItemCount > leastItemCount)
        }
    var leastItemCount = 0 // 最少循环出现的item数量
        set(value) {
            field = if (value > 0) value else 0
            setCyclic(cyclicable && realItemCount > value)
        }
    var offset = 0

    override fun getItemCount(): Int {
        return if (cyclic) {
            Int.MAX_VALUE
        } else {
            realItemCount
        }
    }

    val realItemCount: Int
        get() = innerAdapter.itemCount

    override fun getItemId(position: Int): Long {
        return innerAdapter.getItemId(position % realItemCount)
    }

    override fun getItemViewType(position: Int): Int {
        return innerAdapter.getItemViewType(position % realItemCount)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Self-assignment runs the setter, evaluating cycling now that recyclerView is known so
        // the initial jump can reach the layout manager.
        cyclicable = cyclicable // 初始化开启
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        innerAdapter.onBindViewHolder(holder, position % realItemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        innerAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        innerAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        innerAdapter.onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        // The RecyclerView's observer is also registered on the inner adapter so its notify calls
        // reach the RecyclerView, and scrollObserver is added alongside to keep cycling in step
        // with the inner count.
        innerAdapter.registerAdapterDataObserver(observer)
        innerAdapter.registerAdapterDataObserver(scrollObserver)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        innerAdapter.unregisterAdapterDataObserver(observer)
        innerAdapter.unregisterAdapterDataObserver(scrollObserver)
    }

    private val scrollObserver = object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        // Every change that can alter the inner count re-checks cycling against the real count, so
        // an emptied list stops cycling before any position is taken modulo zero.
        override fun onChanged() {
            setCyclic(cyclicable && realItemCount > leastItemCount)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            setCyclic(cyclicable && realItemCount > leastItemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            setCyclic(cyclicable && realItemCount > leastItemCount)
        }
    }

    private fun setCyclic(cyclic: Boolean) {
        // Only a false-to-true change triggers the jump; staying on keeps the current position,
        // and turning off just shrinks the count to realItemCount.
        val initial = !this.cyclic && cyclic
        this.cyclic = cyclic

        if (initial) {
            val layoutManager = recyclerView?.layoutManager

            if (layoutManager is LinearLayoutManager) {
                // Rounds the middle down to a multiple of realItemCount so it shows inner item 0:
                // Int.MAX_VALUE / 2 is 1073741823; with 5 items, 1073741823 % 5 is 3, giving
                // 1073741820.
                val pos = itemCount / 2 - itemCount / 2 % realItemCount
                layoutManager.scrollToPositionWithOffset(pos, offset)
            }
        }
    }
}
