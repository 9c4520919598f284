package com.ctrip.ibu.flight.common.base.activity

import androidx.annotation.LayoutRes

abstract class FlightBaseConciseActivity(
    @LayoutRes private val contentLayout: Int
) : FlightBaseWithActionBarActivity() {
    /**
     * Final, so the layout can only come from the constructor.
     */
    final override fun getContentLayout() = contentLayout
}
