/*
 * Runs the block with FlightGsonScope as its receiver and returns whatever the block returns.
 */
@file:JvmName("FlightGsonScopeKt")

package com.ctrip.ibu.flight.tools.utils

/**
 * 使用默认 Gson 解析
 */
inline fun <R> useFlightGson(block: FlightGsonScope.() -> R): R {
    return block(FlightGsonScope)
}
