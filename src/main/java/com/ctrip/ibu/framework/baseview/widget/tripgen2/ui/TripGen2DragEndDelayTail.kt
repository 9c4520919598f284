/*
 * Suspends the caller for 5000 milliseconds when run as a debut block.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import kotlinx.coroutines.delay

suspend fun triGen2DragEndDelayTail(controller: TripGen2AnimController, isUp: Boolean) {
    delay(5000)
}
