package com.ctrip.ibu.framework.common.arch.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists item by item with equals, for an adapter moving from [oldList] to [newList]:
 * the result's dispatchUpdatesTo tells the adapter which rows were inserted, removed, moved or
 * changed.
 */
fun <T> calculateDiff(oldList: List<T>, newList: List<T>, detectMoves: Boolean = true): DiffUtil.DiffResult =
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }, detectMoves)
