/*
 * Drives a price-trend pillar's height from a shared progress flow. Each progress value is mapped
 * into the range minHeight to targetHeight and passed to updatePillar on the bind scope.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class PriceTrendAnimBlock(
    private val animProgress: MutableStateFlow<Float>,
    private val minHeight: Float,
    private val targetHeight: Float,
    private val thisRun: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>
) {
    /**
     * launchIn returns at once with the collecting Job, so collection continues in the given scope
     * until it is cancelled. Example: minHeight 10, targetHeight 50 and progress 0.5 give 10 + 40
     * * 0.5 = 30.
     */
    suspend fun launchAnimation(scope: CoroutineScope) =
        animProgress
            // Pillar height follows the animation progress between minHeight and targetHeight
            .map { progress -> minHeight + (targetHeight - minHeight) * progress }
            .onEach { height -> thisRun.updatePillar(height) }
            .launchIn(scope)
}
