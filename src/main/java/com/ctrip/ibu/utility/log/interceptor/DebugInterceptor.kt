/*
 * Implements a configurable interceptor with three jobs: it drops log priorities below a
 * threshold, swaps the incoming log config for one built from its own trace depth and offset, and
 * can strip toast and file printers from the printer list. Each override first offers the call to
 * a Robust PatchProxy redirect and returns the patch's result when it reports support; otherwise
 * its own logic runs. Its constructor values are the ones DefaultInterceptor persists and later
 * uses to rebuild an instance.
 */
package com.ctrip.ibu.utility.log.interceptor

import android.util.Log
import com.ctrip.ibu.utility.log.LogConfig
import com.ctrip.ibu.utility.log.Logger
import com.ctrip.ibu.utility.log.contract.LogInterceptor
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.ctrip.ibu.utility.log.printer.FilePrinter
import com.ctrip.ibu.utility.log.printer.ToastPrinter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DebugInterceptor(
        val priority: Int = Log.DEBUG,
        val depth: Int = 0,
        val offset: Int = 0,
        val noToast: Boolean = false,
        val noFile: Boolean = false
) : LogInterceptor {
    override fun interceptPriority(priority: Int): Int? {
        val result = PatchProxy.proxy(arrayOf<Any?>(priority), this, changeQuickRedirect, false, 18450, arrayOf<Class<*>>(Int::class.java))
        if (result.isSupported) {
            return result.result as Int?
        }
        // Keeps priorities at or above the threshold and returns null for the rest; with the
        // default Log.DEBUG (3), a WARN call (5) returns 5 while a VERBOSE call (2) returns null.
        return if (priority >= this.priority) priority else null
    }

    /**
     * Built once at construction from depth and offset, so interceptConfig hands back this same
     * object whatever config it receives.
     */
    private var logConfig: LogConfig = Logger.Builder()
            .traceDepth(depth).traceOffset(offset).getConfig()

    override fun interceptConfig(config: LogConfig): LogConfig {
        val result = PatchProxy.proxy(arrayOf<Any?>(config), this, changeQuickRedirect, false, 18451, arrayOf<Class<*>>(LogConfig::class.java))
        if (result.isSupported) {
            return result.result as LogConfig
        }
        return logConfig
    }

    @Suppress("UNCHECKED_CAST")
    override fun interceptPrint(printers: MutableList<out LogPrinter>): MutableList<LogPrinter> {
        val result = PatchProxy.proxy(arrayOf<Any?>(printers), this, changeQuickRedirect, false, 18452, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            return result.result as MutableList<LogPrinter>
        }
        // Unchecked cast of the caller's list; with both flags false that very list is returned,
        // while each active flag produces a new filtered list and leaves the caller's list
        // unchanged.
        var filtered = printers as MutableList<LogPrinter>
        if (noToast) {
            filtered = filtered.filterNot { it is ToastPrinter }.toMutableList()
        }
        if (noFile) {
            filtered = filtered.filterNot { it is FilePrinter }.toMutableList()
        }
        return filtered
    }

    companion object {
        // Robust patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
