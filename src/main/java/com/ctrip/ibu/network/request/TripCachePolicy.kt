/*
 * Holds a request's cache settings, which buildHTTPRequest copies into CacheConfig. A null or
 * empty cacheKey turns the second CacheConfig flag off, and readCache defaults to true.
 */
package com.ctrip.ibu.network.request

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

class TripCachePolicy(
        val expireTime: Long,
        val cacheKey: String?,
        val readCache: Boolean = true
) : Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
