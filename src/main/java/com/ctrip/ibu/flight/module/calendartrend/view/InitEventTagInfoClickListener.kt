/*
 * Opens the event detail page, launched from the price trend pillar tab, when an event tag is
 * clicked, using the tag's non-null extended content entries.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.view.View
import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.calendar.view.openEventDetailPage
import com.ctrip.ibu.flight.widget.calendar.view.toDetail

internal class InitEventTagInfoClickListener(
    private val info: EventTagInfo,
    private val module: FlightCalendarTrendModule
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing opens when the detail or its list is null, when every entry is null, or when
        // toDetail returns null.
        info.detail?.extContentInfoList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { list ->
            list.toDetail()?.let { module._context.openEventDetailPage(it, LaunchFrom.PriceTrendPillarTab) }
        }
    }
}
