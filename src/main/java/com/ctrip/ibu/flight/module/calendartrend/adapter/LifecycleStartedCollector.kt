/*
 * Maps each upstream value, cast to Lifecycle.State, to whether it is at least STARTED, and
 * forwards that Boolean to the wrapped collector for StartedStateFlow.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStartedCollector<T>(
	private val collector : FlowCollector<Boolean>
) : FlowCollector<T> {

	override suspend fun emit(value : T) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(
				value
			),
			this, changeQuickRedirect, false, 2551,
			arrayOf<Class<*>>(Any::class.java, Continuation::class.java)
		)
		// STARTED and RESUMED give true; INITIALIZED, CREATED and DESTROYED give false. A value
		// that is not a Lifecycle.State throws ClassCastException.
		if (result.isSupported) return
		(value as Lifecycle.State).isAtLeast(Lifecycle.State.STARTED).let { isStarted ->
			collector.emit(isStarted)
		}
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
