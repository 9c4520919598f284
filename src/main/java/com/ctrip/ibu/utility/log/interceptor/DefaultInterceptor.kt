/*
 * Holds one process-wide interceptor that forwards every hook to a swappable delegate, starting
 * with the pass-through EmptyInterceptor. attachProxy and detachProxy swap the delegate and
 * persist its settings to private SharedPreferences. initProxy reads those settings back, so a
 * previously attached DebugInterceptor can be rebuilt from its stored values. Every method first
 * offers the call to a Robust PatchProxy redirect and stops there when a patch handles it.
 */
package com.ctrip.ibu.utility.log.interceptor

import android.content.Context
import com.ctrip.ibu.utility.log.LogConfig
import com.ctrip.ibu.utility.log.contract.LogInterceptor
import com.ctrip.ibu.utility.log.contract.LogPrinter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DefaultInterceptor : LogInterceptor {
    // Robust patch redirect
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Delegate for all three hooks; only attachProxy, detachProxy and initProxy replace it.
     */
    private var proxyInterceptor: LogInterceptor = EmptyInterceptor()

    /**
     * Persists the delegate's constructor values with apply, which writes asynchronously; passing
     * null only clears the enable flag and leaves the old priority, depth, offset and flag values
     * stored, which initProxy then ignores.
     */
    private fun saveProxy(context: Context, proxy: DebugInterceptor?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, proxy), this, changeQuickRedirect, false, 18458, arrayOf<Class<*>>(Context::class.java, DebugInterceptor::class.java)).isSupported) {
            return
        }
        val sp = context.getSharedPreferences(MODULE_NAME, Context.MODE_PRIVATE)
        if (proxy == null) {
            sp.edit()
                    .putBoolean(KEY_ENABLE, false)
                    .apply()
        } else {
            sp.edit()
                    .putBoolean(KEY_ENABLE, true)
                    .putInt(KEY_PRIORITY, proxy.priority)
                    .putInt(KEY_DEPTH, proxy.depth)
                    .putInt(KEY_OFFSET, proxy.offset)
                    .putBoolean(KEY_NO_TOAST, proxy.noToast)
                    .putBoolean(KEY_NO_FILE, proxy.noFile)
                    .apply()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun attachProxy(context: Context, proxy: DebugInterceptor) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, proxy), this, changeQuickRedirect, false, 18456, arrayOf<Class<*>>(Context::class.java, DebugInterceptor::class.java)).isSupported) {
            return
        }
        // Memory is updated before persisting, so the new delegate takes effect even before the
        // preference write reaches disk.
        this.proxyInterceptor = proxy
        saveProxy(context, proxy)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun detachProxy(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18457, arrayOf<Class<*>>(Context::class.java)).isSupported) {
            return
        }
        // Restores pass-through behaviour and records the disabled state, so initProxy will not
        // rebuild a DebugInterceptor.
        this.proxyInterceptor = EmptyInterceptor()
        saveProxy(context, null)
    }

    /**
     * Returns null while the delegate is not a DebugInterceptor, as after detachProxy or before
     * any attach.
     */
    fun getProxy(): DebugInterceptor? = proxyInterceptor as? DebugInterceptor

    fun initProxy(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18459, arrayOf<Class<*>>(Context::class.java)).isSupported) {
            return
        }
        val sp = context.getSharedPreferences(MODULE_NAME, Context.MODE_PRIVATE)
        // When the enable flag is absent or false, the current delegate is left untouched, so
        // calling this after attachProxy does not undo it; the fallback values mirror
        // DebugInterceptor's defaults, with 3 matching Log.DEBUG.
        if (sp.getBoolean(KEY_ENABLE, false)) {
            val priority = sp.getInt(KEY_PRIORITY, 3)
            val depth = sp.getInt(KEY_DEPTH, 0)
            val offset = sp.getInt(KEY_OFFSET, 0)
            val noToast = sp.getBoolean(KEY_NO_TOAST, false)
            val noFile = sp.getBoolean(KEY_NO_FILE, false)
            proxyInterceptor = DebugInterceptor(priority, depth, offset, noToast, noFile)
        }
    }

    /**
     * The delegate decides the result: with EmptyInterceptor the priority comes back unchanged,
     * while a DebugInterceptor may turn it into null.
     */
    override fun interceptPriority(priority: Int): Int? {
        val result = PatchProxy.proxy(arrayOf<Any?>(priority), this, changeQuickRedirect, false, 18453, arrayOf<Class<*>>(Int::class.java))
        if (result.isSupported) {
            return result.result as Int?
        }
        return proxyInterceptor.interceptPriority(priority)
    }

    @Suppress("UNCHECKED_CAST")
    override fun interceptPrint(printers: MutableList<out LogPrinter>): MutableList<LogPrinter>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(printers), this, changeQuickRedirect, false, 18455, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            return result.result as MutableList<LogPrinter>?
        }
        return proxyInterceptor.interceptPrint(printers)
    }

    override fun interceptConfig(config: LogConfig): LogConfig? {
        val result = PatchProxy.proxy(arrayOf<Any?>(config), this, changeQuickRedirect, false, 18454, arrayOf<Class<*>>(LogConfig::class.java))
        if (result.isSupported) {
            return result.result as LogConfig?
        }
        return proxyInterceptor.interceptConfig(config)
    }

}
