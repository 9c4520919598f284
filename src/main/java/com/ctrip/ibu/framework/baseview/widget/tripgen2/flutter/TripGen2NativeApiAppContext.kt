/*
 * Returns the application Context when called as a no-argument function. A Robust patch reached
 * through changeQuickRedirect can supply its own Context, and otherwise the code falls back to
 * ContextHolder.sContext.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

import android.content.Context
import com.ctrip.ibu.utility.ContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

internal object TripGen2NativeApiAppContext : () -> Context {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Context {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10967, arrayOfNulls<Class<*>>(0))
        if (result.isSupported) {
            return result.result as Context
        }
        // requireNotNull throws IllegalArgumentException if ContextHolder holds no context yet, so
        // callers must not invoke this before that context is set.
        return requireNotNull(ContextHolder.sContext)
    }
}
