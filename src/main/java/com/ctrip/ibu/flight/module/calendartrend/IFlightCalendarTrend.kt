/*
 * Groups a view contract with a presenter contract typed on that view, so any presenter
 * implementation is bound to IView through IFlightBasePresenter's type parameter.
 */
package com.ctrip.ibu.flight.module.calendartrend

import android.content.Intent
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter
import com.ctrip.ibu.flight.common.base.IFlightBaseView
import com.ctrip.ibu.flight.common.base.module.FlightWhiteBoard
import org.joda.time.DateTime

interface IFlightCalendarTrend {

    /**
     * Adds no members beyond IFlightBaseView.
     */
    interface IView : IFlightBaseView {}

    interface IPresenter : IFlightBasePresenter<IView> {

        fun onCreate(intent: Intent, whiteBoard: FlightWhiteBoard)

        fun getTraceMap(): HashMap<String, Any>

        /**
         * The return type is non-nullable, so implementations must produce a holder for every
         * selected date passed in.
         */
        fun getRTFlightListParams(selectedDate: DateTime) : FlightSearchParamsHolder

    }

}
