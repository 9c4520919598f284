/*
 * Drives a RecyclerView from a DataSource through registered item types. getItemViewType picks a
 * type per position, onCreateViewHolder inflates that type's binding and runs onInit, and
 * onBindViewHolder wraps the holder in an OnBindScope for onBind. Attach and detach keep a count
 * that ties the data source to the adapter, and a GridLayoutManager gets per-type span sizes.
 */
package com.ctrip.ibu.flight.widget.xadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.math.min
import kotlin.properties.Delegates

class XAdapter<E : Any>(val dataSource: DataSource<E>, typeParams: List<TypeParam<E>>) : RecyclerView.Adapter<XViewHolder<*>>() {

    /**
     * Registers the item types through the block, in the order they are tried.
     */
    constructor(dataSource: DataSource<E>, block: AdapterScope<E>.() -> Unit) :
        this(dataSource, AdapterScope<E>().also(block).types)

    companion object {

        // Returned when no filter matches. Unless a type registers this id, such positions get an
        // empty holder and are never bound.
        private const val TYPE_UNDEFINED = -12345678
    }

    class TypeParam<E : Any>(
        val type: Int,
        val layout: (layoutInflater: LayoutInflater, parent: ViewGroup) -> ViewBinding,
        val filter: (E, Int) -> Boolean,
        val onInit: (ViewBinding) -> Unit = {},
        val onBind: OnBindScope<E, *>.(E) -> Unit,
        val gridSpanSize: Int
    )

    /**
     * Keyed by type id in registration order. If two params share an id, the later one replaces
     * the earlier one's value.
     */
    private val typeMap = typeParams.associateBy { it.type }

    // Attaches the data source while at least one RecyclerView uses this adapter.
    private var _attachedRecyclerViewCount: Int by Delegates.observable(0) { _, _, newValue ->
        if (newValue > 0) {
            // Runs on every change that leaves the count above zero, so a second RecyclerView
            // calls onAttach again.
            dataSource.onAttach(this)
        } else {
            dataSource.onDetach(this)
        }
    }

    // Lets item types with a positive gridSpanSize override the grid's span lookup.
    private fun checkGridSpanSize(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val spanSizeLookup = layoutManager.spanSizeLookup
        // Wraps the previous lookup. With spanCount 4, a gridSpanSize of 2 gives 2, 6 is capped to
        // 4, and 0 defers to the previous lookup.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = getItemViewType(position)
                val type0 = typeMap[type]
                val size = type0?.gridSpanSize ?: 0
                return when {
                    size > 0 -> min(size, spanCount)
                    else -> spanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataSource.size

    override fun getItemViewType(position: Int): Int {
        val item = dataSource[position]
        // Entries are tried in registration order, so the first filter that accepts the item
        // decides the type.
        return typeMap.entries.find {
            it.value.filter(item, position)
        }?.key ?: TYPE_UNDEFINED
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        _attachedRecyclerViewCount++
        checkGridSpanSize(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        _attachedRecyclerViewCount--
    }

    override fun onBindViewHolder(viewHolder: XViewHolder<*>, position: Int) {
        // Holders whose type id is not registered, including the empty ones, are left unbound.
        val type = typeMap[viewHolder.itemViewType] ?: return
        val scope = OnBindScope(viewHolder, viewHolder.binding, dataSource, viewHolder.parent)
        val item = dataSource[position]
        type.onBind(scope, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XViewHolder<*> {
        val type = typeMap[viewType] ?: return XViewHolder.empty(parent, parent.context)
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = type.layout(inflater, parent)
        type.onInit(viewBinding)
        return XViewHolder(parent, viewBinding)
    }
}
