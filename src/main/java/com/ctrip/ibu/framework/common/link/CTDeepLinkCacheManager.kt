/*
 * Wraps DeepLinkCacheManager behind the same interface, so an exception from either operation is
 * caught and logged as a dev trace instead of reaching the caller. A failed read falls back to an
 * empty map, and whatever the try/catch yields is itself logged before it is returned.
 */
package com.ctrip.ibu.framework.common.link

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/** 代理对象 代理确保异常不影响应用流程 **/
object CTDeepLinkCacheManager : ICTDeepLinkCacheManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Every non-redirected call is forwarded to this delegate.
     */
    private val deepLinkCacheManager: ICTDeepLinkCacheManager = DeepLinkCacheManager

    override fun getCachedDeeplinkParams(): HashMap<String, Any?> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this,
                        changeQuickRedirect,
                        false, 13796, arrayOf<Class<*>>())
        if (result.isSupported) {
            return result.result as HashMap<String, Any?>
        }
        // The value of the try expression, either the delegate's map or the empty fallback, is
        // passed to also for logging, so callers always receive a non-null map.
        return try {
            deepLinkCacheManager.getCachedDeeplinkParams()
        } catch (e: Exception) {
            UbtUtil.logDevTrace("o_plt_deeplink_cache_get_fail", hashMapOf("gerror" to e.message))
            HashMap()
        }.also { UbtUtil.logDevTrace("key.deeplink.get.cache.params", it) }
    }

    override fun parseAndSaveParamsFromUrl(url: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url), this,
                        changeQuickRedirect,
                        false, 13795, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        try {
            // Nothing written before an exception is rolled back; only the url and the error
            // message are logged.
            deepLinkCacheManager.parseAndSaveParamsFromUrl(url)
        } catch (e: Exception) {
            UbtUtil.logDevTrace("o_plt_deeplink_cache_parse_fail", hashMapOf("durl" to url, "perror" to e.message))
        }
    }
}
