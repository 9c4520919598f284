/*
 * Filters by type: each value that is a TripGen2Event.OnPageDisappear is forwarded to the
 * downstream collector, and every other value is dropped without error.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageOnViewCreatedEventsOf1Collector(
	private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
	override suspend fun emit(value: Any) {
		// Robust hotfix dispatch
		val proxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 11871, arrayOf<Class<*>>(Any::class.java))
		if (proxyResult.isSupported) {
			return
		}
		// Other TripGen2Event kinds fail this check just like unrelated objects, so downstream
		// only ever sees OnPageDisappear instances from this collector.
		if (value is TripGen2Event.OnPageDisappear) {
			downstream.emit(value)
		}
	}
}
