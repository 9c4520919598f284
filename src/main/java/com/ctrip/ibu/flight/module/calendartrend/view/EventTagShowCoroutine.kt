/*
 * A suspend callback for an event tag layout that waits until the layout's exposure lifecycle
 * owner is resumed. It then records an event-tag show trace using the trend state's departure and
 * arrival cities and the paired price trend data. Only the second half of the pair is traced.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

// 上报
class EventTagShowCoroutine internal constructor(
        private val info: EventTagInfo?,
        private val module: FlightRTPriceTrendModule,
        private val pair: Pair<EventTagInfo, FlightPriceTrendData>
) : suspend (CoroutineScope, LinearLayout) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, layout: LinearLayout) {
        // Without tag info, the callback returns before waiting, and no trace is sent.
        info ?: return
        // Waits for the next frame before looking up the layout's exposure owner.
        awaitFrame()
        val owner = layout.awaitExposureLifecycleOwner()
        // Suspends until that owner is at least RESUMED, so the trace is sent only after that
        // point.
        owner.awaitAtLeast(Lifecycle.State.RESUMED)
        FlightCalendarTraces.eventTagShow(
                FlightWay.Duplex,
                module.trendState.attr.common.dCity,
                module.trendState.attr.common.aCity,
                pair.second
        )
    }
}
