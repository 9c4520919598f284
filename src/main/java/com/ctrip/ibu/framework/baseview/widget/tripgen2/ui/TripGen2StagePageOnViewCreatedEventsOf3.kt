/*
 * Wraps an upstream flow so that each collect subscribes to it through a new
 * TripGen2StagePageOnViewCreatedEventsOf3Collector, which passes on only SetVisibility events and
 * drops the rest.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageOnViewCreatedEventsOf3(
	private val upstream: Flow<Any>,
) : Flow<Any> {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override suspend fun collect(collector: FlowCollector<Any>) {
		// Robust hotfix dispatch
		val proxyResult = PatchProxy.proxy(arrayOf<Any>(collector), this, changeQuickRedirect, false, 11876, arrayOf<Class<*>>(FlowCollector::class.java))
		// When the proxy result is supported, collect returns without subscribing to upstream, so
		// the caller's collector receives nothing.
		if (proxyResult.isSupported) {
			return
		}
		upstream.collect(TripGen2StagePageOnViewCreatedEventsOf3Collector(collector))
	}
}
