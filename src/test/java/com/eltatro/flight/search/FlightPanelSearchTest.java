/*
 * Taps search on the flight panel that openFlightTab returns and checks the page it starts. That
 * page is opened through an IBUCRNBaseActivity intent whose ComponentName extra is read as a URI.
 * The URI's searchParams query parameter holds JSON, and its searchInfo must give a one-way ("OW")
 * trip whose first segment runs from LON to PAR.
 */
package com.eltatro.flight.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home flight panel's search on first use (`flight/search/FlightSearchAction`): the default cities
 * (`flight/poi/FlightPoiDefaults`: London to Paris for English) go to the flight list page as a one-way trip.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightPanelSearchTest {
    @Test
    public void searchOpensListWithDefaultCities() throws Exception {
        TPFlightSearchFragment panel = TPFlightSearchFragmentTest.openFlightTab();
        panel.getView().findViewById(R.id.btnFlightSearch).performClick();

        // The intent's extras are read without a null check, after the assertNotNull.
        Intent list = AppHost.nextStartedActivity();
        assertNotNull("the search opened no page", list);
        assertEquals("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity", list.getComponent().getClassName());
        // String.valueOf turns a missing ComponentName extra into the text "null" rather than
        // throwing.
        Uri page = Uri.parse(String.valueOf(list.getExtras().get("ComponentName")));
        assertEquals("xtaro-flight-shopping", page.getQueryParameter("CRNModuleName"));
        JSONObject search = new JSONObject(page.getQueryParameter("searchParams")).getJSONObject("searchInfo");
        assertEquals("OW", search.getString("tripType"));
        // Only the first segment is checked. A one-way trip is expected to carry one.
        JSONObject segment = search.getJSONArray("segments").getJSONObject(0);
        assertEquals("LON", segment.getString("dCityCode"));
        assertEquals("PAR", segment.getString("aCityCode"));
    }
}
