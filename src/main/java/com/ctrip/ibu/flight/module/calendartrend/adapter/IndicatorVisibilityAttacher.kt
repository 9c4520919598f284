/*
 * Keeps an item's indicator state flow, its selected flag and its bind scope, and on invoke hands
 * all three to bindIndicatorVisibility from inside repeatOnAttach.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.View
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.tools.extensions.repeatOnAttach
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 在 [view] 附加到窗口时，重复运行指示器可见性协程
 *
 * 用于 flightPriceTrendAdapter
 */
internal class IndicatorVisibilityAttacher(
    private val isIndicatorVisible: MutableStateFlow<Boolean>,
    private val isSelected: Boolean,
    private val thisRun: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        view: View,
    ) {
        // Each run of this block gets repeatOnAttach's attached value together with the same three
        // stored fields, so the call suspends while that helper runs.
        view.repeatOnAttach { attached ->
            bindIndicatorVisibility(attached, isIndicatorVisible, isSelected, thisRun)
        }
    }
}
