package com.ctrip.ibu.flight.widget.view

import androidx.lifecycle.Lifecycle
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.tools.extensions.awaitExposureLifecycleOwner
import com.ctrip.ibu.flight.widget.baseview.FlightTextView
import com.ctrip.ibu.framework.common.util.awaitAtLeast

// Reports the lowest price once the view is exposed and at least started.
suspend fun FlightPriceTrendView.notifyLowestPriceShowing(view: FlightTextView, lowestPriceData: FlightPriceTrendData) {
    view.awaitExposureLifecycleOwner().awaitAtLeast(Lifecycle.State.STARTED)
    // With no listener set, nothing is reported, but the exposure wait above still runs first.
    onEventNameShowing?.invoke(lowestPriceData)
}
