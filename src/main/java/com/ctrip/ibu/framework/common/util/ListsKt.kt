/*
 * Null-safe list equality: the same instance or two nulls compare equal, and a single null does
 * not.
 */
package com.ctrip.ibu.framework.common.util

fun <T> List<T>?.contentEquals(other: List<T>?): Boolean {
    if (this === other) return true
    if (this == null || other == null) return false
    val length = this.size
    if (length != other.size) return false

    for (i in 0 until length) {
        val constIndex = this.getOrNull(i)
        val variableIndex = other.getOrNull(i)
        // Elements compare with equals, so [1, 2] against [1, 3] stops at index 1.
        if (constIndex != variableIndex) return false
    }

    return true
}
