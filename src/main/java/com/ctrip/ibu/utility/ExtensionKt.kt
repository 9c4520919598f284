/*
 * Generic clamping extensions for Comparable values, exposed to Java as class ExtensionKt.
 */
@file:JvmName("ExtensionKt")

package com.ctrip.ibu.utility

fun <T: Comparable<T>> T.limitMin(min: T): T {
    return if (this < min) min else this
}

/**
 * Example: 12.limitRange(0, 10) returns 10, and -3.limitRange(0, 10) returns 0.
 */
fun <T: Comparable<T>> T.limitRange(min: T, max: T): T {
    return if (this < min) min else if (this > max) max else this
}
