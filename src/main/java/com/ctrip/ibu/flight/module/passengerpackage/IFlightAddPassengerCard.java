/*
 * Contract for adding a passenger's airline card. initData takes a Bundle, and the other presenter
 * methods take the user's inputs (airline, passenger, username, password, keep-login toggle) and
 * the done tap. The view side covers loading, enabling the done button, showing or hiding the
 * password, error messages, and a success callback carrying the new card.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import android.os.Bundle;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;

public interface IFlightAddPassengerCard {
    interface IView extends IFlightBaseView {
        void showLoadingView();

        void hideLoadingView();

        void onAddCardSuccess(BaseCardInfoType cardInfo);

        void setDoneStatus(boolean isEnable);

        void showPassword(boolean isShow);

        void showErrorMessage(String errorMessage);
    }

    interface IPresenter extends IFlightBasePresenter<IView> {
        void initData(Bundle arguments);

        void onKeepLoginChanged(boolean isChecked);

        void onClickDone();

        void onAirlineSelected(AirlineInfoType airlineInfo);

        void onUsernameInput(String s);

        void onPasswordInput(String s);

        void onPassengerSelected(Passenger passenger);

        void checkInputStatus();
    }
}
