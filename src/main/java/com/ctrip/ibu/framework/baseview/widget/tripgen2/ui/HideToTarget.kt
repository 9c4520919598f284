/*
 * Slides the base view to the target's coordinates while fading it to 0.6 alpha.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

internal suspend fun TripGen2AnimController.hideToTarget(hideTarget: Target, duration: Long) {
    base.animTo(targetX = hideTarget.x, targetY = hideTarget.y, targetAlpha = .6f, duration = duration)
}
