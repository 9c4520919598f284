/*
 * Tilts the face 45 degrees for a left hide target, otherwise -45.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

internal suspend fun TripGen2AnimController.hideFaceRotation(hideTarget: Target, duration: Long) {
    face.animTo(targetRotation = if (hideTarget.isLeft) 45f else -45f, duration = duration)
}
