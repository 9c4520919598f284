/*
 * Drives the hybrid booking page's pay call for an EU train and a coach, then checks both what
 * reaches the back end and what the checkout receives and shows. The back-end rule records the
 * body of each checkPaymentMethod call in a list and answers with newCashier false, so the app
 * stays on its own checkout. Each test builds a helper model with the journey, ticket and price
 * builders and passes it to pay. pay serializes the helper with Gson, invokes the plugin, and
 * opens the started checkout into a field that shown then reads. pay must run before shown,
 * because that field is only set in pay.
 */
package com.eltatro.pay.payment.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPCountryCode;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The payment parameters of an EU train and of a coach, as a hybrid booking page hands them over (plugin Jump,
 * jumpToPayment, routes eu_train and uk_bus): checked with the back end as the business's order, then built by the
 * business's own converter for the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentManagerTest {
    /**
     * Bodies of the payment-method checks in arrival order; JUnit makes a new test instance for
     * each test, so index 0 is the current test's first check.
     */
    private final List<JSONObject> checked = new ArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the payment-method check is answered here; for any other path the lambda returns
        // null.
        if (!path.contains("checkPaymentMethod")) return null;
        checked.add(new JSONObject(body));
        // No cashier link for this order: the app's own checkout.
        return AppHost.ok(new JSONObject().put("newCashier", false)).toString();
    });

    /**
     * The ID joins origin and destination with a hyphen, as in Paris Nord-Bruxelles Midi; with no
     * tickets passed, the ticket list is empty.
     */
    private static TrainPalJourneysModel journey(String from, String to, TrainPalTicketsModel... tickets) {
        TrainPalJourneysModel journey = new TrainPalJourneysModel();
        journey.setID(from + "-" + to);
        journey.setOrigin(from);
        journey.setDestination(to);
        journey.setDepartureDate("2026-12-20 09:13:00");
        journey.setArrivalDate("2026-12-20 10:35:00");
        journey.setDepartureTime("09:13");
        journey.setArrivalTime("10:35");
        journey.setTickets(Arrays.asList(tickets));
        return journey;
    }

    private static TrainPalTicketsModel ticket(String fare, String name, int count, double price) {
        TrainPalTicketsModel ticket = new TrainPalTicketsModel();
        ticket.setFareID(fare);
        ticket.setTicketName(name);
        ticket.setTicketCount(count);
        ticket.setPrice(price);
        return ticket;
    }

    /**
     * Sets only the ticket price; each test passes the same total as its created order.
     */
    private static TrainBookPriceModel price(double tickets) {
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(tickets);
        return price;
    }

    /** The booking page's pay call: the checkout it opens is set up (in checkout); answers the parameters it was opened with. */
    private TPLocalPaymentParamModel pay(String route, Object helper) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("paymentRoute", route);
        // The helper goes as its Gson JSON text under helperModel, beside the route that picks the
        // business.
        params.putString("helperModel", new Gson().toJson(helper));
        // The answer callback does nothing; the test reads the result from the activity start that
        // the call records.
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToPayment", params, answer -> { }, false);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull("no checkout for " + route, started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        // Setting up the started checkout fills the field that shown reads, so any later shown
        // call depends on this line.
        checkout = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        return (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
    }

    private TPPaymentActivity checkout;

    private String shown(int id) {
        return ((TextView) checkout.findViewById(id)).getText().toString();
    }

    @Test
    public void euTrainReachesCheckoutAsEuTrain() throws Exception {
        TPEUPaymentHelperModel helper = new TPEUPaymentHelperModel();
        helper.setOutwardJourneyModel(journey("Paris Nord", "Bruxelles Midi"));
        // Two fares total 2 × 44.0 + 1 × 19.0 = 107.0, matching the created order and the book
        // price; the journey itself was built with no tickets, so the two entries asserted below
        // come from these.
        helper.setOutTicket(Arrays.asList(ticket("E1", "Standard", 2, 44.0), ticket("E2", "Standard Youth", 1, 19.0)));
        helper.setCreateOrderResponseModel(AppHost.createdOrder(4806L, 0, "token-4806", 107.0, "EUR"));
        helper.setTrainBookPriceModel(price(107.0));
        helper.setAdult(2);
        helper.setYouth(1);

        TPLocalPaymentParamModel paid = pay("eu_train", helper);
        // The first recorded check carries the business type and the order ID of the created
        // order, 4806.
        assertEquals(TPBusinessType.EU_TRAIN.getBusinessType(), checked.get(0).getString("businessType"));
        assertEquals(4806L, checked.get(0).getLong("orderId"));
        assertEquals(TPBusinessType.EU_TRAIN, paid.getPaymentBusinessModel().getBusinessType());
        assertEquals(TPCountryCode.EU, paid.getPaymentBusinessModel().getCountry());
        assertEquals(2, paid.getOutJourneyModel().getTicketModelList().size());
        assertEquals("Paris Nord - Bruxelles Midi", shown(R.id.tv_departure_arrival));
        // The order's price in the order's currency.
        assertEquals("€107.00", shown(R.id.tv_price));
    }

    @Test
    public void coachReachesCheckoutAsCoach() throws Exception {
        TPBUSPaymentHelperModel helper = new TPBUSPaymentHelperModel();
        TrainPalTicketsModel single = ticket("F1", "Single", 1, 12.5);
        // The single ticket is set both on the journey and as the outward ticket, which the
        // converter exposes as one ticket model rather than a list.
        helper.setOutwardJourneyModel(journey("London Victoria", "Oxford", single));
        helper.setOutTicket(single);
        helper.setCreateOrderResponseModel(AppHost.createdOrder(4807L, 0, "token-4807", 12.5, "GBP"));
        helper.setTrainBookPriceModel(price(12.5));
        helper.setAdult(1);

        TPLocalPaymentParamModel paid = pay("uk_bus", helper);
        // The uk_bus route is checked as GB_BUS, and the 12.5 GBP order below shows as £12.50,
        // with two decimals like €107.00 above.
        assertEquals(TPBusinessType.GB_BUS.getBusinessType(), checked.get(0).getString("businessType"));
        assertEquals(4807L, checked.get(0).getLong("orderId"));
        assertEquals(TPBusinessType.GB_BUS, paid.getPaymentBusinessModel().getBusinessType());
        assertEquals("Single", paid.getOutJourneyModel().getTicketModel().getTicketName());
        assertEquals("London Victoria - Oxford", shown(R.id.tv_departure_arrival));
        assertEquals("£12.50", shown(R.id.tv_price));
    }
}
