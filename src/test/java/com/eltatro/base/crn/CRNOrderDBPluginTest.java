/*
 * Stores a JSON order through the OrderDB plugin and reads it back by its numeric ID, then checks
 * that a non-numeric ID gets a single failure answer. The helper expects the plugin to answer
 * before invokeCallback returns, because it neither waits nor idles a looper.
 */
package com.eltatro.base.crn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A hybrid order page keeps an order in the app's order store (plugin OrderDB, registered at the start) and reads it back. */
@RunWith(RobolectricTestRunner.class)
public class CRNOrderDBPluginTest {

    /**
     * Sends one string parameter and asserts exactly one answer with status 0. It returns the
     * second element without a length check, so it only suits methods whose answer carries a
     * payload.
     */
    private static ReadableMap call(Activity page, String method, String key, String value) {
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString(key, value);
        CRNPluginManager.get().invokeCallback(page, "OrderDB", method, params, answers::add, false);
        assertEquals(method, 1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        return (ReadableMap) answers.get(0)[1];
    }

    @Test
    public void keptOrderIsReadBackByItsId() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The order's ID 4711 is the key the store files it under; CtripOrderID and OrderState are
        // read back below to check that the whole document was kept.
        String order = new JSONObject().put("ID", 4711).put("CtripOrderID", 90004711L).put("Email", "a@mail.test")
                .put("OrderState", "Ticketed").toString();
        // Insert answers the stored ID as the string "4711", even though the order's ID was a JSON
        // number.
        assertEquals("4711", call(page, "insertUkOrderDetail", "OrderDetail", order).getString("result"));

        // OrderID is passed as a string, and OrderDetail comes back as JSON text that has to be
        // parsed again.
        JSONObject read = new JSONObject(call(page, "getUKOrderDetail", "OrderID", "4711").getString("OrderDetail"));
        assertEquals(90004711L, read.getLong("CtripOrderID"));
        assertEquals("Ticketed", read.getString("OrderState"));
        // An unknown ID still answers status 0, with an empty OrderDetail.
        assertEquals("", call(page, "getUKOrderDetail", "OrderID", "4712").getString("OrderDetail"));
    }

    @Test
    public void orderIdThatIsNotANumberGetsOneFailureAnswer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("OrderID", "A-4711");
        CRNPluginManager.get().invokeCallback(page, "OrderDB", "getUKOrderDetail", params, answers::add, false);
        assertEquals(1, answers.size());
        // "A-4711" cannot be read as a number, so the status is -1 and there is still exactly one
        // answer.
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
    }
}
