/*
 * Pairs each upstream value with the previous one: emitting 1 then 2 yields (1, initValue) then
 * (2, 1).
 */
package com.ctrip.ibu.flight.tools.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.withPreValue(initValue: T? = null): Flow<PreValue<T>> {
    return flow {
        var pre: T? = initValue
        this@withPreValue.collect {
            emit(PreValue(it, pre))
            pre = it
        }
    }
}
