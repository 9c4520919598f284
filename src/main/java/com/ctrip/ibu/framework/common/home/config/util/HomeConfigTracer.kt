/*
 * Reports two splash-ad milestones, each tagged with whether the home page had started rendering
 * when the event fired. The request-finished event goes straight to UbtUtil.logDevTrace, while the
 * image-download event goes through the private trace helper to UbtUtil.trace.
 */
package com.ctrip.ibu.framework.common.home.config.util

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object HomeConfigTracer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 当前首页是否已经触发渲染
     */
    var isHomePageRendered: Boolean = false

    fun traceAdSplashRequestEnd() {
        // When PatchProxy.proxy reports isSupported, the method returns without logging anything;
        // the same early-return guard opens every method here.
        if (PatchProxy.proxy(arrayOf<Any>(),
                        this, changeQuickRedirect,
                        false, 13650, arrayOf<Class<*>>()).isSupported) {
            return
        }
        val map = mapOf(
            "isStartRenderHomePage" to isHomePageRendered
        )
        UbtUtil.logDevTrace("key.launch.ad.request.url.finished", map)
    }

    fun traceAdSplashDownloadEnd(url: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(url),
                        this, changeQuickRedirect,
                        false, 13651, arrayOf<Class<*>>(String::class.java)).isSupported) {
            return
        }
        val map = mapOf(
            "url" to url,
            "isStartRenderHomePage" to isHomePageRendered
        )
        // Unlike traceAdSplashRequestEnd, this event ends up in UbtUtil.trace, not logDevTrace,
        // and a null url is sent as a null map value.
        trace("key.launch.ad.download.imageurl.finished", map)
    }

    private fun trace(key: String, data: Map<String, Any?>) {
        if (PatchProxy.proxy(arrayOf<Any>(key, data),
                        this, changeQuickRedirect,
                        false, 13649, arrayOf<Class<*>>(String::class.java,
                        MutableMap::class.java)).isSupported) {
            return
        }

        UbtUtil.trace(key, data)
    }
}
