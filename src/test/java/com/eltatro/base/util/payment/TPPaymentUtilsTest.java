package com.eltatro.base.util.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.web.JsActionHelper;
import com.eltatro.pay.payment.activity.TPPaymentActivity;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A web page's payment route for the businesses that only web pages sell (rail card, store): each
 * order reaches the checkout with its own business and the order's price and place; a rail card's checkout
 * shows the card's price. A page's payment, checked with the back end, offers the wallet the check reports, also to a
 * user with no saved card.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentUtilsTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.contains("checkPaymentMethod")) return null;
        // A user with no saved card (no bank card info) whose wallet may pay the order.
        return AppHost.ok(new JSONObject().put("newCashier", false)
                .put("eWalletInfo", new JSONObject().put("userEWalletStatus", 1).put("canUseEWalletBalance", true))).toString();
    });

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

    @Test
    public void webPagesPaymentOffersTheWalletToAUserWithNoSavedCard() throws Exception {
        // The page's "payment" message as its bridge hands it to the app: checked with the back end, then the checkout.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentRoute", "pal_store");
        payment.add("params", order(4803L, 12.0));
        JsonObject message = new JsonObject();
        message.addProperty("action", "payment");
        message.addProperty("data", payment.toString());
        JsActionHelper.doAction(web, message.toString(), answer -> { });
        started = AppHost.nextStartedActivity();
        assertNotNull("no checkout", started);
        TPLocalPaymentParamModel paid = (TPLocalPaymentParamModel) started.getSerializableExtra("localPaymentParamModel");
        assertEquals(TPBusinessType.PAL_STORE, paid.getPaymentBusinessModel().getBusinessType());
        assertTrue("the checkout offers no wallet", TPPaymentUtils.isShowWalletPay(paid));
    }
}
