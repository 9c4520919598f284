/*
 * Reads the launching Intent once, fills in defaults and pushes the result to the view through
 * showInitView, then answers isReturn for the rest of the screen's life. mIsReturn records whether
 * the return range, rather than the depart range, is being picked.
 */
package com.ctrip.ibu.flight.module.mapsearch.presenter;

import android.content.Intent;

import com.ctrip.ibu.flight.common.base.presenter.FlightBasePresenter;
import com.ctrip.ibu.flight.module.mapsearch.IFlightMapCalendar;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightMapCalendarPresenter extends FlightBasePresenter<IFlightMapCalendar.IView> implements
        IFlightMapCalendar.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mIsReturn;
    private FlightMapSearchParams mParams;

    @Override
    public void getIntentData(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3855, new Class[]{Intent.class}).isSupported) {
            return;
        }
        mIsReturn = intent.getBooleanExtra("key_flight_map_search_is_return", false);
        mParams = (FlightMapSearchParams) intent.getSerializableExtra("key_flight_map_search_params");
        // Falls back to -10000 when no time zone extra was passed, and the value is forwarded to
        // the view unchanged.
        int timeZone = intent.getIntExtra("key_flight_map_search_time_zone", -10000);
        // The selectable range defaults to 120 when the extra is absent.
        int dateRange = intent.getIntExtra("key_flight_map_date_select_range", 120);
        // A missing params extra becomes an empty instance, so showInitView never receives null
        // params.
        if (mParams == null) {
            mParams = new FlightMapSearchParams();
        }

        view.showInitView(mIsReturn, mParams, timeZone, dateRange);
    }

    @Override
    public boolean isReturn() {
        return mIsReturn;
    }
}
