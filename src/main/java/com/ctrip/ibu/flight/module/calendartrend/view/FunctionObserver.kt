/*
 * Adapts a plain function into an Observer, passing each value, including null, straight through.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import androidx.lifecycle.Observer

class FunctionObserver<T> internal constructor(
    private val function: (T?) -> Unit
) :
    Observer<T> {
    override fun onChanged(t: T?) {
        function.invoke(t)
    }
}
