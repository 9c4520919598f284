/*
 * Wraps a FlightCalendarActivity as a one-argument function reference, so that invoking it with a
 * FlightDayEntity passes that day to the activity's onClickDay. It holds no state beyond the
 * receiver, and each call reaches the activity directly unless a redirect takes it.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference to [FlightCalendarActivity.onClickDay]. */
class OnClickDayReference(receiver: Any?)
    : FunctionReferenceImpl(
        1, receiver, FlightCalendarActivity::class.java, "onClickDay",
        "onClickDay(Lcom/ctrip/ibu/flight/widget/calendar/model/FlightDayEntity;)V", 0
), (FlightDayEntity) -> Any? {
    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * The parameter is non-null, so Kotlin's parameter check rejects a null day before onClickDay
     * is reached. The receiver cast throws if the receiver is not a FlightCalendarActivity.
     */
    override fun invoke(entity: FlightDayEntity) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entity), this, changeQuickRedirect, false, 2412, arrayOf<Class<*>>(FlightDayEntity::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        (receiver as FlightCalendarActivity).onClickDay(entity)
        return
    }


}
