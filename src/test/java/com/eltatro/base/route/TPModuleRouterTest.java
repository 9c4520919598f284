package com.eltatro.base.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.activity.TPSearchListActivity;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The UK results' flight tab hands the search to the module router (TPModuleRouter) as a flight deep link;
 * its flight host opens the flight list for the stations' cities, date and passengers.
 */
@RunWith(RobolectricTestRunner.class)
public class TPModuleRouterTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> null);

    private static TrainPalStationModel station(String code, String city) {
        TrainPalStationModel s = new TrainPalStationModel();
        s.setLocationCode(code);
        s.setCountryCode("GB");
        s.setHasAirline(true);
        s.setFlightCityCode(city);
        return s;
    }

    @Test
    public void flightTabOpensTheFlightList() throws Exception {
        // The back end's app configs offer flights beside train results (CanShowFlightSearchList); nothing here stores them.
        LocalStoreUtils.setCanShowFlightSearchList(true);
        TrainPalSearchListRequestDataModel request = new TrainPalSearchListRequestDataModel();
        request.setOutwardDepartBy("2026-12-20 08:30:00");
        request.setOutwardDepartureDate("2026-12-20");
        request.setReturnType("single");
        request.setAdult(2);
        TPLocalSearchListModel search = new TPLocalSearchListModel();
        search.setListRequestDataModel(request);
        search.setOrigin(station("GBLON", "LON"));
        search.setDestination(station("GBEDB", "EDI"));
        search.setBusinessType("gb_train");
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ARouter.getInstance().build("/train/TPSearchListActivity").withSerializable("localSearchListModel", search).navigation();
        TPSearchListActivity results = AppHost.show(TPSearchListActivity.class);

        results.findViewById(R.id.rl_flight_view).performClick();
        Intent opened = AppHost.nextStartedActivity();
        assertNotNull(opened);
        // The flight list is a hybrid page: its address carries the deep link it was opened with.
        String page = String.valueOf(opened.getExtras().get("ComponentName"));
        assertTrue(page, page.contains("CRNModuleName=xtaro-flight-shopping"));
        assertEquals("trainpalglobal://flight/flightlistab?dct=LON&act=EDI&ft=s&tp=i&ddt=2026-12-20&adt=2&chd=0",
                new JSONObject(Uri.parse(page).getQueryParameter("searchParams")).getString("deeplink"));
    }
}
