/*
 * Runs the controller's debut step when a touch ends, with 300 for both collapse and expand times
 * and the tail delay as its block, logging before and after.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

private suspend fun triGen2DragEndDelay(controller: TripGen2AnimController, onIdle: () -> Unit) {
    log(controller) { "onTouchEnd debut START" }
    controller.debut(
        debutTimeCollapse = 300,
        block = ::triGen2DragEndDelayTail,
        debutTimeExpand = 300,
        onIdle = onIdle
    )
    log(controller) { "onTouchEnd debut END" }
}
