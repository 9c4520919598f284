/*
 * Defines suspend interceptors over a Displayable: each reads the item from its Chain and may call
 * proceed to pass it on, returning a Boolean.
 */
package com.app.lib.display.core

import com.app.lib.display.exception.BaseDisplayException

interface DisplayInterceptor {

    /**
     * @param chain DisplayInterceptor.Chain
     */
    @Throws(BaseDisplayException::class)
    suspend fun intercept(chain: Chain): Boolean

    interface Chain {

        fun displayable(): Displayable

        @Throws(BaseDisplayException::class)
        suspend fun proceed(displayable: Displayable): Boolean

    }
}
