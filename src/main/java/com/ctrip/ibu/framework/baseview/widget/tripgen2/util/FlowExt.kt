/*
 * Passes items through until isEnd returns true, emits that last item, then aborts upstream with
 * an exception tagged by a per-collection id.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.takeUntilEnd(isEnd: suspend (T) -> Boolean): Flow<T> {
    return flow {
        val id = idGenerator.incrementAndGet()
        try {
            collect {
                // The ending item is still emitted before aborting.
                val shouldEnd = isEnd(it)
                emit(it)
                if (shouldEnd) {
                    throw MyAbortFlowException(id)
                }
            }
        } catch (e: MyAbortFlowException) {
            // Only this collection's abort is swallowed; others propagate to their own operator.
            e.checkOwnership(id)
        }
    }
}

private val idGenerator = AtomicInteger(0)

private fun MyAbortFlowException.checkOwnership(otherId: Int) {
    if (id != otherId) {
        throw this
    }
}
