/*
 * Implements the chain as immutable steps: each proceed call copies the chain one index further
 * and hands that copy to the interceptor at the current index.
 */
package com.app.lib.display.core

internal class RealDisplayInterceptorChain(
    private val interceptors: List<DisplayInterceptor>,
    private val index: Int,
    internal val displayable: Displayable,
) : DisplayInterceptor.Chain {

    internal fun copy(
        index: Int = this.index,
        displayable: Displayable = this.displayable
    ): RealDisplayInterceptorChain {
        return RealDisplayInterceptorChain(interceptors, index, displayable)
    }

    override fun displayable(): Displayable = displayable

    override suspend fun proceed(displayable: Displayable): Boolean {
        // Throws IllegalStateException once past the last interceptor; for example, a two-item
        // list allows proceed only at indices 0 and 1.
        check(index < interceptors.size)

        val next = copy(index + 1, displayable)
        return interceptors[index].intercept(next)
    }
}
