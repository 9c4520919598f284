/*
 * Implements a pass-through interceptor that returns each input unchanged: the same priority, the
 * same config object and the same printer list. DefaultInterceptor uses it as the delegate
 * whenever no DebugInterceptor is attached. Each method still defers first to a Robust PatchProxy
 * redirect.
 */
package com.ctrip.ibu.utility.log.interceptor

import com.ctrip.ibu.utility.log.LogConfig
import com.ctrip.ibu.utility.log.contract.LogInterceptor
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class EmptyInterceptor : LogInterceptor {
    /**
     * Never returns null, so every priority passes; a patch result is cast to a non-null Int.
     */
    override fun interceptPriority(priority: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(priority), this, changeQuickRedirect, false, 18460, arrayOf<Class<*>>(Int::class.java))
        if (result.isSupported) {
            return result.result as Int
        }
        return priority
    }

    override fun interceptConfig(config: LogConfig): LogConfig {
        val result = PatchProxy.proxy(arrayOf<Any?>(config), this, changeQuickRedirect, false, 18461, arrayOf<Class<*>>(LogConfig::class.java))
        if (result.isSupported) {
            return result.result as LogConfig
        }
        return config
    }

    @Suppress("UNCHECKED_CAST")
    override fun interceptPrint(printers: MutableList<out LogPrinter>): MutableList<LogPrinter> {
        val result = PatchProxy.proxy(arrayOf<Any?>(printers), this, changeQuickRedirect, false, 18462, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            return result.result as MutableList<LogPrinter>
        }
        // The unchecked cast returns the caller's own list, not a copy, so changes made through
        // the result show up in the original.
        return printers as MutableList<LogPrinter>
    }

    companion object {
        // Robust patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
