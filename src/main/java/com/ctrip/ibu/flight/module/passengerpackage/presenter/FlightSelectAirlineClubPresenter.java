/*
 * Fetches the airline club list once through the model, then filters it locally as the user types.
 * requestAirlineClub caches the full list in mAirlines on success, and onSearchChanged filters
 * only that cached copy. The model is attached in the constructor, before any request is made.
 */
package com.ctrip.ibu.flight.module.passengerpackage.presenter;

import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.flight.business.response.FlightAirlineClubResponse;
import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightSelectAirlineClub;
import com.ctrip.ibu.flight.module.passengerpackage.model.FlightAirlineClubModel;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.utility.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlightSelectAirlineClubPresenter extends FlightBasePresenter<IFlightSelectAirlineClub.IView> implements IFlightSelectAirlineClub.IPresenter{

    private FlightAirlineClubModel model;
    /**
     * Holds the full unfiltered list; filtering copies matches into a new list and never changes
     * this one.
     */
    private List<AirlineInfoType> mAirlines;

    public FlightSelectAirlineClubPresenter() {
        model = new FlightAirlineClubModel();
        attachModel(model);
    }

    @Override
    public void onSearchChanged(String keyWord) {
        // Does nothing until a list has loaded, or when the loaded list is empty.
        if (ListUtil.hasItems(mAirlines)) {
            List<AirlineInfoType> filteredInfos = new ArrayList<>();
            // An empty keyword shows the full cached list again.
            if (TextUtils.isEmpty(keyWord) && view != null) {
                view.showAirlineData(mAirlines);
                return;
            }
            for (AirlineInfoType info : mAirlines) {
                // Matches are case-insensitive against "(CODE) Name" built in Locale.US. The
                // keyword can therefore span the code and the name: "y) e" matches "(XY) Example
                // Air".
                String compareStr = "(" + info.airlineCode + ") " + info.airlineName;
                if (compareStr.toLowerCase(Locale.US).contains(keyWord.toLowerCase(Locale.US))) {
                    filteredInfos.add(info);
                }
            }
            if (view != null) {
                view.showAirlineData(filteredInfos);
            }
        }
    }

    @Override
    public void requestAirlineClub() {
        if (view != null) {
            view.showLoadingView();
        }
        model.sendAirlineClubRequest(new IFltNetworkCallback<FlightAirlineClubResponse>() {
            @Override
            public void onFailed(IbuRequest.Real request, IbuNetworkError error, FlightAirlineClubResponse data) {
                // A failure only hides the loading view; no error is shown and mAirlines keeps its
                // previous value.
                if (view != null) {
                    view.hideLoadingView();
                }
            }

            @Override
            public void onSuccess(IbuRequest.Real request, FlightAirlineClubResponse data) {
                // The list is cached before the view check, so search still has data if the view
                // is absent.
                mAirlines = data.airlineInfos;
                if (view != null) {
                    view.hideLoadingView();
                    view.showAirlineData(data.airlineInfos);
                }
            }
        });
    }
}
