/*
 * Drives the add-traveler-card screen. View callbacks store the chosen airline, passenger,
 * username, password and keep-login flag in fields, and checkInputStatus turns those fields into
 * the enabled state of the done button. onClickDone copies the fields into a LogInfoType that
 * FlightLogFFPCardModel sends with type "add". An anonymous callback then hides the loading view
 * and either shows an error or passes the new card's base info to the view. onClickDone reads
 * mAirline and mPassenger without a null check, so both selections must have been made before it
 * runs.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.business.jmodel.LogInfoType;
import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.response.FlightLogFFPCardResponse;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightAddPassengerCard;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightLogFFPCardModel;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightPassengerUtil;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

/**
 * @Description 添加常旅Presenter
 */

public class FlightAddPassengerCardPresenter extends FlightBasePresenter<IFlightAddPassengerCard.IView> implements IFlightAddPassengerCard.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightLogFFPCardModel model;
    private AirlineInfoType mAirline;
    private Passenger       mPassenger;
    private String          mUsername;
    private String          mPassword;
    private boolean         mIsKeepChecked;

    public FlightAddPassengerCardPresenter() {
        // The model is created once and registered with the base presenter through attachModel,
        // and every done click reuses it.
        model = new FlightLogFFPCardModel();
        attachModel(model);
    }

    @Override
    public void initData(Bundle saveInstanceState) {
    }

    @Override
    public void onAirlineSelected(AirlineInfoType airline) {
        if (PatchProxy.proxy(new Object[]{airline}, this, changeQuickRedirect, false, 3895, new Class[]{AirlineInfoType.class}).isSupported) {
            return;
        }
        this.mAirline = airline;
        // showPassword receives scoreSupport so the view can show or hide the password input. The
        // airline passed in must not be null here.
        view.showPassword(airline.scoreSupport);
    }

    @Override
    public void onKeepLoginChanged(boolean checked) {
        this.mIsKeepChecked = checked;
    }

    @Override
    public void onPassengerSelected(Passenger passenger) {
        this.mPassenger = passenger;
    }

    @Override
    public void onUsernameInput(String username) {
        this.mUsername = username;
    }

    @Override
    public void onPasswordInput(String password) {
        this.mPassword = password;
    }

    @Override
    public void checkInputStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3896, new Class[0]).isSupported) {
            return;
        }
        // Done is enabled only when airline, passenger and username are set and, for a
        // scoreSupport airline, a password too. For example, an airline without scoreSupport, a
        // chosen passenger and username "abc" enable done even with no password.
        if (mAirline != null &&
            mPassenger != null &&
            !TextUtils.isEmpty(mUsername) &&
            (!mAirline.scoreSupport || !TextUtils.isEmpty(mPassword))) {
            view.setDoneStatus(true);
        } else {
            view.setDoneStatus(false);
        }
    }

    @Override
    public void onClickDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3894, new Class[0]).isSupported) {
            return;
        }
        view.showLoadingView();
        LogInfoType logInfoType = new LogInfoType();
        // keepLogIn is set only for scoreSupport airlines; otherwise it keeps the LogInfoType
        // default.
        if (mAirline != null && mAirline.scoreSupport) {
            logInfoType.keepLogIn = mIsKeepChecked;
        }

        // The password is copied even for airlines that do not use it, so it may be null or
        // whatever was last typed.
        logInfoType.password = mPassword;
        logInfoType.accountNo = mUsername;
        logInfoType.airlineCode = mAirline.airlineCode;

        // passengerId is a string on Passenger but an int here, so it must hold a decimal integer
        // or parseInt throws NumberFormatException.
        logInfoType.passengerId = Integer.parseInt(mPassenger.passengerId);
        logInfoType.passengerName = FlightPassengerUtil.getPassengerName(mPassenger);
        logInfoType.givenName = mPassenger.givenName;
        logInfoType.surName = mPassenger.surName;
        logInfoType.cnName = mPassenger.cnName;

        model.sendLogFFPCardRequest(logInfoType, "add", new IFltNetworkCallback<FlightLogFFPCardResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error, FlightLogFFPCardResponse payload) {
                if (PatchProxy.proxy(new Object[]{request, error, payload}, this, changeQuickRedirect, false, 3898, new Class[]{IbuRequest.Real.class, IbuNetworkError.class, FlightLogFFPCardResponse.class}).isSupported) {
                    return;
                }
                view.hideLoadingView();
                // Falls back to a localized generic add-error text when the network error carries
                // no message.
                view.showErrorMessage(TextUtils.isEmpty(error.getErrorMessage()) ?
                        FlightI18nUtil.getString(R.string.key_flight_travel_add_error_tips, new Object[0]) :
                    error.getErrorMessage());
            }

            @Override
            public void onSuccess(IbuRequest.Real request, FlightLogFFPCardResponse payload) {
                if (PatchProxy.proxy(new Object[]{request, payload}, this, changeQuickRedirect, false, 3897, new Class[]{IbuRequest.Real.class, FlightLogFFPCardResponse.class}).isSupported) {
                    return;
                }
                view.hideLoadingView();
                // Only the baseInfo of the returned card is passed to the view.
                view.onAddCardSuccess(payload.ffpCardInfo.baseInfo);
            }

        });

    }

}
