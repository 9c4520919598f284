/*
 * Lets a JSONArray be walked by for loops or as a Sequence, both through an index-based iterator
 * that reads elements with opt.
 */
package com.ctrip.ibu.flight.tools.utils

import org.json.JSONArray

public fun JSONArray.getValues(): Sequence<Any?> = JsonArraySequence(this)

public operator fun JSONArray.iterator(): Iterator<Any?> = JsonArrayIterator(this)

private class JsonArraySequence(private val array: JSONArray) : Sequence<Any?> {
    override fun iterator() = array.iterator()
}

private class JsonArrayIterator(private val array: JSONArray) : MutableIterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.length()

    override fun next(): Any? = array.opt(index++)

    override fun remove() {
        // Steps the index back so the element that shifts into the removed slot is returned next.
        array.remove(--index)
    }
}
