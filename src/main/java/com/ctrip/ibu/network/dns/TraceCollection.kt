/*
 * Accumulates key/value trace entries, such as those written by SuccessfulDnsResult.collectTrace,
 * in one mutable map and exposes that map read-only through tracer().
 */
package com.ctrip.ibu.network.dns

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TraceCollection {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val trace: MutableMap<String, Any> = mutableMapOf()

    fun put(key: String, value: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 17101,
                        arrayOf<Class<*>>(String::class.java, Any::class.java)).isSupported) {
            return
        }
        // A repeated key replaces the earlier value.
        trace[key] = value
    }

    /**
     * Returns the live map rather than a copy, so entries put after this call also appear in the
     * returned view.
     */
    fun tracer(): Map<String, Any> = trace
}
