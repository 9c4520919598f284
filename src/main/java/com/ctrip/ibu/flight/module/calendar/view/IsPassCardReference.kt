/*
 * Wraps a FlightCalendarActivity as a zero-argument property reference. Its get reads the
 * activity's isPassCard at call time, so each call sees the current value rather than one captured
 * at construction.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference0Impl

/** Bound property reference to [FlightCalendarActivity.isPassCard]. */
@Suppress("SpellCheckingInspection")
class IsPassCardReference(receiver: Any?)
    : PropertyReference0Impl(
        receiver, FlightCalendarActivity::class.java, "isPassCard",
        "isPassCard()Z", 0
) {
    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Returns the redirect's result when one handles the call, otherwise the activity's
     * isPassCard. The receiver must be a FlightCalendarActivity, or the cast throws
     * ClassCastException.
     */
    override fun get(): Any? {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2411, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result
        } else {
            return (receiver as FlightCalendarActivity).isPassCard
        }
    }


}
