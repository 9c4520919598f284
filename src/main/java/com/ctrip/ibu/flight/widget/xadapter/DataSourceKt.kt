/*
 * Removes the element at index only when the index is in range, otherwise returns null.
 */
@file:JvmName("DataSourceKt")

package com.ctrip.ibu.flight.widget.xadapter

fun <E : Any> DataSource<E>.removeAtOrNull(index: Int): E? = if (index in 0 until size) {
    removeAt(index)
} else {
    null
}
