/*
 * Starts exposure tracking for an event tag logo: the view's exposure lifecycle owner LiveData
 * becomes a flow, which is reduced to started or not-started flags, and each flag that passes
 * TrueFilter runs OnEventTagShown with the data and callback.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.asFlow
import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.framework.common.util.getExposureLifecycleOwnerLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * 事件标签的曝光监听
 */
class EventLogoExposureAction(
	private val data : FlightPriceTrendData,
	private val onEventLogoShowing : (FlightPriceTrendData) -> Unit
) : suspend (CoroutineScope, AppCompatImageView?) -> Unit {
	override suspend operator fun invoke(
		scope : CoroutineScope,
		view : AppCompatImageView?
	) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(
				scope,
				view
			),
			this, changeQuickRedirect, false, 2538,
			arrayOf<Class<*>>(CoroutineScope::class.java, AppCompatImageView::class.java, Continuation::class.java)
		)
		// When a patch handles the call, the body is skipped. Without tag info nothing is
		// collected; with it, view must be non-null or the !! throws. distinctUntilChanged drops
		// flags that repeat in a row, and launchIn returns at once while collection runs until the
		// scope is cancelled.
		if (result.isSupported) return
		// 含有标签信息
		if (data.eventTagInfo == null) return
		// 曝光生命周期相关监听
		view!!.exposureLifecycleOwnerLiveData
			.asFlow()
			.transformLatest(ExposureLifecycleFlatMap())
			.filterNotNull()
			.let(::StartedStateFlow)
			.distinctUntilChanged()
			.let(::TrueFilter)
			.onEach(OnEventTagShown(onEventLogoShowing, data))
			.launchIn(scope)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
