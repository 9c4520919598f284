/*
 * Positions the base view while it is invisible, so the placement and the debut are not seen
 * mid-way, then shows it and returns whether it starts hidden.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.view.View
import com.ctrip.ibu.framework.baseview.widget.tripgen2.TripGenieState
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize
import kotlinx.coroutines.coroutineScope

internal suspend fun TripGen2AnimController.initAnimUntilHideIsHided(isFirstShow: Boolean) =
    coroutineScope {
        base.visibility = View.INVISIBLE
        TripGenieState.awaitBottomTabY()
        val containerSize = awaitPositiveSize(container)
        // A negative saved coordinate counts as unset; the fallback X puts the base flush against
        // the container's right edge.
        base.x = lastAssistantX?.takeIf { it >= 0 }
            ?: (containerSize.width.toFloat() - awaitPositiveSize(base).width)
        base.y = lastAssistantY?.takeIf { it >= 0 } ?: upperRange().toFloat()
        // The first show never starts hidden
        val isHided = !isFirstShow && catchHided() && assistantInteractionMode != "no_auto_action"
        // A hidden start calls debut with zero hide delay; otherwise debut runs with zero
        // duration.
        if (isHided) {
            debut(hideDelay = 0L)
        } else {
            debut(debutDuration = 0L)
        }
        base.visibility = View.VISIBLE

        return@coroutineScope isHided
    }
