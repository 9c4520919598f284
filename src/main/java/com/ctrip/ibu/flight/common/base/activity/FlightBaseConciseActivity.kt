package com.ctrip.ibu.flight.common.base.activity

import androidx.annotation.LayoutRes

/**
 * The layout comes from the constructor; final, so no subclass replaces it.
 */
abstract class FlightBaseConciseActivity(
    @LayoutRes final override val contentLayout: Int
) : FlightBaseWithActionBarActivity()
