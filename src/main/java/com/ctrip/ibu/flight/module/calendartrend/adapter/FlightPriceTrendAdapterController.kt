/*
 * Links an XAdapter of price-trend items to two shared state flows. The indicator flag reads and
 * writes one flow directly. The height animation pushes progress values from 0 to 1 into the other
 * flow with a duration of 300, on a main-dispatcher scope. Starting a new animation cancels the
 * previous job, so only one job drives the progress flow at a time.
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

/**
 * 机票日期走势适配器控制器
 *
 *  - [isIndicatorVisible]：选中项中心指示器是否显示(实际显示与否需要结合isSelected)
 *  - [animProgress]：高度动画的进度(0.0f - 1.0f)
 */
internal class FlightPriceTrendAdapterController(
    override val adapter: XAdapter<FlightPriceTrendData>,
    private val isIndicatorVisible: MutableStateFlow<Boolean>,
    private val animProgress: MutableStateFlow<Float>
) : TrendAdapterController {
    /**
     * SupervisorJob keeps a failed animation from cancelling the whole scope, so later calls can
     * still launch.
     */
    private val _scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private var _animJob: Job? = null

    /**
     * 判断显示指示器的依据
     */
    override var indicatorVisible: Boolean
        get() = isIndicatorVisible.value
        set(value) {
            isIndicatorVisible.value = value
        }

    override fun playHeightAnim() {
        // 取消上一次尚未结束的动画
        _animJob?.cancel()
        _animJob = _scope.launch {
            animFloat(
                from = 0f,
                to = 1f,
                duration = 300L,
                onProgress = animProgress::value::set
            )
        }
    }
}
