/*
 * Collector that scales each fraction to a pillar height from minHeight to targetHeight;
 * PillarHeightFlow wraps each downstream collector in one.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据百分比计算出真实的 view 高度
 */
class PillarHeightCollector<T>(
	private val collector : FlowCollector<Float>,
	private val minHeight : Float,
	private val targetHeight : Float
) : FlowCollector<T> {

	override suspend fun emit(value : T) {
		val result : PatchProxyResult = PatchProxy.proxy(
			arrayOf<Any?>(
				value
			),
			this, changeQuickRedirect, false, 2564,
			arrayOf<Class<*>>(Any::class.java, Continuation::class.java)
		)
		if (result.isSupported) return
		// Linear interpolation with no clamping: with min 10, target 110 and value 0.5, the result
		// is 10 + 100 * 0.5 = 60; 0 gives 10, 1 gives 110, and 1.2 overshoots to 130. Values that
		// are not a Number throw.
		collector.emit(minHeight + (targetHeight - minHeight) * (value as Number).toFloat())
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
