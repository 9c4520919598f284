package com.ctrip.ibu.flight.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.common.ServerEnvConfig;
import app.router.UrlRouter2;
import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * A flight search deeplink through the app's router (UrlRouter2, SchemeRouter, FlightPluginProvider): the
 * flightsearch strategy looks its city keys up in the POI search and opens the search form with them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightModuleRouterTest {
    private HttpServer server;

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            String answer = "{}";
            if (exchange.getRequestURI().getPath().endsWith("/PoiSearch")) try {
                // One city a key, named from the key and tagged with its search index.
                JSONArray keys = new JSONObject(body).getJSONArray("keys");
                JSONArray results = new JSONArray();
                for (int i = 0; i < keys.length(); i++) {
                    JSONObject key = keys.getJSONObject(i);
                    results.put(new JSONObject().put("cityCode", key.getString("city"))
                            .put("cityName", key.getString("city") + " City").put("dataType", 3)
                            .put("searchIndex", key.getInt("searchIndex")).put("isDomestic", 0));
                }
                answer = new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                        .put("results", results).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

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
