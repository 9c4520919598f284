/*
 * Sets the contract for a suspend interceptor chain. An interceptor gets a Chain, reads its
 * displayable, and returns a Boolean, either decided by itself or by calling proceed to pass a
 * displayable on.
 */
package app.interceptor

import com.eltatro.lib.display.core.Displayable
import com.eltatro.lib.display.exception.BaseDisplayException

interface Interceptor2 {

    /**
     * 拦截器
     * 拦截后放行或拦截的步骤由拦截器实现
     * 可能抛出错误走下一级错误处理，详情参考 [BaseDisplayException]
     */
    @Throws(BaseDisplayException::class)
    suspend fun intercept(chain: Chain): Boolean

    /**
     * Because proceed takes a displayable, an interceptor can pass on a different one from the one
     * it received.
     */
    interface Chain {
        val displayable: Displayable

        /**
         * 注意：可能抛出错误走下一级错误处理，详情参考 [BaseDisplayException]
         */
        @Throws(BaseDisplayException::class)
        suspend fun proceed(displayable: Displayable): Boolean
    }
}
