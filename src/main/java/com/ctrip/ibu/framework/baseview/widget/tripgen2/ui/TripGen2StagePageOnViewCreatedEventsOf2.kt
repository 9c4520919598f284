/*
 * Exposes an upstream flow as OnPageDisappear events for one page token: each collect wraps the
 * caller's collector in a TripGen2StagePageOnViewCreatedEventsOf2Collector holding the token given
 * at construction, and that collector decides for each value whether to pass it on.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageOnViewCreatedEventsOf2(
	private val upstream: Flow<Any>,
	private val token: String,
) : Flow<TripGen2Event.OnPageDisappear> {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override suspend fun collect(collector: FlowCollector<TripGen2Event.OnPageDisappear>) {
		// Robust hotfix dispatch
		val proxyResult = PatchProxy.proxy(arrayOf<Any>(collector), this, changeQuickRedirect, false, 11873, arrayOf<Class<*>>(FlowCollector::class.java))
		if (proxyResult.isSupported) {
			return
		}
		// A new collector is built on every call, so separate collections of this flow share no
		// state beyond the static changeQuickRedirect.
		upstream.collect(TripGen2StagePageOnViewCreatedEventsOf2Collector(collector, token))
	}
}
