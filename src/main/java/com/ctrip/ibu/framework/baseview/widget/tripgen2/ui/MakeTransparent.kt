package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

/**
 * Fades the base view to 0.6 alpha without moving it.
 */
internal suspend fun TripGen2AnimController.makeTransparent(duration: Long) {
    base.animTo(targetX = null, targetY = null, targetAlpha = .6f, duration = duration)
}
