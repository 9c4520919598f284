package com.ctrip.ibu.flight.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.router.UrlRouter2;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A flight search deeplink through the app's router (UrlRouter2, SchemeRouter, FlightPluginProvider): the
 * flightsearch strategy looks its city keys up in the POI search and opens the search form with them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightModuleRouterTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/PoiSearch")) return null;
        // One city a key, named from the key and tagged with its search index.
        JSONArray keys = new JSONObject(body).getJSONArray("keys");
        JSONArray results = new JSONArray();
        for (int i = 0; i < keys.length(); i++) {
            JSONObject key = keys.getJSONObject(i);
            results.put(new JSONObject().put("cityCode", key.getString("city"))
                    .put("cityName", key.getString("city") + " City").put("dataType", 3)
                    .put("searchIndex", key.getInt("searchIndex")).put("isDomestic", 0));
        }
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("results", results).toString();
    });

    @Test
    public void searchDeeplinkOpensTheFormWithItsCities() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        UrlRouter2.newBuilder(page).setPage("trainpalglobal://flightsearch?dct=BKK&act=SIN&ft=d&rdd=10&rad=15").launch();
        Intent opened = null;
        for (int i = 0; i < 150 && opened == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            opened = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the deeplink opened nothing", opened);
        assertEquals(FlightMainPageActivity.class.getName(), opened.getComponent().getClassName());

        FlightMainPageActivity form = Robolectric.buildActivity(FlightMainPageActivity.class, opened).setup().get();
        FoundationContextHolder.correctCurrentActivity(form);
        for (int i = 0; i < 100 && form.findViewById(R.id.tv_flight_main_dep_city_code) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("BKK City", ((TextView) form.findViewById(R.id.tv_flight_main_dep_city_code)).getText().toString());
        assertEquals("SIN City", ((TextView) form.findViewById(R.id.tv_flight_main_ret_city_code)).getText().toString());
    }
}
