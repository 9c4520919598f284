/*
 * Wraps a FlightCalendarActivity as a zero-argument property reference. Its get reads isRoundTrip
 * afresh on each call, so a later change on the activity is seen by every later read.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference0Impl

/** Bound property reference to [FlightCalendarActivity.isRoundTrip]. */
@Suppress("SpellCheckingInspection")
class IsRoundTripReference(receiver: Any?)
    : PropertyReference0Impl(
        receiver, FlightCalendarActivity::class.java, "isRoundTrip",
        "isRoundTrip()Z", 0
) {
    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * A handled redirect supplies the result unchanged, which may be any object. Otherwise the
     * receiver is cast to FlightCalendarActivity, which throws if it is anything else.
     */
    override fun get(): Any? {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 2410, arrayOf<Class<*>>())
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result
        } else {
            return (receiver as FlightCalendarActivity).isRoundTrip
        }
    }


}
