/*
 * Stores one search through the IBUHistoryStorage plugin, called via CRNPluginManager, against a
 * fake back end installed as a JUnit rule, and then fetches it back by index range. The back-end
 * stub records each request body under its lower-cased path, and the test polls that map until the
 * search-record request appears. The work finishes asynchronously, so the test polls with short
 * sleeps and looper drains instead of one drain. The first answer comes from the store call and
 * the second from the range fetch. The fetched entry must carry the same deeplink and extra info
 * that were stored.
 */
package com.ctrip.ibu.crnplugin.search.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A hybrid page stores a search (plugin IBUHistoryStorage, registered at start): it is kept in the
 * local store, sent through the ibu network client (IbuNetworkClient) to the search-record service,
 * and a later range fetch gives it back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNSearchHistoryPluginTest {
    /**
     * A concurrent map, because the stub may write it from the thread that serves a request while
     * the test thread polls it.
     */
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        // The gateway takes the method name in any case.
        bodies.put(path.toLowerCase(), req);
        // The record is accepted when it names a page and a link.
        boolean ok = req.has("pageId") && req.optString("url").length() > 0;
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", ok ? "Success" : "Failure"))
                .put("responseCode", ok ? 0 : 1).toString();
    });

    @Test
    public void storedSearchIsSentAndFetchedBack() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap extra = new WritableNativeMap();
        extra.putString("from", "SHA");
        WritableNativeMap store = new WritableNativeMap();
        store.putString("pageId", "10320662412");
        store.putInt("bizType", 1);
        store.putString("deeplink", "ctripglobal://flight/list?dcity=SHA&acity=LON");
        store.putMap("extraInfo", extra);
        CRNPluginManager.get().invokeCallback(page, "IBUHistoryStorage", "storeHistory", store, answers::add, false);

        String path = "/restapi/soa2/18768/json/getusersearchrecord";
        // Up to 200 rounds of a 25 ms sleep plus a drain, about five seconds, before the assertion
        // below reports the paths that did arrive.
        for (int i = 0; i < 200 && !bodies.containsKey(path); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        JSONObject sent = bodies.get(path);
        assertNotNull("no search record reached the back end: " + bodies.keySet(), sent);
        // The page's deeplink field reaches the service under the name url.
        assertEquals("ctripglobal://flight/list?dcity=SHA&acity=LON", sent.getString("url"));
        assertEquals(1, sent.getInt("bizType"));
        assertEquals("{\"from\":\"SHA\"}", sent.getString("extraInfo"));
        // By the time its upload is seen, the store call has answered exactly once.
        assertEquals(1, answers.size());

        WritableNativeMap range = new WritableNativeMap();
        range.putInt("startIndex", 0);
        range.putInt("endIndex", 10);
        // Same list as before, so the fetch's answer becomes element 1.
        CRNPluginManager.get().invokeCallback(page, "IBUHistoryStorage", "fetchHistoryWithRange", range, answers::add, false);
        for (int i = 0; i < 200 && answers.size() < 2; i++) {
            Thread.sleep(25);
            // Here each round also advances the looper by 50 ms, so delayed posts on the fetch
            // path get to run as well.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, answers.size());
        // The fetch answer's second element holds the entries under result; the range 0 to 10
        // covers the single stored search.
        ReadableArray result = ((ReadableMap) answers.get(1)[1]).getArray("result");
        assertEquals(1, result.size());
        assertEquals("ctripglobal://flight/list?dcity=SHA&acity=LON", result.getMap(0).getString("deeplink"));
        // extraInfo comes back to the page as a map again, with from still SHA.
        assertEquals("SHA", result.getMap(0).getMap("extraInfo").getString("from"));
    }
}
