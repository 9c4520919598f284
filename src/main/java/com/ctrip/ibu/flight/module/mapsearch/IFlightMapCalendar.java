/*
 * Contract between a map calendar view and its presenter: the presenter reads inputs from an
 * Intent and reports the return flag, and the view renders the initial state.
 */
package com.ctrip.ibu.flight.module.mapsearch;

import android.content.Intent;

import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.IFlightBaseView;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams;

public interface IFlightMapCalendar {

	interface IView extends IFlightBaseView {

		void showInitView(boolean isReturn, FlightMapSearchParams params, int searchPosition, int searchCount);
	}

	interface IPresenter extends IFlightBasePresenter<IView> {

		void getIntentData(Intent intent);

		boolean isReturn();
	}
}
