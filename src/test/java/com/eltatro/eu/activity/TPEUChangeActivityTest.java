/*
 * Fills in an EU order's change form, taps Send and checks both the request the back end got and
 * that a dialog appeared. The back-end rule records each change/send body's Data object in the
 * asked map, keyed by path, and answers with the same OrderID. The test sets a current Activity,
 * routes with a one-adult order 4713 and shows the page. It then types the form and ticks the
 * checkbox before clicking. The wait needs both the recorded request and a dialog before the
 * assertions read them.
 */
package com.eltatro.eu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltatro.eu.model.local.TPEULocalChangeModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An EU rail order's change request, as its order details page opens it (GOTO_EU_CHANGE): the form is sent to the back end and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class TPEUChangeActivityTest {
    /**
     * The handler writes to this map while the test polls it, so a concurrent map is used.
     */
    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only change/send requests are recorded and answered.
        if (!path.endsWith("/eu/api/v1/change/send")) return null;
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        asked.put(path, data);
        // The answer echoes the request's OrderID. A body without OrderID would make getLong throw
        // inside the handler.
        return AppHost.ok(new JSONObject().put("OrderID", data.getLong("OrderID"))).toString();
    });

    @Test
    public void changeRequestIsSentAndConfirmed() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The order is kept minimal: one adult from Paris Nord to Bruxelles Midi, with ID 4713 and
        // country BE.
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin("Paris Nord");
        outward.setDestination("Bruxelles Midi");
        outward.setDepartureDate("2026-12-20 07:13:00");
        outward.setAdultCount(1);
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(4713L);
        order.setCountryCode("BE");
        order.setOutwardJourney(outward);
        TPEULocalChangeModel model = new TPEULocalChangeModel();
        model.setOrderDetailModel(order);
        TPEURouterHelper.GOTO_EU_CHANGE(model);

        TPEUChangeActivity page = AppHost.show(TPEUChangeActivity.class);
        ((EditText) page.findViewById(R.id.et_email)).setText("ada@example.com");
        ((EditText) page.findViewById(R.id.et_departure_from)).setText("Paris Nord");
        ((EditText) page.findViewById(R.id.et_arrive_at)).setText("Lille Europe");
        ((EditText) page.findViewById(R.id.et_departure_time)).setText("2026-12-21 09:00");
        ((EditText) page.findViewById(R.id.et_content)).setText("Please move to the 21st");
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        // The label check relies on the English "Send" text.
        android.widget.Button sendButton = page.findViewById(R.id.btn_send);
        assertEquals("Send", sendButton.getText().toString());
        sendButton.performClick();

        String send = "/eu/api/v1/change/send";
        // Waits for the request and the dialog together, so neither assertion below runs early.
        AppHost.waitUntil(() -> asked.containsKey(send) && ShadowDialog.getLatestDialog() != null);
        JSONObject sent = asked.get(send);
        assertNotNull("no change request", sent);
        // OrderID must be the order's own ID (4713). Arrive and Remark must carry the et_arrive_at
        // and et_content text.
        assertEquals(4713L, sent.getLong("OrderID"));
        assertEquals("Lille Europe", sent.getString("Arrive"));
        assertEquals("Please move to the 21st", sent.getString("Remark"));
        assertNotNull("no confirmation", ShadowDialog.getLatestDialog());
    }
}
