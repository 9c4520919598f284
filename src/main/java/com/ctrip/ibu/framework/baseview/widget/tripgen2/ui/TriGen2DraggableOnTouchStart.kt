package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

/**
 * On touch start, debuts at full opacity and zero rotation, logging before and after.
 */
internal suspend fun TripGen2AnimController.triGen2DraggableOnTouchStart() {
    log { "onTouchStart debut START" }
    debut(targetAlpha = 1f, targetRotation = 0f)
    log { "onTouchStart debut END" }
}
