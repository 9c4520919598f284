/*
 * Forwards a value downstream only when its token matches this page's token or is force. For
 * example, with a page token of a, an event with token a or force passes, while one with token b
 * is dropped.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageOnViewCreatedEventsOf2Collector(
	private val downstream: FlowCollector<TripGen2Event.OnPageDisappear>,
	private val token: String,
) : FlowCollector<Any> {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
	override suspend fun emit(value: Any) {
		// Robust hotfix dispatch
		val proxyResult = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 11874, arrayOf<Class<*>>(Any::class.java))
		if (proxyResult.isSupported) {
			return
		}
		// Every upstream value must be a TripGen2Event, otherwise this cast throws
		// ClassCastException out of emit.
		val event = value as TripGen2Event
		// "force" events reach every page regardless of token
		if (event.token == "force" || event.token == token) {
			// Nothing here checks the event subtype, so upstream must carry only OnPageDisappear
			// events for the downstream's declared type to hold.
			@Suppress("UNCHECKED_CAST")
			(downstream as FlowCollector<Any>).emit(value)
		}
	}
}
