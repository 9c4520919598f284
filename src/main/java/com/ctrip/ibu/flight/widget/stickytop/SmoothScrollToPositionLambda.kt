package com.ctrip.ibu.flight.widget.stickytop

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that smoothly scrolls to the given position.
 */
private class SmoothScrollToPositionLambda(
    private val binding: BindToStickyController,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. Only the captured position reaches smoothScrollTo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        binding.smoothScrollTo(position)
    }
}
