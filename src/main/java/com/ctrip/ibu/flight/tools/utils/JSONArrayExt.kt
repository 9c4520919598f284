/*
 * Lets a JSONArray be used in for loops and as a lazy Sequence. The iterator reads elements by
 * index with opt, and remove deletes the last returned element and steps the index back.
 */
package com.ctrip.ibu.flight.tools.utils

import org.json.JSONArray

val JSONArray.values: Sequence<Any?>
    get() {
        return Sequence { this.iterator() }
    }

operator fun JSONArray.iterator(): MutableIterator<Any?> =
        object : MutableIterator<Any?> {
            private var index = 0
            override fun hasNext(): Boolean {
                return index < length()
            }

            override fun next(): Any? {
                return opt(index++)
            }

            override fun remove() {
                this@iterator.remove(--index)
            }
        }
