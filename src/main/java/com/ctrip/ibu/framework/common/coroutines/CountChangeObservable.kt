/*
 * Int property delegate that passes each value assigned to it on to a listener, after the new
 * value is stored.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CountChangeObservable(
        initialValue: Int,
        private val countChangeListener: (Int) -> Unit,
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        AppMethodBeat.i(10974)
        // Runs on every assignment, even when newValue equals oldValue; the initial value is never
        // reported.
        countChangeListener(newValue)
        AppMethodBeat.o(10974)
    }
}
