/*
 * Exposes a price-trend adapter together with two shared flows. The indicator property reads and
 * writes the visibility flow directly, and the height animation drives the progress flow from 0 to
 * 1.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.tools.extensions.animFloat
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PriceTrendAdapterController(
    override val adapter: XAdapter<FlightPriceTrendData>,
    private val isIndicatorVisible: MutableStateFlow<Boolean>,
    private val animProgress: MutableStateFlow<Float>,
) : TrendAdapterController {
    override var indicatorVisible: Boolean
        get() = isIndicatorVisible.value
        set(visible) {
            isIndicatorVisible.value = visible
        }

    private var _animJob: Job? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope.
     */
    private val _scope= CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    override fun playHeightAnim() {
        // Cancelling first leaves only one animation writing progress, so a repeated call restarts
        // from 0 rather than interleaving values.
        _animJob?.cancel()
        _animJob = _scope.launch {
            animFloat(0f, 1f, duration = 300, animProgress::value::set)
        }
    }
}
