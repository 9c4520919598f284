/*
 * Posts a page's request through the TPHttpFT plugin to a local test server and checks what the
 * server received and what the page was answered. The server handler records the method and
 * Content-Type of each request into headers, which the tests read afterwards. A malformed header
 * parameter must end in one failure answer with no request reaching the server.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page's request through the app (plugin TPHttpFT): the page's JSON body is posted to the
 * server, and the server's answer comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNTPHttpFTPluginTest {
    /**
     * Filled on the server's handler thread and read on the test thread, so it is a
     * CopyOnWriteArrayList; each entry reads "METHOD Content-Type".
     */
    private final List<String> headers = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.server("/uk/api/v1/Order/echo", exchange -> {
        headers.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type"));
        JSONObject body;
        try {
            body = new JSONObject(AppHost.read(exchange.getRequestBody()));
            body = new JSONObject().put("OrderID", body.getInt("OrderID")).put("State", "Ticketed-" + body.getInt("OrderID"));
        } catch (Exception e) {
            // A body that cannot be parsed still gets an answer, an empty JSON object, so the
            // server never leaves the request hanging.
            body = new JSONObject();
        }
        AppHost.send(exchange, "application/json", body.toString().getBytes("UTF-8"));
    });

    @Test
    public void pageRequestReachesServerAndAnswerComesBack() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", backEnd.url() + "/uk/api/v1/Order/echo");
        params.putString("method", "POST");
        params.putString("body", "{\"OrderID\":4711}");
        CRNPluginManager.get().invokeCallback(page, "TPHttpFT", "httpRequest", params, answers::add, false);
        AppHost.waitUntil(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        // startsWith allows parameters after the media type, such as a charset.
        assertTrue(headers.get(0), headers.get(0).startsWith("POST application/json"));
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        String response = ((ReadableMap) answers.get(0)[1]).getString("response");
        assertTrue(response, response.contains("Ticketed-4711"));
    }

    @Test
    public void malformedHeaderGetsOneFailureAnswer() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", backEnd.url() + "/uk/api/v1/Order/echo");
        params.putString("method", "POST");
        params.putString("body", "{\"OrderID\":4711}");
        // "not json" cannot be parsed as a header object.
        params.putString("header", "not json");
        CRNPluginManager.get().invokeCallback(page, "TPHttpFT", "httpRequest", params, answers::add, false);
        AppHost.waitUntil(() -> !answers.isEmpty());

        assertEquals(1, answers.size());
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // No recorded request means the plugin failed before sending anything.
        assertTrue(headers.toString(), headers.isEmpty());
    }
}
