/*
 * Opens the search layer through IBUFltRouter.gotoFlightSearchLayer with a one-way Bangkok to
 * Singapore segment ten days ahead and source list-1, then builds the started layer activity. A
 * listener on the event center, registered before the layer is built, stores the payload of the
 * submit event. The test waits until the layer's search button exists and checks that the
 * departure field shows the route's city. It then clicks search and waits for the payload, whose
 * source and arrival code must match what was sent.
 */
package com.ctrip.ibu.flight.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The flight list page's search layer (IBUFltRouter.gotoFlightSearchLayer): it opens on the list's
 * route, and a search from it hands the route back to the list page and closes the layer.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightMainLayerActivityTest {

    @Test
    public void layerSearchGoesBackToTheList() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(list);
        WritableNativeMap segment = new WritableNativeMap();
        segment.putString("dCityCode", "BKK");
        segment.putString("dCityName", "Bangkok");
        segment.putString("aCityCode", "SIN");
        segment.putString("aCityName", "Singapore");
        // dDate is the ISO date string for 10 days from today.
        segment.putString("dDate", java.time.LocalDate.now().plusDays(10).toString());
        WritableNativeArray segments = new WritableNativeArray();
        segments.pushMap(segment);
        WritableNativeMap searchInfo = new WritableNativeMap();
        searchInfo.putString("tripType", "OW");
        searchInfo.putArray("segments", segments);
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("searchInfo", searchInfo);
        params.putString("source", "list-1");
        CRNPluginManager.get().invokeCallback(list, "IBUFltRouter", "gotoFlightSearchLayer", params, args -> { }, false);
        // The assertion below treats a null from nextStarted as no layer having opened.
        Intent opened = AppHost.nextStarted(list, FlightMainLayerActivity.class);
        assertNotNull("no search layer", opened);

        JSONObject[] handedBack = new JSONObject[1];
        // Registered under this test instance and before the layer is built, so that a submit from
        // it is caught; the one-element array lets the lambda store the payload.
        CtripEventCenter.getInstance().register(this, "SEARCH_LAYER_PAGE_SUBMIT_PARAMS_EVENT", (name, data) -> handedBack[0] = data);
        FlightMainLayerActivity layer = Robolectric.buildActivity(FlightMainLayerActivity.class, opened).setup().get();
        FoundationContextHolder.correctCurrentActivity(layer);
        // runUntil is given a limit of 50 while it waits for the layer's views to include the
        // search button.
        AppHost.runUntil(() -> layer.findViewById(R.id.btn_search) != null, 50);
        // The departure field shows the city name sent as dCityName, not its code.
        assertEquals("Bangkok", ((TextView) layer.findViewById(R.id.tv_flight_main_dep_city_code)).getText().toString());

        layer.findViewById(R.id.btn_search).performClick();
        AppHost.runUntil(() -> handedBack[0] != null, 30);
        assertNotNull("the search was not handed back", handedBack[0]);
        assertEquals("list-1", handedBack[0].getString("source"));
        // The arrival code must appear somewhere in the handed-back payload.
        assertTrue(handedBack[0].toString(), handedBack[0].toString().contains("SIN"));
        assertTrue(layer.isFinishing());
    }
}
