package com.ctrip.ibu.utility

/**
 * Restrict the value not less than specified min
 */
fun <T : Comparable<T>> T.limitMin(min: T): T =
    if (this < min) min else this

/**
 * Restrict the value in the range between min and max
 */
fun <T : Comparable<T>> T.limitRange(min: T, max: T): T =
    when {
        // Example: 15.limitRange(0, 10) gives 10, and -3 gives 0.
        this < min -> min
        this > max -> max
        else -> this
    }
