/*
 * Wraps a FlightCalendarActivity as a suspend function of one FlightLowPriceViewModel.Failure,
 * which forwards the failure to the activity's showPassCardFailure. The descriptor lists a
 * trailing Continuation parameter and an Object return, because at the JVM level a suspend
 * function takes a continuation and returns Object.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound suspend function reference to [FlightCalendarActivity.showPassCardFailure]. */
class ShowPassCardFailureReference(receiver: Any?)
    : FunctionReferenceImpl(
        2, receiver, FlightCalendarActivity::class.java, "showPassCardFailure",
        "showPassCardFailure(Lcom/ctrip/ibu/flight/module/calendar/presenter/FlightLowPriceViewModel\$Failure;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (FlightLowPriceViewModel.Failure) -> Any? {

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        /**
         * This static hook is consulted on every invoke; while it is null, the failure always
         * reaches the activity.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * The arity of 2 given to the superclass counts the hidden continuation along with the
     * failure. The call suspends until showPassCardFailure finishes, and only then does invoke
     * return Unit. A receiver that is not a FlightCalendarActivity makes the cast throw.
     */
    override suspend operator fun invoke(failure: FlightLowPriceViewModel.Failure) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(failure), this, changeQuickRedirect, false, 2441, arrayOf<Class<*>>(FlightLowPriceViewModel.Failure::class.java))
        if (patchProxyResult.isSupported) {
            return
        }

        (receiver as FlightCalendarActivity).showPassCardFailure(failure)
        return
    }


}
