/*
 * Shows both pillar indicator views of a bound item only when it is selected and the indicator
 * flag is on. Otherwise they turn INVISIBLE, not GONE, so they keep their layout space.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.View
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding

internal fun updatePillarIndicators(
    scope: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>,
    isSelected: Boolean,
    indicatorVisible: Boolean
) {
    val isVisible = isSelected && indicatorVisible
    scope.binding.viewPillarIndicator1.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    scope.binding.viewPillarIndicator2.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
