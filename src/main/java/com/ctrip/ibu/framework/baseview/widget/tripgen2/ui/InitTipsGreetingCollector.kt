/*
 * Casts each upstream value to String and emits it wrapped as TipInfo.Greeting; a value that is
 * not a String fails the cast.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class InitTipsGreetingCollector<T>(
    private val downstream: FlowCollector<TipInfo.Greeting>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit = downstream.emit(TipInfo.Greeting(value as String))
}
