package com.ctrip.ibu.flight.widget.stickytop

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that scrolls to the given position with the given offset.
 */
private class ScrollToPositionWithOffsetLambda(
    private val binding: BindToStickyController,
    private val position: Int,
    private val offset: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Only the captured position and offset reach scrollTo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        binding.scrollTo(position, offset)
    }
}
