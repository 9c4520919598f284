/*
 * Contract for picking an airline club: the presenter requests clubs and reacts to search keyword
 * changes, while the view shows loading and a list of AirlineInfoType.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;

import java.util.List;

public interface IFlightSelectAirlineClub {
    interface IPresenter extends IFlightBasePresenter<IView> {
        void requestAirlineClub();

        void onSearchChanged(String keyword);
    }

    interface IView extends IFlightBaseView {
        void showLoadingView();

        void hideLoadingView();

        void showAirlineData(List<AirlineInfoType> airlineInfoTypes);
    }
}
