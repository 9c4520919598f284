/*
 * Contract for the passenger card list screen. The presenter takes a Bundle in initData, requests
 * the list, accepts a newly added card and deletes a given card. The view side shows loading, a
 * list of FlightPsgCardPkgBindData rows, empty, error and failed states, and a delete-success
 * notice.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import android.os.Bundle;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;
import com.ctrip.ibu.flight.module.passengerpackage.adapter.FlightPsgCardPkgBindData;

import java.util.List;

public interface IFlightPassengerCardList {
    interface IView extends IFlightBaseView {
        void showLoadingView();

        void hideLoadingView();

        void setData(List<FlightPsgCardPkgBindData> data);

        void onDeleteSuccess();

        void showEmptyView();

        void showErrorMessage(String errorMsg);

        void showFailedView(String errorMsg);
    }

    interface IPresenter extends IFlightBasePresenter<IView> {
        void initData(Bundle arguments);

        void requestPassengerCardList();

        void onPassengerCardAdded(BaseCardInfoType cardInfo);

        void deletePassengerCard(PassengerCardInfoType passengerCardInfoType);
    }
}
