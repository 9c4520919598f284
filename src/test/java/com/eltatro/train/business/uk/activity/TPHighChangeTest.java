/*
 * Drives the UK ticket change pages in Robolectric against one fake back end. The flows start from
 * the Jump plugin's jumpToHighExchange, jumpToSelfExchange and jumpToChangeOutward calls and run
 * through their date pages, change lists and return lists. The back-end rule records the Data of
 * each search and detail request, and the opened payload of each exchange order, in three lists
 * that the tests read afterwards. Every search path is answered with the same outward journey J1,
 * and its return trains are chosen by the returnTrains and noReturnTrains fields. Tests set these
 * fields before the search they are meant to affect. The helpers changeList and selfExchangeList
 * start a flow and pick dates through pickDate, and the two return-list helpers build on them by
 * tapping row 0.
 */
package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.model.event.TPXProductEvent;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.material.tabs.TabLayout;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.greenrobot.eventbus.EventBus;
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
 * opens the change booking page, which asks for that journey's details and whose ticket type row opens the
 * delivery choice; a return order's change list goes on to the return list. A self exchange
 * (jumpToSelfExchange) opens its own date page with the order's journey, whose search opens its change list.
 */
@RunWith(RobolectricTestRunner.class)
public class TPHighChangeTest {
    /**
     * Data of each change search request in arrival order. Index 0 is a test's first search, and
     * later entries come from further searches on the same flow.
     */
    private final List<JSONObject> searched = new ArrayList<>();
    /**
     * Data of each journey details request made by the change booking page.
     */
    private final List<JSONObject> detailed = new ArrayList<>();
    /**
     * The opened payload of each exchange order creation request.
     */
    private final List<JSONObject> ordered = new ArrayList<>();
    /** The search answer's return trains: the outward journey again (J2) unless the test sets them, none if noReturnTrains. */
    private volatile JSONArray returnTrains;
    /**
     * When true, search answers leave out InwardJourneys entirely. It is volatile so that a value
     * the test sets is seen by the handler whichever thread runs it.
     */
    private volatile boolean noReturnTrains;

    /**
     * Holds the key that the back-end rule below uses to open sealed order bodies.
     */
    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Detail requests are only recorded here. Their path matches none of the search paths
        // checked below, so they still get null.
        if (path.endsWith("/uk/api/v1/search/detail")) detailed.add(new JSONObject(body).getJSONObject("Data"));
        // The exchange order comes sealed with the back end's key (CoreUtil.getSecurityEncodeInfo): open it.
        if (path.endsWith("/createExchangeOrder")) ordered.add(key.open(new JSONObject(body).getJSONObject("Encoded")));
        // Only the three search paths get an answer. Every other path gets null, including the
        // detail and order paths recorded above.
        if (!path.endsWith("newOrderSearchList") && !path.endsWith("exchange/api/v1/searchlist") && !path.endsWith("exchange/api/v1/search")) return null;
        searched.add(new JSONObject(body).getJSONObject("Data"));
        // The single outward journey in every search answer, J1, with one STANDARD fare F1.
        JSONObject journey = new JSONObject().put("ID", "J1").put("Origin", "London Kings Cross").put("Destination", "Edinburgh").put("OriginCode", "KGX").put("DestinationCode", "EDB")
                .put("DepartureDate", "2027-01-15 10:00:00").put("ArrivalDate", "2027-01-15 14:20:00").put("DepartureTime", "10:00")
                .put("ArrivalTime", "14:20").put("Duration", "4h 20m").put("TotalPrice", "54.20").put("IsEnabled", true)
                .put("Tickets", new JSONArray().put(new JSONObject().put("TicketName", "Anytime Single").put("TicketPrice", 54.2).put("FareClass", "STANDARD").put("FareID", "F1").put("FareSrc", "NRS").put("ValidityCode", "V1")));
        // L1 is the list ID that the booking page must send back with its detail request.
        JSONObject data = new JSONObject().put("ListID", "L1").put("OutwardJourneys", new JSONArray().put(journey));
        // Return trains come from one of three sources. With noReturnTrains set there are none.
        // Otherwise the test's returnTrains are used, or failing that a copy of J1 renamed J2. The
        // copy goes through toString so that renaming it leaves J1 unchanged.
        if (!noReturnTrains) data.put("InwardJourneys", returnTrains != null ? returnTrains : new JSONArray().put(new JSONObject(journey.toString()).put("ID", "J2")));
        JSONObject answer = AppHost.ok(data);
        answer.getJSONObject("ResponseStatus").put("Timestamp", "" + System.currentTimeMillis());  // the self exchange times its choice
        return answer.toString();
    });

    @Test
    public void changeDateSearchesChangeList() throws Exception {
        // An order with only an outward journey, started with changeType 2. The helper returns the
        // change list once it has at least one row.
        RecyclerView rows = changeList(new JSONObject().put("ID", 4901).put("OrderType", 1).put("OutwardJourney", journey("London Kings Cross", "Edinburgh")), 2);
        JSONObject sent = searched.get(0);
        // The search carries the date picked through the calendar result, not the order journey's
        // own date.
        assertEquals("2027-01-15 10:00:00", sent.getString("OutwardDepartBy"));
        assertEquals("Out", sent.getString("SelectedJourneyType"));
        assertEquals("GB0001", sent.getString("OriginStationCode"));  // from the station database the start copies
        // The original order's ID travels inside OriginOrderInfo.
        assertEquals(4901, sent.getJSONObject("OriginOrderInfo").getLong("OrderID"));
        // One row, for the one outward journey J1 in the answer.
        assertEquals(1, rows.getAdapter().getItemCount());

        AppHost.tapRow(rows, 0);
        Intent book = AppHost.nextStartedActivity();
        // The row tap may first start a calendar page; if it does, the booking page is the next
        // intent in the queue.
        if (book.getComponent().getClassName().endsWith("CalendarActivity")) book = AppHost.nextStartedActivity();  // the date picker's
        assertEquals(TPHighChangeBookActivity.class.getName(), book.getComponent().getClassName());
        // Built from the started intent, so the page sees only the journey and list it was handed.
        TPHighChangeBookActivity bookPage = Robolectric.buildActivity(TPHighChangeBookActivity.class, book).setup().get();
        // Waits, with 50 as the limit, for the page's detail request. That request must name the
        // tapped J1 and the answer's list L1.
        AppHost.runUntil(() -> !detailed.isEmpty(), 50);
        assertEquals("J1", detailed.get(0).getString("OutwardJourneyID"));
        assertEquals("L1", detailed.get(0).getString("ListID"));

        // Signed in from the page's x-product prompt, the sign-in helper's event ticks the x-product.
        EventBus.getDefault().post(new TPXProductEvent("event_book_xproduct_login"));
        // The event alone must tick the x-product checkbox, with no click on it.
        assertTrue(((CheckBox) bookPage.findViewById(R.id.productView).findViewById(R.id.cb_select)).isChecked());

        bookPage.findViewById(R.id.advance_layout).performClick();  // the ticket type row opens the delivery choice
        // The delivery choice is started for a result, so its intent is read from the booking
        // page's shadow.
        Intent choose = shadowOf(bookPage).getNextStartedActivityForResult().intent;
        TabLayout tabs = Robolectric.buildActivity(TPHighChangeDeliveryChooseActivity.class, choose).setup().get().findViewById(R.id.high_change_tab);
        // The delivery choice page offers two tabs.
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void returnChangeGoesOnToReturnList() throws Exception {
        // One row, for the default return train J2 in the search answer.
        RecyclerView rows = returnChangeReturnList().findViewById(R.id.lv_train_list);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void laterReturnTrainsAnswerWithoutReturnTrainsShowsTheEmptyState() throws Exception {
        TPHighChangeInboundActivity page = returnChangeReturnList();
        RecyclerView rows = page.findViewById(R.id.lv_train_list);
        // Set only after the return list has loaded, so the first answer still held J2 and only
        // the next answer drops InwardJourneys.
        noReturnTrains = true;  // the later trains' search finds no return trains
        // Without a layout pass, findViewHolderForAdapterPosition has no holder for row 0 and
        // returns null.
        AppHost.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.foot_layout).performClick();

        MultipleStatusView status = page.findViewById(R.id.multiple_view);
        // Waits for a second search and for the status view to leave loading, so the empty state
        // is read after that answer lands.
        AppHost.runUntil(() -> searched.size() > 1 && status.getViewStatus() != MultipleStatusView.STATUS_LOADING, 50);
        assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());
    }

    /** A return order's change: the first journey of its change list goes on to the return list. */
    private TPHighChangeInboundActivity returnChangeReturnList() throws Exception {
        JSONObject journey = journey("London Kings Cross", "Edinburgh");
        // changeType 1 and an inward journey make changeList pick both an outward and a return
        // date before searching.
        AppHost.tapRow(changeList(new JSONObject().put("ID", 4903).put("OrderType", 2).put("OutwardJourney", journey).put("InwardJourney", journey), 1), 0);
        return AppHost.show(TPHighChangeInboundActivity.class);
    }

    @Test
    public void changeOutwardListsTrainsThenReturnTrains() throws Exception {
        // jumpToChangeOutward takes one JSON model string. Its nested request model's OrderID,
        // 4904, is what the first search must send.
        JSONObject model = new JSONObject().put("ctripOrderID", 4904).put("origin", "London Kings Cross").put("destination", "Edinburgh")
                .put("adult", 1).put("ticketPrice", 48.0).put("requestDataModel", new JSONObject().put("OrderID", 4904).put("OrderType", 2)
                        .put("SearchType", 1).put("OutDepartTime", "2027-01-15 10:00:00").put("ReturnDepartTime", "2027-01-18 10:00:00"));
        WritableNativeMap params = new WritableNativeMap();
        params.putString("localChangeOutboundParamModel", model.toString());
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToChangeOutward", params, a -> { }, false);

        RecyclerView rows = AppHost.show(TPChangeOutwardActivity.class).findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 100);
        assertEquals(4904, searched.get(0).getLong("OrderID"));
        assertEquals(3, rows.getAdapter().getItemCount());  // the header, the journey and the footer
        AppHost.tapRow(rows, 1);  // a return goes on to the return trains

        RecyclerView returns = AppHost.show(TPChangeInwardActivity.class).findViewById(R.id.rv_train_list);
        AppHost.runUntil(() -> returns.getAdapter() != null && returns.getAdapter().getItemCount() > 0, 100);
        // The return search names the tapped outward journey J1, under a lowercase key unlike the
        // other searches.
        assertEquals("J1", searched.get(1).getString("outwardJourneyID"));
        // Header, footer and the one return train J2.
        assertEquals(3, returns.getAdapter().getItemCount());
    }

    @Test
    public void selfExchangeSearchesChangeList() throws Exception {
        RecyclerView rows = selfExchangeList(false);
        // OutDepartTime is the outward date picked on the self exchange's date page.
        assertEquals("2027-01-16 08:00:00", searched.get(0).getString("OutDepartTime"));
        assertEquals(4902, searched.get(0).getLong("OrderID"));
        // One row, for J1.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void selfExchangeReturnGoesOnToReturnList() throws Exception {
        RecyclerView rows = selfExchangeReturnList();
        // One row, for the default return train J2.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void selfExchangeReturnTrainAfterOneWithoutStandardOrFirstFareBooksItsOwnFare() throws Exception {
        // The first return train has no standard or first class fare.
        JSONObject sleeperOnly = new JSONObject().put("ID", "J2").put("Origin", "Manchester Piccadilly").put("Destination", "London Euston")
                .put("DepartureDate", "2027-01-18 10:00:00").put("ArrivalDate", "2027-01-18 12:10:00").put("DepartureTime", "10:00")
                .put("ArrivalTime", "12:10").put("Duration", "2h 10m").put("TotalPrice", "88.00").put("IsEnabled", true)
                .put("Tickets", new JSONArray().put(new JSONObject().put("TicketName", "Sleeper Berth").put("TicketPrice", 88.0).put("FareClass", "SLEEPER").put("FareID", "F2").put("FareSrc", "NRS").put("ValidityCode", "V2")));
        // Copies the sleeper train through toString, then replaces its ID, times, price and ticket
        // list with a single STANDARD fare F3.
        JSONObject withFare = new JSONObject(sleeperOnly.toString()).put("ID", "J3").put("DepartureDate", "2027-01-18 11:00:00").put("ArrivalDate", "2027-01-18 13:10:00")
                .put("DepartureTime", "11:00").put("ArrivalTime", "13:10").put("TotalPrice", "31.50")
                .put("Tickets", new JSONArray().put(new JSONObject().put("TicketName", "Off-Peak Return").put("TicketPrice", 31.5).put("FareClass", "STANDARD").put("FareID", "F3").put("FareSrc", "NRS").put("ValidityCode", "V3")));
        // Set before the flow starts, so the very first search answer lists both return trains.
        returnTrains = new JSONArray().put(sleeperOnly).put(withFare);
        RecyclerView rows = selfExchangeReturnList();
        // Two rows, one for each return train.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Taps J3, the row after the sleeper-only train. The order must carry J3 and its own fare
        // F3 rather than anything from row 0.
        AppHost.tapRow(rows, 1);
        // Waits, with 50 as the limit, until an opened order payload has been recorded.
        AppHost.runUntil(() -> !ordered.isEmpty(), 50);
        JSONObject ticket = ordered.get(0).getJSONObject("TicketInfo");
        assertEquals("J3", ticket.getString("InwardJourneyID"));
        assertEquals("F3", ticket.getString("ReturnPackageFareId"));
    }

    @Test
    public void selfExchangeLaterReturnTrainsAnswerWithoutReturnTrainsShowsTheEmptyState() throws Exception {
        RecyclerView rows = selfExchangeReturnList();
        // The search count so far, so that the wait below can tell when one more search has
        // happened.
        int asked = searched.size();
        noReturnTrains = true;  // the later trains' search finds no return trains
        AppHost.layOut(rows);
        // On this list, the footer asking for later trains is found inside row 0's view.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_trains_footer).performClick();

        // The status view is looked up from the root view because it sits outside the list.
        MultipleStatusView status = rows.getRootView().findViewById(R.id.change_multiple_status_view);
        AppHost.runUntil(() -> searched.size() > asked && status.getViewStatus() != MultipleStatusView.STATUS_LOADING, 50);
        assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());
    }

    /** A self exchange of a return: the first journey of its change list goes on to the return list, whose rows it answers. */
    private RecyclerView selfExchangeReturnList() throws Exception {
        // Row 0 is J1 on the change list; tapping it opens the return list.
        AppHost.tapRow(selfExchangeList(true), 0);
        RecyclerView rows = AppHost.show(TPChangeInboundActivity.class).findViewById(R.id.activity_change_rcy);
        // The rows arrive with the search answer, so the wait holds until the adapter has at least
        // one.
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 50);
        return rows;
    }

    /** A self exchange (Jump plugin) shows the order's journey; picked dates and a search open its change list. */
    private RecyclerView selfExchangeList(boolean isReturn) throws Exception {
        // One journey serves as the outward leg and, for a return, as the inward leg too.
        JSONObject journey = journey("London Euston", "Manchester Piccadilly"), order = new JSONObject().put("ID", 4902).put("OutwardJourney", journey);
        if (isReturn) order.put("InwardJourney", journey);
        WritableNativeMap params = new WritableNativeMap();
        // Unlike changeList, the self exchange passes only OrderDetail, with no changeType.
        params.putString("OrderDetail", order.toString());
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToSelfExchange", params, a -> { }, false);

        TPChangeSelectTimeActivity dates = AppHost.show(TPChangeSelectTimeActivity.class);
        String route = ((TextView) dates.findViewById(R.id.journey_view).findViewById(R.id.tv_departure_arrival)).getText().toString();
        // The route text must hold both station names from the order's journey.
        assertTrue(route, route.contains("London Euston") && route.contains("Manchester Piccadilly"));
        pickDate(dates, dates.findViewById(R.id.outbound_view), "2027-01-16 08:00:00");
        // A return also needs its inward date before the search is allowed.
        if (isReturn) pickDate(dates, dates.findViewById(R.id.inbound_view), "2027-01-18 10:00:00");
        dates.findViewById(R.id.btn_search).performClick();
        RecyclerView rows = AppHost.show(TPChangeOutboundActivity.class).findViewById(R.id.rv_tp_train_list);
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 100);
        return rows;
    }

    private static JSONObject journey(String from, String to) throws Exception {
        // Every journey built here shares the same times, adult count and price; only the station
        // names differ.
        return new JSONObject().put("Origin", from).put("Destination", to).put("DepartureDate", "2026-12-20 09:00:00")
                .put("ArrivalDate", "2026-12-20 13:20:00").put("AdultCount", 1).put("TotalPrice", "48.00");
    }

    /** Taps the date row of the view and answers its calendar with the date. */
    private static void pickDate(Activity page, View row, String date) {
        // Clicking the row's content view starts the calendar for a result.
        row.findViewById(R.id.content_view).performClick();
        Intent calendar = shadowOf(page).getNextStartedActivityForResult().intent;
        // Answers that calendar with RESULT_OK and the date under the extra key "date", as the
        // date page reads it back.
        shadowOf(page).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("date", date));
    }

    /** The order page's change (Jump plugin) through the date page's search to the change list's rows. */
    private RecyclerView changeList(JSONObject order, int changeType) throws Exception {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("OrderDetail", order.toString());
        // changeType is passed beside the order string; callers use 2 for an outward-only order
        // and 1 for one with an inward journey.
        params.putInt("changeType", changeType);
        CRNPluginManager.get().invokeCallback(Robolectric.buildActivity(Activity.class).setup().get(), "Jump", "jumpToHighExchange", params, a -> { }, false);

        TPHighChangeSelectTimeActivity dates = AppHost.show(TPHighChangeSelectTimeActivity.class);
        pickDate(dates, dates.findViewById(R.id.ext_air_hc_selection_outbound_view), "2027-01-15 10:00:00");
        // The inbound date is picked only for orders that have an InwardJourney.
        if (order.has("InwardJourney")) pickDate(dates, dates.findViewById(R.id.ext_air_hc_selection_inbound_view), "2027-01-18 10:00:00");
        dates.findViewById(R.id.btn_search).performClick();
        RecyclerView rows = AppHost.show(TPHighChangeOutboundActivity.class).findViewById(2131233847);
        // Waits, with 100 as the limit, until the search answer has filled at least one row.
        AppHost.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 100);
        return rows;
    }
}
