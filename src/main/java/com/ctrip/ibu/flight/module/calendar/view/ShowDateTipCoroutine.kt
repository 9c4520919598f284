/*
 * Captures an activity, a date and calendar data, so that invoking it inside a coroutine shows a
 * date tip on the activity's flightCalendarView for that date. The scope argument is only handed
 * to the redirect check; the tip call itself does not use it.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.module.calendartrend.view.showDateTip
import com.ctrip.ibu.flight.widget.calendar.model.FlightCalendarData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

/** Shows the date tip over the calendar list for the given date. */
class ShowDateTipCoroutine(private val activity: FlightCalendarActivity, private val dateTime: DateTime, private val data: FlightCalendarData) {
    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(scope), this, changeQuickRedirect, false, 2489, arrayOf<Class<*>>(CoroutineScope::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        // binding is read when invoke runs, not when the object is built, so the activity's view
        // binding must be ready by then.
        activity.binding.flightCalendarView.showDateTip(dateTime, data)
    }

}
