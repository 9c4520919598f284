package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

/**
 * Dims base to 0.6 alpha while moving it to the hide target.
 */
internal suspend fun TripGen2AnimController.hideToTarget(hideTarget: Target, duration: Long) {
    base.animTo(x = hideTarget.x, y = hideTarget.y, alpha = .6f, duration = duration)
}
