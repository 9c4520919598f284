/*
 * Shows or hides the module's confirm container by sliding it vertically, first waiting until the
 * view has a positive measured size so the off-screen offset is known.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.view.View
import com.ctrip.ibu.flight.tools.extensions.animTo
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize

private class ConfirmContainerAnimator(private val module: FlightRTCalendarModule) {
    suspend fun animate(show: Boolean) {
        // Suspends until layout reports a positive size, because the hide offset is the
        // container's height plus half a dp.
        val height = module.binding.llConfirmContainer.awaitPositiveSize().height
        if (show) {
            // Made visible before sliding back to translation zero so the slide-in can be seen.
            module.binding.llConfirmContainer.setVisibility(View.VISIBLE)
            module.binding.llConfirmContainer.animTo(
                newTranslationY = 0f
            )
        } else {
            // Slide the container fully out of view before hiding it
            module.binding.llConfirmContainer.animTo(
                newTranslationY = (height + with(module) { 0.5f.dpf })
            )
            module.binding.llConfirmContainer.setVisibility(View.INVISIBLE)
        }
    }
}
