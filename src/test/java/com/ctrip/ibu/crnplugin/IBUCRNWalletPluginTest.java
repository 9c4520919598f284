/*
 * Checks the wallet plugin against a fake back end. A JUnit rule installs an AppHost back end that
 * answers only the wallet-support path and computes support from the request's productLine and
 * modelName. The test makes the ticket page the current activity, calls "getSupportWallet" with a
 * nested "map", and waits with AppHost.runUntil because the answer is not expected synchronously.
 * The reply's second argument is a map of booleans keyed "Samsung", "Google" and "Apple".
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid ticket page asks which wallets can hold its pass (plugin IBUCRNWalletPlugin, registered at start):
 * the Samsung answer comes from the back end for the device and product line, Google's from Play services
 * (not on the host: unsupported), Apple's never.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNWalletPluginTest {

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // The path is compared without regard to case; any other path gets null from this handler.
        if (!path.equalsIgnoreCase("/restapi/soa2/14519/json/isSupportSamsungWallet")) return null;
        JSONObject req = new JSONObject(body);
        // Rail passes are offered on any known device model.
        boolean support = "TRAIN".equals(req.optString("productLine")) && !req.optString("modelName").isEmpty();
        // Ack "Success" goes inside ResponseStatus next to the support flag.
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success")).put("support", support).toString();
    });

    @Test
    public void samsungWalletIsOfferedForRailPasses() throws Exception {
        FragmentActivity ticketPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Makes the ticket page the current activity in FoundationContextHolder before the plugin
        // is called.
        FoundationContextHolder.correctCurrentActivity(ticketPage);
        WritableNativeMap map = new WritableNativeMap();
        map.putString("productLine", "TRAIN");
        map.putString("bizType", "TRAIN");
        map.putArray("brands", new WritableNativeArray());
        WritableNativeMap param = new WritableNativeMap();
        param.putMap("map", map);
        // A CopyOnWriteArrayList is used because answers may be added from another thread while
        // runUntil polls the list.
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(ticketPage, "IBUCRNWalletPlugin", "getSupportWallet", param, answers::add, false);
        // Polls until the first answer arrives, with 100 passed as runUntil's limit.
        AppHost.runUntil(() -> !answers.isEmpty(), 100);

        // The recorded back-end paths are used as the failure message, so a failing assertion
        // shows which requests were made.
        assertEquals(backEnd.paths.toString(), 1, answers.size());
        ReadableMap wallets = (ReadableMap) answers.get(0)[1];
        assertTrue(backEnd.paths.toString(), wallets.getBoolean("Samsung"));
        assertFalse(wallets.getBoolean("Google"));
        assertFalse(wallets.getBoolean("Apple"));
    }
}
