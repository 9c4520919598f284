package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A ticket change as the order page (hybrid) starts it through its Jump plugin (jumpToHighExchange): the
 * date page takes a new outward date and searches the change list with the back end; a tap on a journey
 * opens the change booking page, which asks for that journey's details. A self exchange (jumpToSelfExchange)
 * opens its own date page with the order's journey.
 */
@RunWith(RobolectricTestRunner.class)
public class TPHighChangeTest {
    private final List<JSONObject> searched = new ArrayList<>();
    private final List<JSONObject> detailed = new ArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("/uk/api/v1/search/detail")) detailed.add(new JSONObject(body).getJSONObject("Data"));
        if (!path.endsWith("common/exchange/api/v1/newOrderSearchList")) return null;
        searched.add(new JSONObject(body).getJSONObject("Data"));
        JSONObject journey = new JSONObject().put("ID", "J1").put("Origin", "London Kings Cross").put("Destination", "Edinburgh")
                .put("DepartureDate", "2027-01-15 10:00:00").put("ArrivalDate", "2027-01-15 14:20:00").put("DepartureTime", "10:00")
                .put("ArrivalTime", "14:20").put("Duration", "4h 20m").put("TotalPrice", "54.20").put("IsEnabled", true)
                .put("Tickets", new JSONArray().put(new JSONObject().put("TicketName", "Anytime Single").put("TicketPrice", 54.2).put("FareClass", "STANDARD").put("FareID", "F1").put("FareSrc", "NRS")));
        return AppHost.ok(new JSONObject().put("ListID", "L1").put("OutwardJourneys", new JSONArray().put(journey))).toString();
    });

    @Test
    public void changeDateSearchesChangeList() throws Exception {
        JSONObject journey = new JSONObject().put("Origin", "London Kings Cross").put("Destination", "Edinburgh")
                .put("DepartureDate", "2026-12-20 09:00:00").put("ArrivalDate", "2026-12-20 13:20:00").put("AdultCount", 1).put("TotalPrice", "48.00");
        JSONObject order = new JSONObject().put("ID", 4901).put("OrderType", 1).put("OutwardJourney", journey);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("OrderDetail", order.toString());
        params.putInt("changeType", 2);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToHighExchange", params, a -> { }, false);

        Intent started = AppHost.nextStartedActivity();
        assertEquals(TPHighChangeSelectTimeActivity.class.getName(), started.getComponent().getClassName());
        TPHighChangeSelectTimeActivity dates = Robolectric.buildActivity(TPHighChangeSelectTimeActivity.class, started).setup().get();
        dates.findViewById(R.id.ext_air_hc_selection_outbound_view).findViewById(R.id.content_view).performClick();
        Intent calendar = shadowOf(dates).getNextStartedActivityForResult().intent;
        shadowOf(dates).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("date", "2027-01-15 10:00:00"));
        dates.findViewById(R.id.btn_search).performClick();

        Intent list = AppHost.nextStartedActivity();
        assertEquals(TPHighChangeOutboundActivity.class.getName(), list.getComponent().getClassName());
        TPHighChangeOutboundActivity outbound = Robolectric.buildActivity(TPHighChangeOutboundActivity.class, list).setup().get();
        AppHost.runUntil(() -> !searched.isEmpty(), 100);
        JSONObject sent = searched.get(0);
        assertEquals("2027-01-15 10:00:00", sent.getString("OutwardDepartBy"));
        assertEquals("Out", sent.getString("SelectedJourneyType"));
        assertEquals("GB0001", sent.getString("OriginStationCode"));  // from the station database the start copies
        assertEquals(4901, sent.getJSONObject("OriginOrderInfo").getLong("OrderID"));
        RecyclerView rows = outbound.findViewById(2131233847);
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 50);
        assertEquals(1, rows.getAdapter().getItemCount());

        AppHost.tapRow(rows, 0);
        Intent book = AppHost.nextStartedActivity();
        if (book.getComponent().getClassName().endsWith("CalendarActivity")) book = AppHost.nextStartedActivity();  // the date picker's
        assertEquals(TPHighChangeBookActivity.class.getName(), book.getComponent().getClassName());
        Robolectric.buildActivity(TPHighChangeBookActivity.class, book).setup();
        AppHost.runUntil(() -> !detailed.isEmpty(), 50);
        assertEquals("J1", detailed.get(0).getString("OutwardJourneyID"));
        assertEquals("L1", detailed.get(0).getString("ListID"));
    }

    @Test
    public void selfExchangeShowsOrderJourney() throws Exception {
        JSONObject journey = new JSONObject().put("Origin", "London Euston").put("Destination", "Manchester Piccadilly")
                .put("DepartureDate", "2026-12-21 08:00:00").put("ArrivalDate", "2026-12-21 10:10:00").put("AdultCount", 1);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("OrderDetail", new JSONObject().put("ID", 4902).put("OutwardJourney", journey).toString());
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToSelfExchange", params, a -> { }, false);

        TPChangeSelectTimeActivity dates = AppHost.show(TPChangeSelectTimeActivity.class);
        String route = ((TextView) dates.findViewById(R.id.journey_view).findViewById(R.id.tv_departure_arrival)).getText().toString();
        assertTrue(route, route.contains("London Euston") && route.contains("Manchester Piccadilly"));
    }
}
