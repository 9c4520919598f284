/*
 * Flow of Booleans telling whether each upstream lifecycle state is at least STARTED;
 * EventLogoExposureAction builds it from the filtered exposure flow.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 监听生命周期状态，映射为是否已处于 STARTED 及以上状态。
 */
class StartedStateFlow(private val upstream : Flow<Lifecycle.State>) : Flow<Boolean> {

	override suspend fun collect(collector : FlowCollector<Boolean>) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(
				collector
			),
			this, changeQuickRedirect, false, 2550,
			arrayOf<Class<*>>(FlowCollector::class.java, Continuation::class.java)
		)
		if (result.isSupported) return
		// Each collect call maps upstream states through a fresh LifecycleStartedCollector,
		// emitting in the same order without dropping repeats; deduplication happens later, in
		// EventLogoExposureAction.
		upstream.collect(LifecycleStartedCollector(collector))
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
