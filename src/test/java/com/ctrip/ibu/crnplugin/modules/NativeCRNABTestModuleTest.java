/*
 * Checks that the ABTest turbo module hands a hybrid page the experiment group the back end
 * assigned to this client. A back-end rule answers the AB test models request with one result for
 * the experiment code. The test waits until the AB testing manager holds that result, then resumes
 * a React context on a fresh page and gets the module from the CRN provider. It then reads the
 * status and info maps that the callback receives.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hybrid page asks its experiment's group (the "ABTest" turbo module, registered at start): it gets
 * the group the back end gave this client.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNABTestModuleTest {

    /**
     * Any other path gets null. For the models path, the request body is parsed as JSON: an empty
     * clientId gets group "A", any other value gets "C".
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/abtest/getABTestModels")) return null;
        String group = new JSONObject(body).getString("clientId").isEmpty() ? "A" : "C";
        // The result carries the keys expCode, expVersion and state in lower camel case; the
        // module's answer is checked under capitalised keys.
        return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("expCode", "260101_TRN_seat")
                .put("expVersion", group).put("state", true))).toString();
    });

    @Test
    public void pageGetsTheGroupTheBackEndGave() throws Exception {
        // Waits until the manager holds a result model for the code, so the module is only asked
        // once the back end's answer is in place.
        AppHost.runUntil(() -> CtripABTestingManager.getInstance().getABTestResultModelByExpCode("260101_TRN_seat", new HashMap<>(), false) != null, 100);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is made the current activity and the React context is resumed on it before the
        // module is created from that context.
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNABTestModule module = (NativeCRNABTestModule) CRNProvider.getCRNTurboModule("ABTest").getModule(reactContext);

        List<Object[]> answers = new ArrayList<>();
        // The callback stores each call's argument array, so index 0 of the list is the first
        // answer.
        module.getABTestingInfo("260101_TRN_seat", new WritableNativeMap(), answers::add);

        // Argument 0 is the status map, where 0 is expected. Argument 1 is the info map, and its
        // group must be "C", so the request must have carried a non-empty client id.
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ReadableMap info = (ReadableMap) answers.get(0)[1];
        assertEquals("260101_TRN_seat", info.getString("ExpCode"));
        assertEquals("C", info.getString("ExpVersion"));
        assertEquals(true, info.getBoolean("State"));
    }
}
