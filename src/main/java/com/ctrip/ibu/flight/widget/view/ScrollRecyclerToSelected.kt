package com.ctrip.ibu.flight.widget.view

import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.extensions.scrollToCenter
import com.ctrip.ibu.framework.common.coroutines.awaitPositiveSize

// Waits until the list has been laid out before centering the target item.
internal suspend fun FlightPriceTrendView.scrollRecyclerToSelected(view: RecyclerView, targetPos: Int, isSmooth: Boolean) {
    // Offsets computed while the list still has zero size would be wrong, so centering waits here.
    view.awaitPositiveSize()
    view.scrollToCenter(targetPos, isSmooth, binding.root)
}
