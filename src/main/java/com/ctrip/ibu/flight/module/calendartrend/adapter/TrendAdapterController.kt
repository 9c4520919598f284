/*
 * Contract for driving a price-trend list: its adapter, a height-animation trigger and indicator
 * visibility.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.XAdapter

interface TrendAdapterController {
    fun playHeightAnim()
    var indicatorVisible: Boolean

    val adapter: XAdapter<FlightPriceTrendData>
}
