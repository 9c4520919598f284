/*
 * Sends an exposure trace for an event tag in the calendar trend view, suspending until the next
 * frame and until the layout's exposure lifecycle owner reaches at least RESUMED.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.module.calendar.model.FlightCalendarTraces
import com.ctrip.ibu.flight.module.calendar.model.FlightWay
import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.tools.extensions.awaitExposureLifecycleOwner
import com.ctrip.ibu.framework.common.util.awaitAtLeast
import kotlinx.coroutines.android.awaitFrame

internal class InitEventTagInfoCoroutine(
    private val info: EventTagInfo?,
    private val module: FlightCalendarTrendModule,
    private val pair: Pair<EventTagInfo, FlightPriceTrendData>
) {
    // Reports the event tag exposure once the layout is exposed and its owner is resumed.
    suspend operator fun invoke(layout: LinearLayout) {
        // A null tag ends the call at once, without waiting or tracing.
        val info = info ?: return
        // Waits for the next frame before the layout's exposure owner is looked up.
        awaitFrame()
        layout.awaitExposureLifecycleOwner().awaitAtLeast(Lifecycle.State.RESUMED)
        // The trace reports a one-way trip, the departure and arrival cities from the module's
        // trend state, and the price trend data from pair.
        FlightCalendarTraces.eventTagShow(
            FlightWay.Simplex,
            module.trendState.attr.common.dCity,
            module.trendState.attr.common.aCity,
            pair.second
        )
    }
}
