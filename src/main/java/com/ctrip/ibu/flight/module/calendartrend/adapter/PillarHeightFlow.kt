/*
 * Cold flow that maps each upstream fraction to a pillar height through PillarHeightCollector.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PillarHeightFlow(
	private val upstream : Flow<Float>,
	private val minHeight : Float,
	private val targetHeight : Float
) : Flow<Float> {

	override suspend fun collect(collector : FlowCollector<Float>) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(collector),
			this, changeQuickRedirect, false, 2563,
			arrayOf<Class<*>>(FlowCollector::class.java, Continuation::class.java)
		)
		if (result.isSupported) return
		// Each collect starts a new collection of upstream, so every collector gets its own
		// interpolated heights; the minHeight and targetHeight fixed at construction apply to all
		// of them.
		upstream.collect(PillarHeightCollector(collector, minHeight, targetHeight))
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
