/*
 * Suspending extension that hands a smooth scroll to the controller's smoothScrollToPosition.
 */
package com.ctrip.ibu.flight.widget.stickytop

internal suspend fun BindToStickyController.smoothScrollTo(position: Int) {
    smoothScrollToPosition(position)
}
