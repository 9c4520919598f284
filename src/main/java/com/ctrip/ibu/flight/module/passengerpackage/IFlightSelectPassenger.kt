/*
 * MVP contract for choosing passengers: the presenter fetches the list, and the view switches
 * between loading and content states and receives either the passengers or a failure.
 */
package com.ctrip.ibu.flight.module.passengerpackage

import com.ctrip.ibu.flight.business.jmodel.Passenger
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter
import com.ctrip.ibu.flight.common.base.IFlightBaseView

interface IFlightSelectPassenger {

    interface IView : IFlightBaseView {

        fun showLoadingView()

        fun showContentView()

        fun onRequestGetPassengerSuccess(passengers: List<Passenger>)

        fun onRequestGetPassengerFail()

    }

    interface IPresenter : IFlightBasePresenter<IView> {

        fun requestGetPassengers()
    }
}
