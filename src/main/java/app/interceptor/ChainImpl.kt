/*
 * Runs interceptors as a chain. Each proceed call gives the interceptor at index a fresh chain
 * that points at index + 1, and that interceptor continues the chain by calling proceed on it.
 */
package app.interceptor

import com.eltatro.lib.display.core.Displayable

/**
 * 注意：可能抛出错误走下一级错误处理，详情参考 [com.eltatro.lib.display.exception.BaseDisplayException]
 */
class ChainImpl(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
    override val displayable: Displayable,
) : Interceptor2.Chain {

    override suspend fun proceed(displayable: Displayable): Boolean {
        // Calling proceed after the last interceptor throws IllegalStateException; with 3
        // interceptors, for example, index 3 fails this check.
        check(index < interceptors.size)
        val next = withIndex(index + 1, displayable)
        return interceptors[index].intercept(next)
    }

    fun withIndex(index: Int, displayable: Displayable): ChainImpl {
        return ChainImpl(interceptors, index, displayable)
    }
}
