/*
 * Calls the Jump plugin through CRNPluginManager.invokeCallback with Gson-serialized models, as a
 * hybrid booking page does. Each test then reads the started intent and its localPaymentParamModel
 * extra, and most also open TPPaymentActivity from that intent to check what it shows. The
 * back-end rule records each checkPaymentMethod body in checked, in call order, and always answers
 * with newCashier false, so tests can assert the businessType and orderId the plugin sent. JUnit
 * builds a new instance for each test, so checked starts empty each time.
 */
package com.eltatro.common.crn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.business.TPBusinessType;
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
import java.util.Collections;
import java.util.List;

/**
 * A hybrid booking page's payment (plugin Jump): a season ticket (jumpToPayment) is checked with the
 * back end as a season order and its checkout shows the season's stations; a split ticket
 * (jumpToSplitPayment) is checked as a split order and reaches the checkout as one journey of its legs;
 * a travel card (jumpToPayment, tp_card) reaches the checkout as the card it sells.
 */
@RunWith(RobolectricTestRunner.class)
public class CRNJumpPluginTest {
    /**
     * Bodies of the checkPaymentMethod calls, oldest first. Tests read index 0 and check the size
     * to show that the plugin checked the order once before checkout started.
     */
    private final List<JSONObject> checked = new ArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only checkPaymentMethod calls are recorded and answered. The test is contains, not
        // endsWith, so any path holding that word matches.
        if (!path.contains("checkPaymentMethod")) return null;
        // A plain answer, whatever the order: the older checkout (no cashier link).
        JSONObject request = new JSONObject(body);
        checked.add(request);
        return AppHost.ok(new JSONObject().put("newCashier", false)).toString();
    });

    @Test
    public void seasonTicketReachesCheckoutAsSeason() throws Exception {
        // The journey as the booking screen builds it (TrainBookActivity.goToPaymentPage): the
        // outward journey with its tickets, the chosen ticket, the created order and its prices.
        TrainPalTicketsModel ticket = new TrainPalTicketsModel();
        ticket.setTicketName("Flexi Season");
        ticket.setSeasonType(2);
        ticket.setValidityCode("S7");
        // These two names are what the checkout joins with ", " into origin_stations below.
        ticket.setAllowWardOnLocationList(Arrays.asList("Reading", "Slough"));
        TrainPalJourneysModel journey = new TrainPalJourneysModel();
        journey.setOrigin("Reading");
        journey.setDestination("London Paddington");
        journey.setDepartureDate("2026-12-20 00:00:00");
        journey.setArrivalDate("2027-01-19 23:59:00");
        journey.setTickets(Collections.singletonList(ticket));
        // The order id 4803 sits in the first id slot and is what the check must send as orderId;
        // the card test puts its id in the second slot instead.
        TrainPalCreateOrderResponseModel created = AppHost.createdOrder(4803L, 0, "token-4803", 96.4, "£");
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(96.4);
        TPUKPaymentHelperModel helper = new TPUKPaymentHelperModel();
        helper.setOutwardJourneyModel(journey);
        // The chosen ticket is the same object as the journey's only ticket.
        helper.setOutTicket(journey.getTickets().get(0));
        helper.setCreateOrderResponseModel(created);
        helper.setTrainBookPriceModel(price);
        helper.setAdult(1);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("paymentRoute", "season");
        // The helper is sent as a Gson JSON string, so everything it holds must survive a Gson
        // round trip into the plugin.
        params.putString("helperModel", new Gson().toJson(helper));
        List<Object[]> answers = new ArrayList<>();
        // answers::add collects each reply the plugin sends back to the page; the assert at the
        // end expects exactly one.
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToPayment", params, answers::add, false);

        Intent started = AppHost.nextStartedActivity();
        assertNotNull("no checkout", started);
        assertEquals(1, checked.size());
        assertEquals(TPBusinessType.GB_SEASON.getBusinessType(), checked.get(0).getString("businessType"));
        assertEquals(4803L, checked.get(0).getLong("orderId"));
        // The started activity must be the checkout, and its business type must match the one sent
        // to the back end.
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        TPLocalPaymentParamModel paid = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertEquals(TPBusinessType.GB_SEASON, paid.getPaymentBusinessModel().getBusinessType());

        TPPaymentActivity checkout = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        // The ward-on list is joined as "Reading, Slough", not the journey's single origin.
        assertEquals("Reading, Slough", ((TextView) checkout.findViewById(R.id.origin_stations)).getText().toString());
        assertEquals("London Paddington", ((TextView) checkout.findViewById(R.id.destination_stations)).getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.flex_tag).getVisibility());
        // By the time the checkout is set up, the page has had exactly one answer.
        assertEquals(1, answers.size());
    }

    /**
     * Builds a leg that holds only one ticket with this name; the split tests use it for each
     * mode's outward journey.
     */
    private static TrainPalJourneysModel leg(String ticketName) {
        TrainPalTicketsModel ticket = new TrainPalTicketsModel();
        ticket.setTicketName(ticketName);
        TrainPalJourneysModel journey = new TrainPalJourneysModel();
        journey.setTickets(Collections.singletonList(ticket));
        return journey;
    }

    @Test
    public void splitTicketReachesCheckoutAsOneJourney() throws Exception {
        // As the split booking page hands it: its booking (search request, e-mail), the split
        // solution with a mode a leg, the created split order and its prices.
        TrainPalSearchListRequestDataModel search = new TrainPalSearchListRequestDataModel();
        // Two adults here come out as the checkout's adult count asserted below.
        search.setAdult(2);
        TrainPalSearchListRequestModel searchRequest = new TrainPalSearchListRequestModel();
        searchRequest.setData(search);
        TrainUkLocalBookModel book = new TrainUkLocalBookModel();
        book.setSearchListRequestModel(searchRequest);
        TrainLocalSplitModel local = new TrainLocalSplitModel();
        local.setTrainUkLocalBookModel(book);
        local.setEmail("ada@example.org");
        TrainSplitTicketModeModel first = new TrainSplitTicketModeModel();
        first.setOutwardJourney(leg("Off-Peak Single"));
        TrainSplitTicketModeModel second = new TrainSplitTicketModeModel();
        second.setOutwardJourney(leg("Anytime Single"));
        TrainSplitTicketDataModel split = new TrainSplitTicketDataModel();
        split.setOrigin("York");
        split.setDestination("London Kings Cross");
        split.setDepartureDate("2026-12-20 09:00:00");
        split.setArrivalDate("2026-12-20 11:00:00");
        split.setSolutionID("S-2");
        // One mode per leg. Their ticket names, in this order, become "Off-Peak Single, Anytime
        // Single" at checkout.
        split.setTicketMode(Arrays.asList(first, second));
        split.setTickets(Arrays.asList(first.getOutwardJourney().getTickets().get(0), second.getOutwardJourney().getTickets().get(0)));
        TrainPalSplitCreateOrderResponseDataModel order = new TrainPalSplitCreateOrderResponseDataModel();
        // A split order's id is its splitPlaceID, which the check must send as orderId 4804.
        order.setSplitPlaceID(4804L);
        order.setPayToken("token-4804");
        order.setOrderPrice(58.2);
        order.setCurrency("£");
        TrainPalSplitCreateOrderResponseModel created = new TrainPalSplitCreateOrderResponseModel();
        created.setData(order);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(58.2);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        // businessType is left empty, yet the check still goes out as GB_TRAIN.
        params.putString("businessType", "");
        params.putString("localSplitModel", new Gson().toJson(local));
        params.putString("splitTicketDataModel", new Gson().toJson(split));
        params.putString("createOrderResponseModel", new Gson().toJson(created));
        params.putString("trainBookPriceModel", new Gson().toJson(price));
        // Sent as the JSON literal null, not as a missing key.
        params.putString("paymentExchangeModel", "null");
        // A no-op callback, since this test checks only the started intent and the checkout.
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToSplitPayment", params, answer -> { }, false);

        Intent started = AppHost.nextStartedActivity();
        assertNotNull("no checkout", started);
        assertEquals(1, checked.size());
        assertEquals(TPBusinessType.GB_TRAIN.getBusinessType(), checked.get(0).getString("businessType"));
        assertEquals(4804L, checked.get(0).getLong("orderId"));
        TPLocalPaymentParamModel paid = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertEquals(TPBusinessType.GB_TRAIN, paid.getPaymentBusinessModel().getBusinessType());
        assertTrue(paid.getPaymentBusinessModel().isSplitTicket());
        assertEquals("Off-Peak Single, Anytime Single", paid.getPaymentAdditionModel().getTicketNameString());
        assertEquals(2, paid.getPaymentAdditionModel().getAdult());

        TPPaymentActivity checkout = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        // The split's origin and destination are joined with " - " in the checkout header.
        assertEquals("York - London Kings Cross", ((TextView) checkout.findViewById(R.id.tv_departure_arrival)).getText().toString());
    }

    @Test
    public void splitBookingWithoutSearchRequestReachesCheckout() throws Exception {
        // A split booking page whose booking carries no search request (so no traveller counts).
        TrainLocalSplitModel local = new TrainLocalSplitModel();
        // The booking has no search request, so no adult count can be read; the checkout still has
        // to start.
        local.setTrainUkLocalBookModel(new TrainUkLocalBookModel());
        local.setEmail("ada@example.org");
        TrainSplitTicketModeModel mode = new TrainSplitTicketModeModel();
        mode.setOutwardJourney(leg("Off-Peak Single"));
        TrainSplitTicketDataModel split = new TrainSplitTicketDataModel();
        split.setOrigin("York");
        split.setDestination("Leeds");
        split.setSolutionID("S-3");
        split.setTicketMode(Collections.singletonList(mode));
        // Reuses the leg's own ticket list, so the split and its only mode share one ticket.
        split.setTickets(mode.getOutwardJourney().getTickets());
        TrainPalSplitCreateOrderResponseDataModel order = new TrainPalSplitCreateOrderResponseDataModel();
        order.setSplitPlaceID(4806L);
        order.setPayToken("token-4806");
        order.setOrderPrice(12.5);
        order.setCurrency("£");
        TrainPalSplitCreateOrderResponseModel created = new TrainPalSplitCreateOrderResponseModel();
        created.setData(order);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(12.5);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("businessType", "");
        params.putString("localSplitModel", new Gson().toJson(local));
        params.putString("splitTicketDataModel", new Gson().toJson(split));
        params.putString("createOrderResponseModel", new Gson().toJson(created));
        params.putString("trainBookPriceModel", new Gson().toJson(price));
        params.putString("paymentExchangeModel", "null");
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToSplitPayment", params, answer -> { }, false);

        Intent started = AppHost.nextStartedActivity();
        assertNotNull("no checkout", started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        TPLocalPaymentParamModel paid = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertTrue(paid.getPaymentBusinessModel().isSplitTicket());
        // With one leg there is one name and no separator.
        assertEquals("Off-Peak Single", paid.getPaymentAdditionModel().getTicketNameString());
    }

    @Test
    public void cardPurchaseShowsTheCard() throws Exception {
        // The card order's id 4805 sits in the second slot and no currency is given, yet 4805 is
        // still what the check sends as orderId.
        TrainPalCreateOrderResponseModel created = AppHost.createdOrder(0, 4805L, "token-4805", 30.0, null);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(30.0);
        TPPalStoreProductModel card = new TPPalStoreProductModel();
        card.setProductName("Saver Card");
        // The checkout's currency must come from this product, "€", since the created order
        // carries none.
        card.setCurrency("€");
        TrainPalCardPaymentHelperModel helper = new TrainPalCardPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setTrainBookPriceModel(price);
        helper.setPalStoreProductModel(card);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("paymentRoute", "tp_card");
        params.putString("helperModel", new Gson().toJson(helper));
        CRNPluginManager.get().invokeCallback(page, "Jump", "jumpToPayment", params, answer -> { }, false);

        Intent started = AppHost.nextStartedActivity();
        assertNotNull("no checkout", started);
        // For the card route, the check sends the literal "tp_card" as its businessType.
        assertEquals("tp_card", checked.get(0).getString("businessType"));
        assertEquals(4805L, checked.get(0).getLong("orderId"));
        TPLocalPaymentParamModel paid = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertEquals(TPBusinessType.TP_CARD, paid.getPaymentBusinessModel().getBusinessType());
        assertEquals("€", paid.getPaymentPriceModel().getCurrency());

        TPPaymentActivity checkout = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        // The card's product name shows as the title inside the store product view.
        assertEquals("Saver Card", ((TextView) checkout.findViewById(R.id.palstore_product_view).findViewById(R.id.tv_title)).getText().toString());
    }
}
