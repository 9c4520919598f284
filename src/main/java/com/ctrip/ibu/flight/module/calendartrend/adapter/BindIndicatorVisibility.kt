/*
 * Keeps a price-trend item's two pillar indicators in step with a shared visibility flow. Each
 * emission is combined with the item's fixed selection state to set both indicators. Collection
 * runs in the receiver scope until that scope is cancelled.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.View
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.bindIndicatorVisibility(
    view: View,
    isIndicatorVisible: MutableStateFlow<Boolean>,
    isSelected: Boolean,
    bindScope: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>
) {
    isIndicatorVisible.onEach { indicatorVisible ->
        val visible = isSelected && indicatorVisible
        // Hidden indicators keep their layout space
        bindScope.binding.viewPillarIndicator1.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        bindScope.binding.viewPillarIndicator2.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }.launchIn(this)
}
