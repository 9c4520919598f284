/*
 * Click handler for an event-info calendar row that opens an event detail page, built from the
 * item's extra content list, using the bound row's context and the given launch source.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.view.View
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.calendar.view.openEventDetailPage
import com.ctrip.ibu.flight.widget.calendar.view.toDetail
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.CalendarItemFlightInfosBinding

class EventInfoClickListener(
    private val info: CalendarItem.EventInfo,
    private val scope: OnBindScope<CalendarItem, CalendarItemFlightInfosBinding>,
    private val launchFrom: LaunchFrom,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Null entries are dropped first, so a null, empty or all-null list makes the click do
        // nothing.
        info.data.extContentInfoList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            // If no detail can be built, no page opens.
            it.toDetail()?.let { detail ->
                scope._context.openEventDetailPage(detail, launchFrom)
            }
        }
    }
}
