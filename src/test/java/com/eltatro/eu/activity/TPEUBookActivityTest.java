/*
 * Runs the EU rail flow from the outbound list through fares, rules, the way back, the booking
 * form and order creation to the payment screen, against a fake back end. The back-end rule opens
 * each request body, either sealed with `key` or plain, and stores it in `asked` by path. It then
 * answers search, price and create-order calls from that body, so fare ids, prices and tokens
 * follow from what the app sent. Tests share `openFirstFare`, which routes a search in and clicks
 * down to a fare row. They then assert on the screens shown and on the request bodies kept in
 * `asked`.
 */
package com.eltatro.eu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.view.TPAddPassengerView;
import com.eltatro.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** EU rail booking as the older home search starts it: list, fares and their rules, booking form, order, checkout. */
@RunWith(RobolectricTestRunner.class)
public class TPEUBookActivityTest {
    /**
     * Last request body per path. A later call to the same path replaces the earlier one, so after
     * the way-back search the search entry holds the inbound request.
     */
    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();
    /** The rail company (SupplierCode) of the trains the back end finds. */
    private volatile String supplier = "SNCB";

    /**
     * Provides the key the back-end handler uses to open sealed request bodies. It is declared
     * before `backEnd`, which reads it.
     */
    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // The order comes sealed with the back end's key (CoreUtil.getSecurityEncodeInfo): open it.
        JSONObject request = new JSONObject(body);
        // Sealed bodies come under `Encoded`, plain ones under `Data`. Either way `data` is the
        // readable request.
        JSONObject data = request.has("Encoded") ? key.open(request.getJSONObject("Encoded")) : request.getJSONObject("Data");
        asked.put(path, data);
        // The search answers one journey with two fares, second and first class. The journey id is
        // built from the travel direction.
        if (path.endsWith("/eu/api/v1/search/list")) {
            // The way back (SearchDirection IN, after an outward fare is chosen) runs the other way.
            boolean back = "IN".equals(data.optString("SearchDirection"));
            // On the way back the station codes swap. With origin FRPNO and destination BEBMI, the
            // inbound id is `BEBMI-FRPNO-07:13` and the outbound id `FRPNO-BEBMI-07:13`.
            String from = data.getString(back ? "DestinationStationCode" : "OriginStationCode");
            String to = data.getString(back ? "OriginStationCode" : "DestinationStationCode");
            // The first ten characters of a `yyyy-MM-dd HH:mm:ss` value are its date. Departure
            // and arrival times are appended to that date.
            String day = data.getString(back ? "InwardDepartBy" : "OutwardDepartBy").substring(0, 10);
            String id = from + "-" + to + "-07:13";
            // Each fare's id is the journey id plus its class suffix. The ticket count echoes the
            // requested adult count. Only the second-class fare carries a refund rule.
            JSONArray tickets = new JSONArray()
                    .put(new JSONObject().put("FareID", id + "-2nd").put("FareClass", "2nd Class").put("TicketName", "Flex").put("Price", 59.0).put("TicketCount", data.getInt("Adult"))
                                .put("FareRefundPolicyList", new JSONArray().put("Refundable until departure")))
                    .put(new JSONObject().put("FareID", id + "-1st").put("FareClass", "1st Class").put("TicketName", "Flex").put("Price", 89.0).put("TicketCount", data.getInt("Adult")));
            // `supplier` is read at search time. A test that changes it must do so before the
            // search runs.
            JSONObject journey = new JSONObject().put("ID", id).put("Origin", from).put("Destination", to).put("SupplierCode", supplier)
                    .put("DepartureTime", "07:13").put("ArrivalTime", "08:35").put("DepartureDate", day + " 07:13:00").put("ArrivalDate", day + " 08:35:00")
                    .put("Duration", "1h22m").put("ChangeInfo", "Direct").put("TotalPrice", 59.0).put("Tickets", tickets);
            // The journeys go under `InwardJourneys` or `OutwardJourneys` to match the direction
            // that was asked.
            return AppHost.ok(new JSONObject().put("ListID", "L-" + id).put("Currency", "€").put(back ? "InwardJourneys" : "OutwardJourneys", new JSONArray().put(journey))).toString();
        }
        if (path.endsWith("/common/order/api/v1/getPrice")) {
            // A booking fee of 2% of the ticket price.
            double price = data.getJSONObject("JourneyInfo").getDouble("TicketPrice");
            // Rounds the fee to cents: for a 59.0 ticket, 59.0 × 2 = 118, rounded 118, divided by
            // 100 gives 1.18.
            return AppHost.ok(new JSONObject().put("PaymentItems", new JSONArray().put(new JSONObject().put("Price", Math.round(price * 2) / 100.0)))).toString();
        }
        if (path.endsWith("/eu/api/v2/order/CreateOrder")) {
            // The order price adds the fee the app sent to a fixed 59.0. With fee 1.18 this gives
            // 60.18, which checkout must show. The pay token is built from the submitted email.
            return AppHost.ok(new JSONObject().put("PlaceID", Math.abs(data.getString("ListID").hashCode())).put("OrderPrice", 59.0 + data.getDouble("BookingFee"))
                    .put("Currency", "€").put("Payable", true).put("PayToken", "pt-" + data.getString("Email"))).toString();
        }
        // Every other path gets null. Only these three are answered.
        return null;
    });

    /**
     * Polls up to 200 times until the list has an adapter and a bound holder at the position. Each
     * try sleeps 20 ms and runs 100 ms of main-looper time. It then measures the list at an exact
     * 480 px width and lays it out 4000 px tall, so rows lower down get bound too. If nothing is
     * found, it fails with the position.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.findViewHolderForAdapterPosition(position) == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 480, 4000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** The first fare of the first class on the fares page of the one train the search lists. */
    private View openFirstFare(String returnType) throws Exception {
        // Gives `FoundationContextHolder` a current activity before the router is called.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPEUOutboundRequestDataModel request = new TPEUOutboundRequestDataModel();
        request.setAdult(1);
        request.setOriginStationCode("FRPNO");
        request.setDestinationStationCode("BEBMI");
        request.setReturnType(returnType);
        request.setInwardDepartBy("2026-12-22 17:00:00");
        request.setFareClass("ANY");
        request.setOutwardDepartBy("2026-12-20 07:00:00");
        request.setOutwardDepartureDate("2026-12-20");
        // As the home search hands on its rail cards: none here.
        request.setGarvoria(new java.util.ArrayList<>());
        TPEULocalOutboundModel model = new TPEULocalOutboundModel();
        model.setListRequestDataModel(request);
        // The router starts the outbound list. `AppHost.show` then brings up the started activity.
        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(model);
        TPEUOutboundActivity list = AppHost.show(TPEUOutboundActivity.class);
        // The journey is taken at adapter position 1 and clicked on its `layout_journey` area.
        row(list.findViewById(R.id.m_list_recyclerView), 1).itemView.findViewById(R.id.layout_journey).performClick();

        // Fares grouped by class, the first group open.
        TPEUOutboundFareActivity fares = AppHost.show(TPEUOutboundFareActivity.class);
        // Row 0 is the first class group. Its nested list holds that class's fares, and fare 0 is
        // the second-class Flex fare.
        View group = row(fares.findViewById(R.id.m_ticket_recycler_view), 0).itemView;
        return row(group.findViewById(R.id.ticket_recycler_view), 0).itemView;
    }

    @Test
    public void fareRestrictionsListTheTicketsRules() throws Exception {
        // The info icon of that fare opens its rules.
        openFirstFare("single").findViewById(R.id.iv_instruction).performClick();
        TPEUTicketRestrictionActivity rules = AppHost.show(TPEUTicketRestrictionActivity.class);
        RecyclerView rows = rules.findViewById(R.id.recycler_view);
        // Rules without a value (exchange, other trains) are left out.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 shows the refund rule the search gave for the fare.
        assertEquals("Refundable until departure", ((TextView) row(rows, 1).itemView.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void returnFaresGoOnToTheWayBackAndBooking() throws Exception {
        // A return search: booking the outward fare leads to the way-back list, not the form.
        openFirstFare("return").findViewById(R.id.btn_book).performClick();
        // The way back is searched for the chosen outward fare.
        TPEUInboundActivity back = AppHost.show(TPEUInboundActivity.class);
        row(back.findViewById(R.id.m_list_recyclerView), 1).itemView.findViewById(R.id.layout_journey).performClick();
        // At this point `asked` holds the inbound search, which names the chosen outward fare as
        // its package.
        assertEquals("FRPNO-BEBMI-07:13-2nd", asked.get("/eu/api/v1/search/list").getString("PackageFareId"));
        TPEUInboundFareActivity fares = AppHost.show(TPEUInboundFareActivity.class);
        View group = row(fares.findViewById(R.id.m_ticket_recycler_view), 0).itemView;
        row(group.findViewById(R.id.ticket_recycler_view), 0).itemView.findViewById(R.id.btn_book).performClick();
        AppHost.show(TPEUBookActivity.class);
        // Pricing is requested after the form shows, so the test waits for it before reading the
        // body.
        AppHost.waitUntil(() -> asked.containsKey("/common/order/api/v1/getPrice"));
        JSONObject journeys = asked.get("/common/order/api/v1/getPrice").getJSONObject("JourneyInfo");
        assertEquals("FRPNO-BEBMI-07:13-2nd", journeys.getString("OutwardFareID"));
        // Both directions reach the price request, each with the id its search built.
        assertEquals("BEBMI-FRPNO-07:13-2nd", journeys.getString("InwardFareID"));
    }

    /** The booking form for the first fare of a single search, once the back end has priced it. */
    private TPEUBookActivity openSingleBooking() throws Exception {
        // A single search goes straight from the fare's book button to the form.
        openFirstFare("single").findViewById(R.id.btn_book).performClick();
        TPEUBookActivity book = AppHost.show(TPEUBookActivity.class);
        AppHost.waitUntil(() -> asked.containsKey("/common/order/api/v1/getPrice"));
        return book;
    }

    /** Ada Lovelace (ada@example.com) as the lead passenger, then Pay. */
    private static void payAsAda(TPEUBookActivity book) {
        TPAddPassengerView lead = leadPassenger(book);
        lead.getFistNameEdit().setText("Ada");
        lead.getSurNameEdit().setText("Lovelace");
        ((android.widget.EditText) book.findViewById(R.id.emailEdit)).setText("ada@example.com");
        // Runs half a second of main-looper work so the typed fields are taken in before Pay is
        // tapped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        book.findViewById(R.id.payBtn).performClick();
    }

    private static TPAddPassengerView leadPassenger(TPEUBookActivity book) {
        ViewGroup passengers = book.findViewById(R.id.layout_passenger);
        // The first child of the passenger container holds the lead passenger's view.
        return passengers.getChildAt(0).findViewById(R.id.passengerView);
    }

    @Test
    public void singleFareIsBookedAndGoesToCheckout() throws Exception {
        TPEUBookActivity book = openSingleBooking();
        assertEquals("FRPNO-BEBMI-07:13-2nd", asked.get("/common/order/api/v1/getPrice").getJSONObject("JourneyInfo").getString("OutwardFareID"));
        payAsAda(book);

        // Null here means no screen was started. The back-end paths listed in the message show how
        // far the flow got.
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(backEnd.paths.toString(), started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        JSONObject order = asked.get("/eu/api/v2/order/CreateOrder");
        // First name and surname reach the order joined with a plus sign.
        assertEquals("Ada+Lovelace", order.getString("PassengerName"));
        assertEquals("FRPNO-BEBMI-07:13-2nd", order.getJSONObject("TicketInfo").getString("PackageFareId"));
        // The fee the app sends is the one the price call returned: 1.18 for the 59.0 fare.
        assertEquals(1.18, order.getDouble("BookingFee"), 0.001);
        TPLocalPaymentParamModel param = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        // The order the back end priced: the fare and its booking fee.
        assertEquals(60.18, param.getPaymentPriceModel().getOrderPrice(), 0.001);
    }

    @Test
    public void germanRailPassengerWithNoGenderTickedIsSentWithoutGender() throws Exception {
        // Deutsche Bahn (dbahn) asks each passenger's gender; Ada ticks neither box.
        supplier = "dbahn";
        // `supplier` is already `dbahn` when the search runs, so the listed train and the form
        // carry it.
        TPEUBookActivity book = openSingleBooking();
        // For this supplier the form shows the gender boxes on the lead passenger.
        assertTrue("no gender boxes", leadPassenger(book).findViewById(R.id.layout_gender).isShown());
        payAsAda(book);
        AppHost.waitUntil(() -> asked.containsKey("/eu/api/v2/order/CreateOrder"));
        JSONObject lead = asked.get("/eu/api/v2/order/CreateOrder").getJSONArray("passengerInfoList").getJSONObject(0);
        assertEquals("Ada", lead.getString("FirstName"));
        // With neither box ticked, the passenger is sent with gender -1.
        assertEquals(-1, lead.getInt("Gender"));
    }
}
