/*
 * Contract for validating an existing passenger card. initData takes a Bundle, and the presenter
 * also handles the password input, the keep-login toggle and the done tap. The view shows loading
 * and the card via showData, enables or disables done, and reports errors. It receives
 * onValidateCardSuccess with the card and the keep-login flag.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import android.os.Bundle;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;

public interface IFlightValidatePassengerCard {
    interface IView extends IFlightBaseView {
        void showLoadingView();

        void hideLoadingView();

        void onValidateCardSuccess(BaseCardInfoType cardInfo, boolean keepLogin);

        void setDoneStatus(boolean isEnable);

        void showData(PassengerCardInfoType passengerCardInfo);

        void showErrorMessage(String errorMessage);
    }

    interface IPresenter extends IFlightBasePresenter<IView> {
        void initData(Bundle arguments);

        void onKeepLoginChanged(boolean isChecked);

        void onPasswordInput(String password);

        void onClickDone();

        void checkInputStatus();
    }
}
