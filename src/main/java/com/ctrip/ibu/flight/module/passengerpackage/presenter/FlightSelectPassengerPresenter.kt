/*
 * Fetches saved passengers through its model and hands the outcome to the attached view.
 * requestGetPassengers shows loading, then the callback either shows content and delivers a
 * filtered list or reports failure. Every callback step is skipped while no view is attached. Each
 * method first defers to a Robust PatchProxy check.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter

import com.ctrip.ibu.flight.business.jresponse.GetPassengerResponse
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter
import com.ctrip.ibu.flight.module.passengerpackage.IFlightSelectPassenger
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightSelectPassengerModel
import com.ctrip.ibu.flight.tools.utils.FlightPassengerUtil
import com.ctrip.ibu.network.exception.IbuNetworkError
import com.ctrip.ibu.network.request.IbuRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FlightSelectPassengerPresenter : FlightBasePresenter<IFlightSelectPassenger.IView>(),
    IFlightSelectPassenger.IPresenter {

    private val mModel = FlightSelectPassengerModel()

    init {
        // Registers the model with the base presenter once, at construction.
        attachModel(mModel)
    }

    override fun requestGetPassengers() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                3924,
                arrayOf()
            ).isSupported
        ) {
            return
        }
        view?.showLoadingView()
        mModel.requestGetPassengers(object : IFltNetworkCallback<GetPassengerResponse> {

            // This object's own redirect field, which the two callback methods read in place of
            // the companion one.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onSuccess(request: IbuRequest.Real?, response: GetPassengerResponse?) {
                if (PatchProxy.proxy(
                        arrayOf(request, response),
                        this,
                        changeQuickRedirect,
                        false,
                        3925,
                        arrayOf(IbuRequest.Real::class.java, GetPassengerResponse::class.java)
                    ).isSupported
                ) {
                    return
                }
                // A non-null response counts as success even if it holds no passengers, which
                // gives an empty list; a null response goes to the failure path.
                view?.let { it ->
                    if (response != null) {
                        it.showContentView()
                        val passengers = response.passengers ?: listOf()
                        // Drops null entries and those whose passengerName, an extension from
                        // FlightPassengerUtil, is empty; for example [Li, null, ""] becomes [Li].
                        val list = passengers.filterNotNull().filter {
                            with(FlightPassengerUtil) { it.passengerName }.isNotEmpty()
                        }
                        it.onRequestGetPassengerSuccess(list)
                    } else {
                        it.onRequestGetPassengerFail()
                    }
                }
            }

            override fun onFailed(
                request: IbuRequest.Real?,
                error: IbuNetworkError?,
                response: GetPassengerResponse?
            ) {
                if (PatchProxy.proxy(
                        arrayOf(request, error, response),
                        this,
                        changeQuickRedirect,
                        false,
                        3926,
                        arrayOf(
                            IbuRequest.Real::class.java, IbuNetworkError::class.java,
                            GetPassengerResponse::class.java
                        )
                    ).isSupported
                ) {
                    return
                }
                // Unlike success, no showContentView call is made here, so the view decides how to
                // leave its loading state.
                view?.onRequestGetPassengerFail()
            }

        })

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
