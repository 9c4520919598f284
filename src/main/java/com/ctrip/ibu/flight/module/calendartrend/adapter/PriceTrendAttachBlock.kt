/*
 * Ties the pillar height animation to a view's attachment. Invoking it with a view builds one
 * PriceTrendAnimBlock from the same progress flow, heights and bind scope, then hands
 * repeatOnAttach a block that starts that animation.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import android.view.View
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.tools.extensions.repeatOnAttach
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.flow.MutableStateFlow

internal class PriceTrendAttachBlock(
    private val animProgress: MutableStateFlow<Float>,
    private val minHeight: Float,
    private val targetHeight: Float,
    private val thisRun: OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>,
) {
    suspend operator fun invoke(view: View) =
        PriceTrendAnimBlock(animProgress, minHeight, targetHeight, thisRun).let { block ->
            view.repeatOnAttach {
                // The receiver is the scope that repeatOnAttach supplies, so the launched
                // collection is a child of it and is cancelled along with it.
                block.launchAnimation(this)
            }
        }
}
