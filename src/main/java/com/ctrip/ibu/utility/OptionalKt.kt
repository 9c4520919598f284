/*
 * Extensions that wrap a nullable value or a block's result via Optional.ofNullable.
 */
@file:JvmName("OptionalKt")

package com.ctrip.ibu.utility

fun <T> T?.optional(): Optional<T> {
    return Optional.ofNullable(this)
}

fun <T> optionalOf(block: () -> T): Optional<T> {
    return block().optional()
}
