package com.ctrip.ibu.flight.widget.stickytop

/** Scrolls directly to the given position in the adapter. */
internal suspend fun BindToStickyController.scrollTo(
    position: Int,
    additionalOffsetPx: Int,
) {
    // Jumps without animation, unlike smoothScrollTo. The offset is passed through unchanged.
    scrollToPositionWithOffset(position, additionalOffsetPx)
}
