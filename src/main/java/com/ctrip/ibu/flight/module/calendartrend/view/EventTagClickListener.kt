/*
 * Opens an event tag's detail page on click, built from the tag's non-null extended content
 * entries.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import android.view.View
import com.ctrip.ibu.flight.module.calendartrend.model.EventTagInfo
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.calendar.view.openEventDetailPage
import com.ctrip.ibu.flight.widget.calendar.view.toDetail

// 营销事件点击事件
class EventTagClickListener internal constructor(
        private val info: EventTagInfo,
        private val module: FlightRTPriceTrendModule
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null detail, a null list, or a list holding only null entries ends the chain, so no
        // page opens.
        info.detail?.extContentInfoList?.filterNotNull()?.takeIf {
            it.isNotEmpty()
        }?.let {
            it.toDetail()
        }?.apply {
            module._context.openEventDetailPage(this, LaunchFrom.PriceTrendPillarTab)
        }
    }
}
