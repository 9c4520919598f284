/*
 * Follows a web page's flight bridge to the native city picker and back. A hybrid deeplink to a
 * page on the fake back end opens TPH5Container, whose web view carries the bridge as a JavaScript
 * interface. The test calls the bridge's openFlightCitySelector by reflection with a callback tag,
 * as page script would. It then builds the picker activity from the intent that call started,
 * types a city and clicks the first search result. Finally it looks for the answer in the URL the
 * web view last loaded. The stub back end builds a reply only for POI search paths.
 */
package com.ctrip.ibu.flight.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.router.UrlRouter2;
import com.ctrip.ibu.flight.module.selectcity.view.FlightSelectCityActivity;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A web page's flight bridge (IBUFlight_a, from the flight plugin provider): its city selector opens the flight city picker, and the picked city goes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class H5FlightPluginV2Test {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.contains("PoiSearch")) return null;
        String key = new JSONObject(body).optString("key");
        // The city is made from the search key: for Madrid it is named Madrid City with code MAD,
        // the key's first three letters in upper case.
        JSONObject city = new JSONObject().put("name", key + " City").put("cityName", key + " City")
                .put("cityCode", key.substring(0, 3).toUpperCase()).put("countryName", "Spain").put("dataType", 3)
                .put("timeZone", 60).put("isDomestic", 0);
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("results", new JSONArray().put(city)).toString();
    });

    @Test
    public void citySelectorAnswersThePage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        // The page URL is encoded so that its own colon and slashes stay inside the url query
        // value of the hybrid link.
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(backEnd.url() + "/flights.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);
        // The next activity the picker starts is read later, so the container is made current
        // first.
        ShadowWebView webView = shadowOf((WebView) container.h5Fragment.mWebView);

        Object plugin = webView.getJavascriptInterface(H5FlightPluginV2.TAG);
        assertNotNull("flight bridge not on the page", plugin);
        // The bridge is held only as an Object, so its method is found by name and invoked with a
        // JSON string argument, the way script passes it.
        plugin.getClass().getMethod("openFlightCitySelector", String.class).invoke(plugin,
                new JSONObject().put("callback_tagname", "city_7").put("isDepart", false).toString());
        Intent opened = AppHost.nextStartedActivity();
        assertNotNull("no city picker", opened);
        assertEquals(FlightSelectCityActivity.class.getName(), opened.getComponent().getClassName());
        // Resolving the intent against the package manager shows the picker is declared in the
        // manifest, not merely named in the intent.
        assertNotNull("picker not in the manifest", opened.resolveActivityInfo(container.getPackageManager(), 0));

        FlightSelectCityActivity picker = Robolectric.buildActivity(FlightSelectCityActivity.class, opened).setup().get();
        FoundationContextHolder.correctCurrentActivity(picker);
        ((EditText) picker.findViewById(R.id.et_flight_search_depart_city_input)).setText("Madrid");
        RecyclerView results = picker.findViewById(R.id.rv_flight_hot_city_search_result);
        // Waits, up to the limit of 150 given to runUntil, for the typed search to fill the
        // results list through the stub.
        AppHost.runUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0, 150);
        // Lays the list out so the first row has a view holder to click.
        AppHost.layOut(results);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // The picked city returns as a loaded URL that names the callback tag, so the wait ends
        // once city_7 appears in it.
        AppHost.runUntil(() -> String.valueOf(webView.getLastLoadedUrl()).contains("city_7"), 20);
        String js = webView.getLastLoadedUrl();
        // Checks the tag, the city name and the code the stub derived from the key.
        assertTrue(js, js.contains("city_7") && js.contains("Madrid City") && js.contains("MAD"));
    }
}
