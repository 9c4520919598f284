package com.eltatro.base.ext.livedate

import androidx.arch.core.util.Function

// Adapts a Kotlin function type to androidx's Function interface.
class LiveDataFunction<X, Y>(private val function: (X) -> Y) : Function<X, Y> {

    /**
     * Exceptions thrown by the wrapped function reach the caller unchanged.
     */
    override fun apply(input: X): Y {
        return function.invoke(input)
    }

}
