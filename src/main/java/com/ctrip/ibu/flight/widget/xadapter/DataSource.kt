/*
 * Declares a mutable list of items that also keeps RecyclerView adapters in step with its changes:
 * adapters register through onAttach and onDetach, and the extra operations move, refresh,
 * replace, diff and filter the items in place.
 */
package com.ctrip.ibu.flight.widget.xadapter

import androidx.recyclerview.widget.RecyclerView

interface DataSource<E : Any> : MutableList<E> {
    val _list: MutableList<E>

    fun onAttach(adapter: RecyclerView.Adapter<*>)

    fun onDetach(adapter: RecyclerView.Adapter<*>)

    fun move(fromPosition: Int, toPosition: Int)

    fun move(element: E, toPosition: Int)

    fun replace(collection: Collection<E>)

    fun refresh(element: E)

    fun refreshAt(position: Int)

    fun replaceWithDiff(newItems: (old: List<E>) -> Collection<E>)

    fun removeIf(filter: (item: E, position: Int) -> Boolean): List<Int>
}
