/*
 * Handles a click on a flight-info row by converting the event's extra content list into a detail
 * object, then opening the event detail page from the bind scope's context.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.View
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.calendar.view.openEventDetailPage
import com.ctrip.ibu.flight.widget.calendar.view.toDetail
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding

/**
 * The event item, bind scope and launch source are captured when the listener is created, so each
 * click uses those fixed values.
 */
class FlightCalendarEventClickListener internal constructor(
    private val info: CalendarItem.EventInfo,
    private val scope: OnBindScope<CalendarItem, CalendarItemFlightInfosBinding>,
    private val launchFrom: LaunchFrom
) : View.OnClickListener {

    /**
     * A null list, or one holding only nulls, returns early and opens nothing.
     */
    override fun onClick(v: View?) {

        // Opens the event detail page only when there is at least one non-null extra content entry
        val detail = info.data.extContentInfoList
            ?.filterNotNull()
            ?.ifEmpty { null }
            ?.toDetail()
            ?: return

        scope._context.openEventDetailPage(detail, launchFrom)
    }
}
