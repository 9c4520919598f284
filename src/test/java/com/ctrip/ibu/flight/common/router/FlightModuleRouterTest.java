package com.ctrip.ibu.flight.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A flight search deeplink through the app's router (UrlRouter2, SchemeRouter, FlightPluginProvider): the
 * flightsearch strategy looks its city keys up in the POI search and opens the search form with them, its
 * date fields and search button.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightModuleRouterTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> path.endsWith("/PoiSearch") ? AppHost.flightCities(body) : null);

    @Test
    public void searchDeeplinkOpensTheFormWithItsCities() throws Exception {
        FlightMainPageActivity form = AppHost.openFlightForm("dct=BKK&act=SIN&ft=d&rdd=10&rad=15");
        assertEquals("BKK City", ((TextView) form.findViewById(R.id.tv_flight_main_dep_city_code)).getText().toString());
        assertEquals("SIN City", ((TextView) form.findViewById(R.id.tv_flight_main_ret_city_code)).getText().toString());
        assertFalse(((TextView) form.findViewById(R.id.tv_flight_main_dep_time)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_search).getVisibility());
    }
}
