/*
 * Adapts a flow of possibly-null selected days into a Boolean flow. Each collect call starts a new
 * collection of the upstream flow, and MapCollector turns every upstream value into exactly one
 * downstream value.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the selected-day flow through [MapCollector]. */
class CalendarAttrMapFlow(
    private val unsafeTransform: Flow<FlightDayEntity?>,
    private val activity: FlightCalendarActivity
) : Flow<Boolean> {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // When changeQuickRedirect is set and handles this method, PatchProxy runs that code
        // instead and the upstream flow is never collected.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(collector), this, changeQuickRedirect, false, 2463, arrayOf<Class<*>>(FlowCollector::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        // The activity is passed through so that MapCollector reads its calendarAttr at emission
        // time rather than at construction.
        unsafeTransform.collect(MapCollector(collector, activity))
    }
}
