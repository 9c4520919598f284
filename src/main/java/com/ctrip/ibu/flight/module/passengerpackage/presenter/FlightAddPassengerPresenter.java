/*
 * Sends a new passenger to the server through FlightAddPassengerModel while the view shows a
 * loading dialog, then reports the outcome to the view. On success, the first id the server
 * returns is written into the same Passenger object before it goes back to the view, so the
 * caller's instance gains its id.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.business.jresponse.AddPassengerResponse;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightAddPassenger;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightAddPassengerModel;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightAddPassengerPresenter extends FlightBasePresenter<IFlightAddPassenger.IView> implements
        IFlightAddPassenger.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightAddPassengerModel mModel;

    public FlightAddPassengerPresenter() {
        mModel = new FlightAddPassengerModel();
        attachModel(mModel);
    }

    @Override
    public void requestAddPassenger(Passenger passenger) {
        if (PatchProxy.proxy(new Object[]{passenger}, this, changeQuickRedirect, false, 3901, new Class[]{Passenger.class}).isSupported) {
            return;
        }
        view.showLoadingDialog();
        mModel.requestAddPassenger(passenger, new IFltNetworkCallback<AddPassengerResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error, AddPassengerResponse payload) {
                if (PatchProxy.proxy(new Object[]{request, error, payload}, this, changeQuickRedirect, false, 3903, new Class[]{IbuRequest.Real.class, IbuNetworkError.class, AddPassengerResponse.class}).isSupported) {
                    return;
                }

                // The view can be null by the time the response arrives, so both callbacks return
                // early without touching it.
                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
                view.onRequestAddPassengerFail();
            }

            @Override
            public void onSuccess(IbuRequest.Real request, AddPassengerResponse payload) {
                if (PatchProxy.proxy(new Object[]{request, payload}, this, changeQuickRedirect, false, 3902, new Class[]{IbuRequest.Real.class, AddPassengerResponse.class}).isSupported) {
                    return;
                }

                if (view == null) {
                    return;
                }
                view.hideLoadingDialog();
                // If the response holds no ids, the dialog is hidden but the view is told of
                // neither success nor failure.
                if (ListUtil.hasItems(payload.passengerIds)) {
                    // Only the first id is used, which matches the single passenger
                    // FlightAddPassengerModel puts in the request; for example, ids ["123"] set
                    // passengerId to "123".
                    passenger.passengerId = payload.passengerIds.get(0);
                    view.onRequestAddPassengerSuccess(passenger);
                }
            }
        });
    }
}
