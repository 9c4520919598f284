/*
 * Receives each selected day from the upstream flow and forwards one Boolean to the wrapped
 * downstream collector. It reads the activity's calendarAttr anew on every emission, so a change
 * to supportAnytime affects the next value.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.flow.FlowCollector

/** Emits true when the calendar supports "anytime" or a day is selected. */
class MapCollector(
    private val unsafeFlow: FlowCollector<Boolean>,
    private val activity: FlightCalendarActivity
) : FlowCollector<FlightDayEntity?> {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(value: FlightDayEntity?) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 2464, arrayOf<Class<*>>(Any::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        // Null means no day is chosen. With supportAnytime false, null emits false and any day
        // emits true; with supportAnytime true, every value, null included, emits true.
        unsafeFlow.emit(activity.calendarAttr.supportAnytime || value != null)
    }
}
