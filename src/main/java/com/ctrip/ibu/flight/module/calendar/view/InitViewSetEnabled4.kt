/*
 * Behaves the same as InitViewSetEnabled2: it wraps a bound FlightButton as a suspend (Boolean) ->
 * Any? function whose call forwards the flag to setEnabled. It differs only in the constant it
 * hands to PatchProxy, so a redirect can tell the two apart.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.baseview.FlightButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.AdaptedFunctionReference

/** Suspend-adapted reference to [FlightButton.setEnabled]. */
class InitViewSetEnabled4(receiver: Any?)
    : AdaptedFunctionReference(
        2, receiver, FlightButton::class.java, "setEnabled", "setEnabled(Z)V", 4
), suspend (Boolean) -> Any? {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        /**
         * This is a static hook read on every invoke; while it is null, setEnabled is always
         * called with the given flag.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend operator fun invoke(enabled: Boolean) {
        // true is passed to the proxy as byte 1 and false as byte 0, matching the primitive
        // boolean parameter type listed beside it.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(if (enabled) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 2423, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType ?: Boolean::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        (receiver as FlightButton).setEnabled(enabled)
        return
    }

}
