/*
 * Wraps a bound FlightButton as a suspend (Boolean) -> Any? function, so that calling it with a
 * flag enables or disables that button. The receiver must be a FlightButton, or the cast in invoke
 * throws ClassCastException.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.baseview.FlightButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.AdaptedFunctionReference

/** Suspend-adapted reference to [FlightButton.setEnabled]. */
class InitViewSetEnabled2(receiver: Any?)
    : AdaptedFunctionReference(
        2, receiver, FlightButton::class.java, "setEnabled", "setEnabled(Z)V", 4
), suspend (Boolean) -> Any? {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        /**
         * This is a static hook shared by every instance and consulted on each invoke; while it is
         * null, the button call always runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend operator fun invoke(enabled: Boolean) {
        // The Boolean is boxed as a byte, 1 for true and 0 for false, in the argument array, while
        // the declared parameter type stays the primitive boolean class. setEnabled returns void,
        // so invoke ends with Unit to satisfy the Any? result.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(if (enabled) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 2421, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType ?: Boolean::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        (receiver as FlightButton).setEnabled(enabled)
        return
    }

}
