/*
 * Pairs the list of price-trend entries with an optional selected position; nothing here checks
 * that the position falls within the list.
 */
package com.ctrip.ibu.flight.module.calendartrend.model

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.meituan.robust.ChangeQuickRedirect

data class FlightPriceTrendViewData(
    val datesArray: List<FlightPriceTrendData>,
    val selectedPosition: Int?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
