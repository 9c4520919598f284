/*
 * Drives a tripUIKit getCMTData call through the IBUCMPC plugin with the page set to home, and
 * checks both ends. The stub answers any request, stores the request body under its lower-cased
 * path and makes a card whose id is cmt- plus the body's page. The test waits for the plugin
 * callback, then checks the body sent to the card service and the card returned in the answer.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2;

import static org.junit.Assert.assertEquals;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Marketing cards: a hybrid page asks the "tripUIKit" module (plugin IBUCMPC, callAsync) for its card data;
 * the request goes to the card service with the page's name and the service's card comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CMTV2HandlerTest {
    /**
     * Keyed by lower-cased path, so a later body for the same path replaces an earlier one.
     */
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Every request body is parsed as JSON and must carry a page field, or getString throws.
        JSONObject req = new JSONObject(body);
        bodies.put(path.toLowerCase(), req);
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("cmtId", "cmt-" + req.getString("page")).put("title", "Trip tasks").toString();
    });

    @Test
    public void cardDataIsFetchedForThePage() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("page", "home");
        WritableNativeMap call = new WritableNativeMap();
        call.putString("module", "tripUIKit");
        call.putString("method", "getCMTData");
        call.putMap("params", params);
        List<Object[]> answers = new ArrayList<>();
        // The outer map names the module and method, and nests the call's own params, in the form
        // callAsync is given here.
        CRNPluginManager.get().invokeCallback(page, "IBUCMPC", "callAsync", call, answers::add, false);
        AppHost.runUntil(() -> !answers.isEmpty(), 200);

        // The page name from the nested params is what reached service 14519's getcmtv2 method.
        assertEquals("home", bodies.get("/restapi/soa2/14519/json/getcmtv2").getString("page"));
        assertEquals(1, answers.size());
        // The card is the answer's second argument; index 0 is not read. Its id, cmt-home, is cmt-
        // plus the page the request carried.
        ReadableMap card = (ReadableMap) answers.get(0)[1];
        assertEquals("cmt-home", card.getString("cmtId"));
        assertEquals("Trip tasks", card.getString("title"));
    }
}
