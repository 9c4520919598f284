/*
 * Walks the search form's departure picker end to end against a stub POI search. The backEnd rule
 * records every typed keyword and trip type it is sent, and answers each with one made-up city.
 * City keys from the form's opening link go to AppHost.flightCities instead. Both tests open the
 * form for a BKK to SIN link, click the departure field and build the picker from the started
 * intent. The first test types a keyword, taps the first result and feeds the picker's result back
 * to the form; the second only checks the trip type sent with the search.
 */
package com.ctrip.ibu.flight.module.selectcity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The search form's departure field opens the city picker; a typed keyword goes to the POI search, whose
 * answer lists the city; the tapped city comes back to the form and shows as its departure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FlightSelectCityActivityTest {
    /**
     * Keywords the stub saw, in order. JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<String> keywords = new ArrayList<>();
    /**
     * The trip type sent with each keyword search, in the same order as keywords.
     */
    private final List<String> tripTypes = new ArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only POI search requests are answered by this handler.
        if (!path.contains("PoiSearch")) return null;
        // The search link's city keys (the form's opening), else a typed keyword.
        String cities = AppHost.flightCities(body);
        // These requests are answered before anything is recorded, so the form's opening never
        // adds to keywords.
        if (cities != null) return cities;
        // One city whose code and name are made from the keyword.
        String key = new JSONObject(body).optString("key");
        keywords.add(key);
        tripTypes.add(new JSONObject(body).optString("tripType"));
        // The code is the first three letters upper-cased, so Bangkok gives BAN. A keyword shorter
        // than three letters is used whole, so Ko gives KO.
        String code = key.substring(0, Math.min(3, key.length())).toUpperCase();
        // The name is the keyword plus City, so Bangkok comes back as Bangkok City, the text the
        // first test expects on the form.
        JSONObject city = new JSONObject().put("name", key + " City").put("cityName", key + " City")
                .put("cityCode", code).put("countryName", "Thailand").put("dataType", 3)
                .put("timeZone", 420).put("isDomestic", 0);
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("results", new JSONArray().put(city)).toString();
    });

    /**
     * Sleeps 20 ms of real time, then runs the main looper's work for 20 ms of looper time. The
     * search loops call this up to 150 times.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void pickedCityGoesBackToTheForm() throws Exception {
        // The link's BKK and SIN keys reach the stub as a city-key request and are answered by
        // flightCities.
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN");
        form.findViewById(R.id.rl_flight_main_dep_layout).performClick();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertNotNull("the departure field opened nothing", opened);
        assertEquals(FlightSelectCityActivity.class.getName(), opened.getComponent().getClassName());
        // The departure field opens the picker with the depart flag set to true.
        assertTrue(opened.getBooleanExtra("KeyFlightIsDepart", false));

        FlightSelectCityActivity picker = Robolectric.buildActivity(FlightSelectCityActivity.class, opened).setup().get();
        // The picker becomes the current activity before it sends its searches.
        FoundationContextHolder.correctCurrentActivity(picker);
        EditText input = picker.findViewById(R.id.et_flight_search_depart_city_input);
        // On a phone's screen the search field stands in the bar at the top, the results below it.
        View decor = picker.getWindow().getDecorView();
        // The class's Config qualifiers give this layout a 360 by 720 dp screen.
        AppHost.layOutOnPhone(decor);
        int[] field = new int[2];
        input.getLocationInWindow(field);
        int[] content = new int[2];
        picker.findViewById(R.id.fl_flight_select_city_hot_city_layout).getLocationInWindow(content);
        // The field's bottom edge must sit at or above the top of the hot-city area. A positive
        // width is required too, so a field that was never laid out fails.
        assertTrue("the search field is not at the top", input.getWidth() > 0 && field[1] + input.getHeight() <= content[1]);
        // Setting the text is the only trigger for the search; no button is pressed.
        input.setText("Bangkok");
        RecyclerView results = picker.findViewById(R.id.rv_flight_hot_city_search_result);
        // The loop ends as soon as the adapter has any item, or after 150 rounds.
        for (int i = 0; i < 150 && (results.getAdapter() == null || results.getAdapter().getItemCount() == 0); i++) idle();
        // The whole word reached the stub in exactly one search.
        assertEquals(List.of("Bangkok"), keywords);
        assertTrue(results.isShown());
        AppHost.layOut(results);
        // Position 0 holds the stub's only city.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());

        // The picker's result code and intent are handed to the form through the form's shadow, so
        // the form reacts as if the picker had returned.
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        TextView dep = form.findViewById(R.id.tv_flight_main_dep_city_code);
        // The city the server made from the keyword.
        assertEquals("Bangkok City", dep.getText().toString());
    }

    @Test
    public void keywordSearchCarriesTheTripTypeThePickerWasOpenedWith() throws Exception {
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN");
        form.findViewById(R.id.rl_flight_main_dep_layout).performClick();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertNotNull("the departure field opened nothing", opened);
        // The round-trip form's picker: its searches ask for round-trip places.
        opened.putExtra(FlightSelectCityActivity.KEY_FLIGHT_TYPE, 1);

        FlightSelectCityActivity picker = Robolectric.buildActivity(FlightSelectCityActivity.class, opened).setup().get();
        FoundationContextHolder.correctCurrentActivity(picker);
        AppHost.layOutOnPhone(picker.getWindow().getDecorView());
        EditText input = picker.findViewById(R.id.et_flight_search_depart_city_input);
        input.setText("Bangkok");
        RecyclerView results = picker.findViewById(R.id.rv_flight_hot_city_search_result);
        for (int i = 0; i < 150 && (results.getAdapter() == null || results.getAdapter().getItemCount() == 0); i++) idle();
        assertEquals(List.of("Bangkok"), keywords);
        // The searched trip type reaches the server as RT, not as the number put in the intent.
        assertEquals(List.of("RT"), tripTypes);
    }
}
