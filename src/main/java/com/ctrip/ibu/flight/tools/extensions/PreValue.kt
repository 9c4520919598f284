/*
 * Holds a value with its predecessor; pre is null when none exists.
 */
package com.ctrip.ibu.flight.tools.extensions

data class PreValue<T>(
    val current: T,
    val pre: T?
)
