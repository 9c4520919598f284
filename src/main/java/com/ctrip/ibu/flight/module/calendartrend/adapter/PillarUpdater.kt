/*
 * Suspending function object that forwards each computed pillar height to updatePillar on the bind
 * scope it holds, so it can be passed where a suspend (Float) -> Unit is expected.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import com.ctrip.ibu.flight.widget.xadapter.OnBindScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlin.coroutines.Continuation

class PillarUpdater(
	private val scope : OnBindScope<FlightPriceTrendData, ItemPriceTrendBinding>
) : suspend (Float) -> Unit {
	override suspend operator fun invoke(height : Float) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(
				height
			),
			this, changeQuickRedirect, false, 2561,
			arrayOf<Class<*>>(Float::class.javaPrimitiveType!!, Continuation::class.java)
		)
		// When a patch handles the call, updatePillar is not reached and the pillar stays as it
		// was.
		if (result.isSupported) return
		scope.updatePillar(height)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
