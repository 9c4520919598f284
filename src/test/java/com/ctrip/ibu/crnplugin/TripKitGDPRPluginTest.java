/*
 * Checks that consent recorded through the GDPR plugin is read back by its check method. A JUnit
 * rule stands up a fake back end whose handler keeps consents in a concurrent map shared with the
 * assertions. The two plugin calls run in order: record must answer before check is sent, because
 * check reads the consent that record stored. Both answers arrive through callbacks that the test
 * polls for.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page records the user's consent (plugin TripKitGDPR, registered at start) through the java API on
 * the app's back end, and its later check reads the consent back.
 */
@RunWith(RobolectricTestRunner.class)
public class TripKitGDPRPluginTest {
    /** The consents the back end keeps: device, country and locale → ticked or not. */
    private final Map<String, Boolean> consents = new ConcurrentHashMap<>();

    /**
     * As a rule the back end is started fresh for each test. Its handler sees every request's path
     * and JSON body.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        // Keys each consent by device id, country code and locale taken from the request, joined
        // by slashes. Record and check therefore have to send the same three values to meet; a
        // missing field becomes an empty part.
        String who = req.getJSONObject("Head").optString("DeviceID") + "/" + req.optString("countryCode") + "/" + req.optString("locale");
        JSONObject answer = new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"));
        if (path.equals("/restapi/soa2/14610/json/record")) {
            // Record stores the checked flag under that key, overwriting any earlier value for the
            // same key.
            consents.put(who, req.getBoolean("checked"));
        } else if (path.equals("/restapi/soa2/14610/json/check")) {
            // A key never recorded reads as false, because only a stored TRUE counts.
            answer.put("hasCheckBox", true).put("checked", Boolean.TRUE.equals(consents.get(who)));
        } else {
            // Paths other than record and check get no answer body from this handler.
            return null;
        }
        return answer.toString();
    });

    @Test
    public void recordedConsentIsReadBack() throws Exception {
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes the test page the foundation's current activity, as the plugin is called outside a
        // real hybrid container.
        FoundationContextHolder.correctCurrentActivity(crnPage);
        WritableNativeMap consent = new WritableNativeMap();
        consent.putString("accessToken", "tok-1");
        consent.putString("pageId", "10650012345");
        consent.putString("content", "I agree to the terms");
        consent.putBoolean("checked", true);
        // Copy-on-write lists are used because the callbacks can land after a back-end round trip
        // while this thread polls them.
        List<Object[]> recorded = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(crnPage, "TripKitGDPR", "record", consent, recorded::add, false);
        // Waiting here keeps the order: sending check before record finished could read back an
        // unticked consent.
        AppHost.waitUntil(() -> !recorded.isEmpty());
        List<Object[]> checked = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(crnPage, "TripKitGDPR", "check", new WritableNativeMap(), checked::add, false);
        AppHost.waitUntil(() -> !checked.isEmpty());

        // The failure message lists the back-end paths that were hit, to show which requests were
        // made.
        assertEquals(backEnd.paths.toString(), 1, recorded.size());
        assertTrue(((ReadableMap) recorded.get(0)[1]).getBoolean("isSuccess"));
        // A single stored key shows record and check resolved to the same device, country and
        // locale.
        assertEquals(1, consents.size());
        ReadableMap check = (ReadableMap) checked.get(0)[1];
        assertTrue(check.getBoolean("isSuccess"));
        assertTrue(check.getBoolean("hasCheckBox"));
        assertTrue(check.getBoolean("checked"));
    }
}
