/*
 * Two checks of the flight search form, opened by AppHost.openFlightForm against a city-lookup
 * back end. The first sets a round trip through the form's view model, as the city picker and
 * calendar results would. It then clears earlier started intents, clicks search and parses the CRN
 * list page's searchParams from the started intent. The second lays the form out at a phone-sized
 * configuration and compares the window positions of its controls. The @After step clears the
 * stored-search map so that the saved trip does not reach later tests.
 */
package com.ctrip.ibu.flight.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.business.model.FlightPoiModel;
import com.ctrip.ibu.flight.module.calendar.view.FlightCalendarActivity;
import com.ctrip.ibu.flight.module.main.viewmodel.FlightORViewModel;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The form's search button opens the flight list page with the form's cities and date in its search params. */
@RunWith(RobolectricTestRunner.class)
public class FlightOWayRTripFragmentTest {
    /**
     * Answers the form's city lookups.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> AppHost.flightCities(body));

    @After
    public void forgetStoredSearch() throws Exception {
        // The search is stored (as the page does before it opens the list); the store's instances
        // are kept in a static map that outlives this test's application, so a later test would
        // read this trip.
        Field stores = SesistentFactory.class.getDeclaredField("sSesistentMap");
        // setAccessible lets the static field be written whatever its declared access; setting it
        // to null drops every cached store at once.
        stores.setAccessible(true);
        stores.set(null, null);
    }

    /**
     * Builds a place model that holds only a city with the given code and name.
     */
    private static FlightPoiModel city(String code, String name) {
        FlightPoiModel poi = new FlightPoiModel();
        poi.setFlightCity(new FlightCity(code, name, 1));
        return poi;
    }

    @Test
    public void searchOpensTheListPageWithTheFormsTrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A round trip's form; the cities and the days as the picker's and the calendar's results give them to it.
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN&ft=d");
        FlightORViewModel trip = new ViewModelProvider(form).get(FlightORViewModel.class);
        // true sets the departure and false the arrival, as the segment assertions show; LON to
        // PAR replaces the URL's BKK to SIN route.
        trip.onSelectCityResult(city("LON", "London"), true, 1);
        trip.onSelectCityResult(city("PAR", "Paris"), false, 1);
        // Both dates are taken at start of day, and the return comes 5 days after departure.
        DateTime depDate = DateTime.now().plusDays(30).withTimeAtStartOfDay();
        DateTime retDate = depDate.plusDays(5);
        trip.onSelectDateResult(new FlightCalendarActivity.AllSelectDate(null, depDate, retDate, 0));
        ShadowLooper.idleMainLooper();
        // Drains the intents already started on the application, so the next one read comes from
        // the search.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        form.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(form).getNextStartedActivity();
        // The start may be recorded on the form's shadow or on the application's, so both are
        // tried.
        if (opened == null) opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("search opened nothing", opened);
        // The CRN list page, given the trip in its searchParams.
        assertTrue(opened.getComponent().getClassName().endsWith("IBUCRNBaseActivity"));
        // The list page's address arrives in the ComponentName extra as a URI whose query carries
        // the searchParams JSON.
        Uri page = Uri.parse(String.valueOf(opened.getExtras().get("ComponentName")));
        assertTrue(page.toString(), page.getPath().startsWith("/rn_xtaro_flight_shopping/"));
        JSONObject search = new JSONObject(page.getQueryParameter("searchParams")).getJSONObject("searchInfo");
        assertEquals("RT", search.getString("tripType"));
        JSONArray segments = search.getJSONArray("segments");
        // A round trip gives two segments; the second reverses the first and carries the return
        // date.
        assertEquals(2, segments.length());
        JSONObject out = segments.getJSONObject(0);
        JSONObject back = segments.getJSONObject(1);
        assertEquals("LON", out.getString("dCityCode"));
        assertEquals("PAR", out.getString("aCityCode"));
        assertEquals(depDate.toString("yyyy-MM-dd"), out.getString("dDate"));
        assertEquals("PAR", back.getString("dCityCode"));
        assertEquals("LON", back.getString("aCityCode"));
        assertEquals(retDate.toString("yyyy-MM-dd"), back.getString("dDate"));
    }

    /** On a phone's screen the form's controls stand below the toolbar and tabs, each with a word, none on another, within the scrolled page. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void formFitsAPhone() throws Exception {
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN");
        // Lays out the whole window, so getLocationInWindow gives real positions.
        View decor = form.getWindow().getDecorView();
        AppHost.layOutOnPhone(decor);
        View page = form.findViewById(R.id.scroll_view);
        assertTrue("the page has no height", page.getHeight() > 0);
        // The scrolled page's container, which every control must lie inside.
        Rect content = bounds(form.findViewById(R.id.csl_container));
        Rect toolbar = bounds(form.findViewById(R.id.flight_tool_bar));
        Rect tabs = bounds(form.findViewById(R.id.tab_layout));
        assertTrue("tabs under the toolbar", tabs.top >= toolbar.bottom);
        int[] ids = {R.id.tv_flight_main_dep_city_code, R.id.tv_flight_main_ret_city_code, R.id.tv_flight_main_dep_time,
                R.id.tv_flight_search_flight_class, R.id.ll_flight_main_passenger, R.id.btn_search};
        Rect[] rects = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View control = form.findViewById(ids[i]);
            rects[i] = bounds(control);
            // Each control needs a nonzero size, a top at or below the tabs' bottom, a place
            // inside the container and no overlap with any earlier control, so each pair is
            // compared once: the 6 controls make 15 pairs.
            assertTrue(control + " has no size", rects[i].width() > 0 && rects[i].height() > 0);
            assertTrue(control + " above the tabs", rects[i].top >= tabs.bottom);
            assertTrue(control + " out of the scrolled page", content.contains(rects[i]));
            for (int j = 0; j < i; j++) assertFalse(control + " lies on another", Rect.intersects(rects[i], rects[j]));
        }
        // No locale is given in the qualifiers, so the default English label is expected.
        assertEquals("Search", ((TextView) form.findViewById(R.id.btn_search)).getText().toString());
    }

    /**
     * A view's window-relative rectangle, built from its location in the window and its size.
     */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
