/*
 * Drives a screen that verifies a passenger's frequent-flyer card by password. initData restores
 * the card info from the Bundle and shows it. The input callbacks store the password and the
 * keep-login flag, and checkInputStatus enables the done action from the stored password.
 * onClickDone builds a log-in record from the stored card fields and sends it as a "check"
 * request. The callback then hides the loading view and reports either the returned card base info
 * or an error message. Every method first offers its call to PatchProxy and returns early when a
 * patch handles it.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.LogInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.response.FlightLogFFPCardResponse;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightValidatePassengerCard;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightLogFFPCardModel;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

/**
 * 旅客卡登录验证Presenter
 */
public class FlightValidatePassengerCardPresenter extends FlightBasePresenter<IFlightValidatePassengerCard.IView> implements IFlightValidatePassengerCard.IPresenter {

    /**
     * Static hook passed to every PatchProxy.proxy call; while it gives no supported patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mPassword;
    private boolean mIsKeepChecked;
    /**
     * Set only in initData and only when a saved Bundle is given; onClickDone reads its fields, so
     * initData must run with a Bundle before the done action.
     */
    private PassengerCardInfoType mPassengerCardInfoType;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3934, new Class[]{Bundle.class}).isSupported) {
            return;
        }

        if (savedInstanceState != null) {
            // If the Bundle lacks this key, null is stored and handed to showData.
            mPassengerCardInfoType = (PassengerCardInfoType) savedInstanceState.getSerializable("KeyFlightPassengerCardInfo");
            view.showData(mPassengerCardInfoType);
        }
    }

    @Override
    public void checkInputStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3936, new Class[0]).isSupported) {
            return;
        }

        // Reads the value last stored by onPasswordInput, so that method must run first; a null or
        // empty password disables done.
        if (TextUtils.isEmpty(mPassword)) {
            view.setDoneStatus(false);
        } else {
            view.setDoneStatus(true);
        }
    }

    @Override
    public void onClickDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3935, new Class[0]).isSupported) {
            return;
        }

        view.showLoadingView();

        FlightLogFFPCardModel cardModel = new FlightLogFFPCardModel();
        LogInfoType logInfoType = new LogInfoType();
        // The request takes the flag and password as stored at click time.
        logInfoType.keepLogIn = mIsKeepChecked;
        logInfoType.password = mPassword;
        logInfoType.passengerName = mPassengerCardInfoType.passengerName;
        logInfoType.passengerId = mPassengerCardInfoType.passengerId;
        logInfoType.airlineCode = mPassengerCardInfoType.airlineCode;
        logInfoType.accountNo = mPassengerCardInfoType.ffpCardNo;

        cardModel.sendLogFFPCardRequest(logInfoType, "check", new IFltNetworkCallback() {
            @Override
            public void onFailed(IbuRequest.Real real, IbuNetworkError error, IbuResponsePayload payload) {
                if (PatchProxy.proxy(new Object[]{real, error, payload}, this, changeQuickRedirect, false, 3939, new Class[]{IbuRequest.Real.class, IbuNetworkError.class, IbuResponsePayload.class}).isSupported) {
                    return;
                }

                // The generic overloads cast the payload and forward to the typed overloads below.
                onFailed(real, error, (FlightLogFFPCardResponse) payload);
            }

            @Override
            public void onSuccess(IbuRequest.Real real, IbuResponsePayload payload) {
                if (PatchProxy.proxy(new Object[]{real, payload}, this, changeQuickRedirect, false, 3940, new Class[]{IbuRequest.Real.class, IbuResponsePayload.class}).isSupported) {
                    return;
                }

                onSuccess(real, (FlightLogFFPCardResponse) payload);
            }

            public void onSuccess(IbuRequest.Real real, FlightLogFFPCardResponse response) {
                if (PatchProxy.proxy(new Object[]{real, response}, this, changeQuickRedirect, false, 3937, new Class[]{IbuRequest.Real.class, FlightLogFFPCardResponse.class}).isSupported) {
                    return;
                }

                // The response can arrive after the view is gone, so results are dropped when no
                // view is attached.
                if (view == null) return;
                view.hideLoadingView();
                // The keep-login flag is read again when the response arrives, so a toggle made
                // while the request is in flight is what gets reported.
                view.onValidateCardSuccess(response.ffpCardInfo.baseInfo, mIsKeepChecked);
            }

            public void onFailed(IbuRequest.Real real, IbuNetworkError error, FlightLogFFPCardResponse baseResponse) {
                if (PatchProxy.proxy(new Object[]{real, error, baseResponse}, this, changeQuickRedirect, false, 3938, new Class[]{IbuRequest.Real.class, IbuNetworkError.class, FlightLogFFPCardResponse.class}).isSupported) {
                    return;
                }

                if (view == null) return;
                view.hideLoadingView();
                // Falls back to the localized verify-error text when the network error has no
                // message.
                view.showErrorMessage(TextUtils.isEmpty(error.getErrorMessage()) ?
                        FlightI18nUtil.getString(R.string.key_flight_travel_verify_error_tips) : error.getErrorMessage());
            }
        });
    }

    @Override
    public void onPasswordInput(String password) {
        // Only stores the value; the done state changes only when checkInputStatus is called.
        mPassword = password;
    }

    @Override
    public void onKeepLoginChanged(boolean keepLogin) {
        mIsKeepChecked = keepLogin;
    }
}
