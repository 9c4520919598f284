/*
 * Drives an order-booking call through the hybrid plugin bridge and checks the attribution report
 * that reaches a stubbed back end. The AppHost back-end rule passes each request's path and body
 * to a lambda. That lambda parses the bodies sent to the attribution path into a shared list and
 * answers them with a success status. The test waits until the list fills, then checks the single
 * report's fields.
 */
package com.ctrip.ibu.framework.common.market;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Marketing attribution: an order booked on a hybrid page (plugin IBUCRNUpLoadOrderInfoPlugin, registered
 * at start) is reported to the back end with its id, business line and stage.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppOrderAttrManagerTest {
    /**
     * Copy-on-write because the back-end stub adds reports on the request's thread while the test
     * thread polls and reads the list.
     */
    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Requests to any other path are not recorded.
        if (!path.endsWith("/18768/json/reportoffsiteorderattribution")) return null;
        reports.add(new JSONObject(body));
        return "{\"ResponseStatus\":{\"Ack\":\"Success\"}}";
    });

    @Test
    public void bookedOrderIsReported() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeMap order = new WritableNativeMap();
        // The id goes in as a double, as a script number would, and the report must carry it back
        // as the long 1288000123.
        order.putDouble("order_id", 1288000123d);
        order.putString("module", "train");
        CRNPluginManager.get().invokeCallback(page, "IBUCRNUpLoadOrderInfoPlugin", "uploadTidInAidInSidInBook", order, args -> { }, false);
        AppHost.waitUntil(() -> !reports.isEmpty());

        // The recorded paths are the failure message, so a miss shows which endpoints were called
        // instead.
        assertEquals(backEnd.paths.toString(), 1, reports.size());
        JSONObject report = reports.get(0);
        assertEquals(1288000123L, report.getLong("orderId"));
        assertEquals("train", report.getString("orderType"));
        assertEquals("order_created", report.getString("orderStage"));
    }
}
