/*
 * Caches one Resources object per locale so strings can be loaded in a language other than the
 * current one. getResourceByLocale builds a missing entry from a copy of the Shark context's
 * configuration with the locale set, then stores it in the shared map. clearResource empties the
 * map so later calls rebuild their entries. Both methods return the proxied result early when
 * PatchProxy supports the call.
 */
package com.ctrip.ibu.localization.shark.resource

import android.content.res.Resources
import com.ctrip.ibu.localization.Shark
import com.google.android.play.core.splitcompat.SplitCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object SharkResource {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** 多语言资源 */
    private var resourceMap = ConcurrentHashMap<String, Resources>()

    @JvmStatic
    fun clearResource() {
        if (PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 16328, arrayOf<Class<*>>()).isSupported) return
        resourceMap.clear()
    }

    @JvmStatic
    fun getResourceByLocale(locale: Locale): Resources {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(locale), null, changeQuickRedirect, true, 16327,
            arrayOf<Class<*>>(Locale::class.java)
        )
        if (proxyResult.isSupported) return proxyResult.result as Resources
        // Keyed by locale.toString(), so Locale("en", "US") is stored under "en_US".
        var resources = resourceMap[locale.toString()]
        if (resources == null) {
            // Copy the configuration so that setLocale doesn't alter the app context's own
            // configuration.
            val newConfig = android.content.res.Configuration(Shark.getContext().resources.configuration)
            newConfig.setLocale(locale)
            val newContext = Shark.getContext().createConfigurationContext(newConfig)
            SplitCompat.installActivity(newContext)
            resources = newContext.resources
            resourceMap[locale.toString()] = resources
        }
        return resources
    }
}
