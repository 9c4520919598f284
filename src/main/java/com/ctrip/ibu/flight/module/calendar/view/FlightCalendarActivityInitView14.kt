/*
 * Wraps the activity's suspending showPassCardFailure as a bound function reference, so a
 * FlightLowPriceViewModel.Failure can be handed on as a suspend function value.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.module.calendar.presenter.FlightLowPriceViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class FlightCalendarActivityInitView14(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        FlightCalendarActivity::class.java,
        "showPassCardFailure",
        "showPassCardFailure(Lcom/ctrip/ibu/flight/module/calendar/presenter/FlightLowPriceViewModel\$Failure;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (FlightLowPriceViewModel.Failure) -> Any? {
    /**
     * The arity of 2 given above counts the Failure plus the Continuation that the signature
     * string lists, and this call suspends only as long as showPassCardFailure does.
     */
    override suspend fun invoke(p1: FlightLowPriceViewModel.Failure) {
        (this.receiver as FlightCalendarActivity).showPassCardFailure(p1)
    }
}
