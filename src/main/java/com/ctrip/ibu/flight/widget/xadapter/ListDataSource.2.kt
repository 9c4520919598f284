@file:SuppressLint("NotifyDataSetChanged")

package com.ctrip.ibu.flight.widget.xadapter

import android.annotation.SuppressLint

/**
 * Gives null instead of -1 when the element is absent, to fit the nullable indexOf contract.
 */
private fun <E> List<E>.indexOfOrNull(element: E): Int? {
    val index = indexOf(element)
    return if (index < 0) null else index
}

private fun List<*>.validIndex(index: Int)=
    if (index in 0 until size) index else null

abstract class ListDataSource<E> : DataSource<E> {

    abstract val list: MutableList<E>

    override fun size(): Int = list.size

    override fun get(i: Int): E = list[i]

    override fun indexOf(e: E): Int? = list.indexOfOrNull(e)

    override fun add(e: E) {
        list.add(e)
        notifyDataSetChanged()
    }

    override fun add(index: Int, e: E) {
        list.add(index, e)
        notifyDataSetChanged()
    }

    override fun addAll(items: Collection<E>) {
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun addAll(index: Int, items: Collection<E>) {
        list.addAll(index, items)
        notifyDataSetChanged()
    }

    override fun set(i: Int, e: E) {
        // An out-of-range index is silently ignored rather than throwing, and nothing is notified.
        if (list.validIndex(i) != null) {
            list[i] = e
            notifyItemChanged(i)
        }
    }

    override fun remove(i: Int) {
        if (list.validIndex(i) != null) {
            // Only this position is reported removed, so later items shift up without a full
            // refresh.
            list.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    override fun removeAll(items: Collection<E>) {
        list.removeAll(items)
        notifyDataSetChanged()
    }

    override fun clear() {
        list.clear()
        notifyDataSetChanged()
    }
}
