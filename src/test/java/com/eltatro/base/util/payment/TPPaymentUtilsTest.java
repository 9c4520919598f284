package com.eltatro.base.util.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A web page's payment route for the businesses that only web pages sell (rail card, store): each
 * order reaches the checkout with its own business and the order's price and place; a rail card's checkout
 * shows the card's price.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentUtilsTest {

    /** The order as the page hands it: created order (place, order id, price), booking prices. */
    private static JsonObject order(long place, double price) {
        TrainPalCreateOrderResponseModel created = AppHost.createdOrder(place, place * 10 + 1, "token-" + place, price, "£");
        TrainBookPriceModel prices = new TrainBookPriceModel();
        prices.setTicketPrice(price);
        JsonObject helper = new JsonObject();
        helper.add("createOrderResponseModel", new Gson().toJsonTree(created));
        helper.add("trainBookPriceModel", new Gson().toJsonTree(prices));
        return helper;
    }

    private Intent started;

    private TPLocalPaymentParamModel checkout(String business, JsonObject helper) {
        TPPaymentUtils.gotoPaymentByRouter(business, helper.toString(), new TPPaymentExtensionModel());
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no checkout for " + business, started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        return (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
    }

    @Test
    public void eachBusinessReachesCheckoutWithItsOrder() {
        JsonObject railCard = order(4801L, 30.0);
        TPPaymentGarvoRiaModel card = new TPPaymentGarvoRiaModel();
        card.setCurrency("EUR");
        card.setGarvoRiaCode("YNG");
        card.setYear("1");
        card.setBuyMode("0");
        card.setPrice(30.0);
        card.setDeductionAmount(5.0);
        railCard.add("garvoRiaModel", new Gson().toJsonTree(card));
        TPLocalPaymentParamModel paid = checkout("pal_railcards", railCard);
        assertEquals(TPBusinessType.RAIL_CARD, paid.getPaymentBusinessModel().getBusinessType());
        assertEquals(30.0, paid.getPaymentPriceModel().getOrderPrice(), 0.001);
        // A rail card's place is its order; its currency is the card's.
        assertEquals(48011L, paid.getPlaceResponseModel().getPlaceID());
        assertEquals("EUR", paid.getPaymentPriceModel().getCurrency());
        // The checkout shows the card at its price less the deduction, the full price struck through.
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        assertEquals("€25.00", ((TextView) page.findViewById(R.id.priceText)).getText().toString());
        assertEquals("€30.00", ((TextView) page.findViewById(R.id.originalPriceText)).getText().toString());

        paid = checkout("pal_store", order(4802L, 12.0));
        assertEquals(TPBusinessType.PAL_STORE, paid.getPaymentBusinessModel().getBusinessType());
        assertEquals(12.0, paid.getPaymentPriceModel().getOrderPrice(), 0.001);
    }
}
