/*
 * Null-aware element-wise list equality: the same instance (including both null) is true, a single
 * null is false, and otherwise sizes and elements are compared by index.
 */
package com.ctrip.ibu.framework.common.util

infix fun <T> List<T>?.contentEquals(other: List<T>?): Boolean {
    return when {
        this === other -> true
        this == null || other == null -> false
        size != other.size -> false
        else -> {
            (0 until size).all { index -> getOrNull(index) == other.getOrNull(index) }
        }
    }
}
