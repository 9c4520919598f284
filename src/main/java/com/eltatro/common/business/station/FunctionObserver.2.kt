/*
 * Adapts a plain Kotlin function into a LiveData Observer, passing each changed value to it
 * unchanged.
 */
package com.eltatro.common.business.station

import androidx.lifecycle.Observer

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
