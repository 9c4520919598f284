/*
 * Fetches a single frequent-flyer card by its number and moves the view from loading to either a
 * failure view or the content view. The model is attached in the constructor.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import com.ctrip.ibu.flight.business.jresponse.GetFFPCardInfoByTokenResponse;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightTravelerCards;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightTravelerCardsModel;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;

public class FlightTravelerCardsPresenter extends FlightBasePresenter<IFlightTravelerCards.IView>
        implements IFlightTravelerCards.IPresenter {

    private FlightTravelerCardsModel mModel;

    public FlightTravelerCardsPresenter() {
        mModel = new FlightTravelerCardsModel();
        attachModel(mModel);
    }

    @Override
    public void requestGetFFPCard(long ffpCardNo) {
        // The loading view is replaced by the fail view on failure, or by the content view on a
        // non-null success.
        view.showLoadingView();
        mModel.requestGetFFPCard(ffpCardNo, new IFltNetworkCallback<GetFFPCardInfoByTokenResponse>() {
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error, GetFFPCardInfoByTokenResponse data) {
                if (view == null) {
                    return;
                }
                view.showFailView();
            }

            @Override
            public void onSuccess(IbuRequest.Real request, GetFFPCardInfoByTokenResponse data) {
                // A null response returns without changing the view, so the loading view stays up.
                if (view == null || data == null) {
                    return;
                }
                // The content view is shown before the card info is passed to it.
                view.showContentView();
                view.onRequestGetFFPCardSuccess(data.ffpCardInfo);
            }
        });
    }

}
