/*
 * Contract between the add-passenger screen and its presenter: requestAddPassenger takes a
 * Passenger, and the view has success and failure callbacks plus loading-dialog show and hide.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;

public interface IFlightAddPassenger {
    interface IView extends IFlightBaseView {
        void onRequestAddPassengerSuccess(Passenger added);

        void onRequestAddPassengerFail();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface IPresenter extends IFlightBasePresenter<IView> {
        void requestAddPassenger(Passenger passenger);
    }
}
