/*
 * Wraps a mutable list and follows each change to it with notifications to every attached
 * RecyclerView adapter. Adapters join through onAttach, which skips duplicates, and leave through
 * onDetach. Each mutator first changes _list and then notifies, using positions taken before or
 * after the change as that operation needs. Single-item changes and iterator edits send item-level
 * notifications. removeAll, retainAll, removeIf and replace send notifyDataSetChanged, and
 * replaceWithDiff dispatches a DiffUtil result.
 */
package com.ctrip.ibu.flight.widget.xadapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class ListDataSource<E : Any>(
    override val _list: MutableList<E> = mutableListOf()
) : DataSource<E> {
    /**
     * Adapters that receive every notification; onAttach keeps each adapter here at most once.
     */
    private val _adapters: MutableList<RecyclerView.Adapter<*>> = mutableListOf()

    override val size: Int
        get() = _list.size

    override fun add(element: E): Boolean {
        val result = _list.add(element)
        // Index read after the add, so a list of 3 grows to 4 and position 3 is reported.
        val last = _list.lastIndex
        _adapters.forEach { it.notifyItemInserted(last) }
        return result
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Start taken before adding: 3 items plus 2 new ones notify the range (3, 2).
        val start = _list.size

        val result = _list.addAll(elements)
        _adapters.forEach { it.notifyItemRangeInserted(start, elements.size) }

        return result
    }

    override fun clear() {
        // Old size captured before clearing so the removed range covers every former row.
        val size = _list.size
        _list.clear()
        _adapters.forEach { it.notifyItemRangeRemoved(0, size) }
    }

    override fun iterator(): MutableIterator<E> = listIterator()

    override fun listIterator(): MutableListIterator<E> = notifyingIterator(_list.listIterator())

    // Passes changes made through the iterator on to the attached adapters.
    private fun notifyingIterator(inner: MutableListIterator<E>): MutableListIterator<E> =
        object : MutableListIterator<E> by inner {
            // Index of the element last returned by next or previous, which remove and set report;
            // -1 before either is called.
            private var last = -1

            override fun next(): E {
                val e = inner.next()
                // After next, previousIndex is the index of the element just returned, e.g. 0 when
                // starting at cursor 0.
                last = inner.previousIndex()
                return e
            }

            override fun previous(): E {
                val e = inner.previous()
                // After previous, nextIndex equals the index of the element just returned.
                last = inner.nextIndex()
                return e
            }

            override fun remove() {
                inner.remove()
                val pos = last
                _adapters.forEach { it.notifyItemRemoved(pos) }
            }

            override fun set(element: E) {
                inner.set(element)
                val pos = last
                _adapters.forEach { it.notifyItemChanged(pos) }
            }

            override fun add(element: E) {
                // Read before inner.add, which moves the cursor past the new element; the element
                // lands at this old nextIndex.
                val pos = inner.nextIndex()
                inner.add(element)
                _adapters.forEach { it.notifyItemInserted(pos) }
            }
        }

    override fun move(fromPosition: Int, toPosition: Int) {
        // Both positions are checked against the list before removal, and an invalid one makes the
        // call a no-op. Moving 1 to 3 in [a,b,c,d] removes b to give [a,c,d] and inserts at 3 to
        // give [a,c,d,b], so b ends at 3 as notifyItemMoved(1, 3) reports.
        val start = _list.validIndex(fromPosition) ?: return
        val end = _list.validIndex(toPosition) ?: return
        if (start == end) return
        val element = _list.removeAt(start)
        _list.add(end, element)
        _adapters.forEach { it.notifyItemMoved(start, end) }
    }

    override fun onAttach(adapter: RecyclerView.Adapter<*>) {
        // Skipping duplicates means an adapter is notified once per change.
        if (_adapters.contains(adapter)) return
        _adapters.add(adapter)
    }

    override fun onDetach(adapter: RecyclerView.Adapter<*>) {
        _adapters.remove(adapter)
    }

    override fun refresh(element: E) {
        // Uses the first equal element's index, so later equal duplicates are not refreshed.
        val pos = _list.indexOfOrNull(element)
        if (pos != null) _adapters.forEach { it.notifyItemChanged(pos) }
    }

    override fun refreshAt(position: Int) {
        val pos = _list.validIndex(position)
        if (pos != null) _adapters.forEach { it.notifyItemChanged(pos) }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val result = _list.removeAll(elements)
        // Removed rows may be scattered, so a full refresh is sent, and only if something was
        // removed.
        if (result) _adapters.forEach { it.notifyDataSetChanged() }
        return result
    }

    override fun removeAt(index: Int): E {
        val result = _list.removeAt(index)
        _adapters.forEach { it.notifyItemRemoved(index) }
        return result
    }

    override fun removeIf(filter: (element: E, position: Int) -> Boolean): List<Int> {
        val list = mutableListOf<Int>()
        // Walks from the end so removing index i leaves the indices still to be visited unchanged.
        // The returned positions are original indices in descending order: removing a and c from
        // [a,b,c] returns [2, 0].
        for (i in _list.lastIndex downTo 0) {
            if (filter(_list[i], i)) {
                _list.removeAt(i)
                list.add(i)
            }
        }

        if (list.isNotEmpty()) {
            _adapters.forEach { it.notifyDataSetChanged() }
        }

        return list
    }

    override fun replace(collection: Collection<E>) {
        _list.clear()
        _list.addAll(collection)
        _adapters.forEach { it.notifyDataSetChanged() }
    }

    override fun replaceWithDiff(newItems: (old: List<E>) -> Collection<E>) {
        // Snapshot taken before calling newItems, so the lambda and the diff both see the contents
        // as they were before the change.
        val old = _list.toList()
        val items = newItems(old).toList()

        val result = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = old.size

                override fun getNewListSize(): Int = items.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Sameness and content are both judged by equals, so a new item equal to the
                    // old one at a matched position produces no change notification.
                    return old.getOrNull(oldItemPosition) == items.getOrNull(newItemPosition)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    areItemsTheSame(oldItemPosition, newItemPosition)
            }
        )

        // The list is updated before dispatch, so adapters reading during the updates see the new
        // items.
        _list.clear()
        _list.addAll(items)
        _adapters.forEach { result.dispatchUpdatesTo(it) }
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val result = _list.retainAll(elements)
        if (result) _adapters.forEach { it.notifyDataSetChanged() }
        return result
    }

    override fun set(index: Int, element: E): E {
        val result = _list.set(index, element)
        _adapters.forEach { it.notifyItemChanged(index) }
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = _list.subList(fromIndex, toIndex)

    override fun add(index: Int, element: E) {
        _list.add(index, element)
        _adapters.forEach { it.notifyItemInserted(index) }
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        val result = _list.addAll(index, elements)
        _adapters.forEach { it.notifyItemRangeInserted(index, elements.size) }
        return result
    }

    override fun indexOf(element: E): Int = _list.indexOf(element)

    override fun isEmpty(): Boolean = _list.isEmpty()

    override fun lastIndexOf(element: E): Int = _list.lastIndexOf(element)

    override fun listIterator(index: Int): MutableListIterator<E> = notifyingIterator(_list.listIterator(index))

    override fun move(element: E, toPosition: Int) {
        // Target checked against the list before removal; start is the first equal element's
        // index.
        val end = _list.validIndex(toPosition)
        val start = _list.indexOfOrNull(element)
        if (end != null && start != null) {
            if (start == end) return

            _list.removeAt(start)
            _list.add(end, element)
            _adapters.forEach { it.notifyItemMoved(start, end) }
        }
    }

    override fun remove(element: E): Boolean {
        // Index found before removal; remove drops the first equal element, which is the one at
        // this index.
        val index = _list.indexOfOrNull(element)
        val result = _list.remove(element)
        if (index != null) _adapters.forEach { it.notifyItemRemoved(index) }
        return result
    }

    override fun contains(element: E): Boolean = _list.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = _list.containsAll(elements)

    override fun get(index: Int): E = _list[index]
}

// The index itself if it lies within the list, otherwise null.
private fun List<*>.validIndex(index: Int): Int? = if (index in indices) index else null

// Position of the element, or null when the list does not contain it.
private fun <E> List<E>.indexOfOrNull(element: E): Int? = indexOf(element).takeIf { it >= 0 }
