/*
 * Contract for the traveler cards screen: requestGetFFPCard fetches a card for a long user ID, and
 * the view switches among loading, content and fail states or receives the card.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import com.ctrip.ibu.flight.business.jmodel.CardInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;

public interface IFlightTravelerCards {
    interface IView extends IFlightBaseView {
        void showLoadingView();

        void showContentView();

        void onRequestGetFFPCardSuccess(CardInfoType card);

        void showFailView();
    }

    interface IPresenter extends IFlightBasePresenter<IView> {
        void requestGetFFPCard(long userID);
    }
}
