/*
 * Private list helpers that return null instead of -1 or an out-of-range index when a lookup
 * fails.
 */
@file:SuppressLint("NotifyDataSetChanged")
@file:JvmName("ListIndexExtKt")

package com.ctrip.ibu.flight.widget.xadapter

import android.annotation.SuppressLint

private fun <E> List<E>.indexOfOrNull(element: E): Int? = indexOf(element).takeIf { it >= 0 }

/**
 * For example, index 3 on a three-element list gives null, since its indices are 0..2.
 */
private fun List<*>.validIndex(index: Int): Int? =
    index.takeIf { it in indices }
