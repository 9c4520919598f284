package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Paying at checkout with a new card: the back end takes the payment for the order the checkout
 * names, and the payment query answers paid (the test's own setting) or, by default, refused; on a
 * paid answer the checkout opens its result page for that order.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentResultTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();
    /** What the payment query answers: unpaid (refused) unless the test sets it. */
    private volatile boolean paid = false;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        // The app's client reads status.retCode (200 is success) and the payload under "data".
        JSONObject ok = new JSONObject().put("retCode", 200);
        if (path.endsWith("/28129/json/orderPayment")) {
            // The order is taken: its id follows from the place the checkout pays for.
            JSONObject info = req.getJSONObject("data").getJSONObject("orderInfo");
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("errorCode", "I0200")
                    .put("orderID", info.getLong("placeID") * 10 + 1).put("businessType", info.getString("businessType"))
                    .put("orderType", info.getInt("orderType"))).toString();
        }
        if (!path.endsWith("/28129/json/queryOrderPayment")) return null;
        // The payment's state: refused unless the test has set it paid.
        JSONObject data = req.getJSONObject("data");
        return new JSONObject().put("status", ok).put("data", new JSONObject()
                .put("resultCode", paid ? "I0200" : "I0400").put("message", paid ? "" : "Payment refused")
                .put("orderID", data.getLong("orderID")).put("businessType", data.getString("businessType"))
                .put("orderType", data.getInt("orderType"))).toString();
    });

    private TPPaymentActivity openCheckout() {
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, AppHost.openWalletTopUpCheckout()).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private void payWithNewCard(TPPaymentActivity page) throws InterruptedException {
        // The new-card form (the saved-card form holds fields of the same ids).
        android.view.View card = page.findViewById(R.id.payNewCardView);
        AppHost.fillNewCard(card);
        page.findViewById(R.id.btn_pay).performClick();
        for (int i = 0; i < 200 && !backEnd.paths.contains("/restapi/soa2/28129/json/queryOrderPayment"); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String shownMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void paidAnswerOpensResultPageForTheOrder() throws Exception {
        paid = true;
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        // The card went with the payment, and the query asked for the order the payment made.
        JSONObject card = bodies.get("/restapi/soa2/28129/json/orderPayment").getJSONObject("data")
                .getJSONObject("paymentInfo").getJSONObject("bankCardInfo");
        assertEquals("4111111111111111", card.getString("CardNum"));
        assertEquals(47111, bodies.get("/restapi/soa2/28129/json/queryOrderPayment").getJSONObject("data").getLong("orderID"));
        // The checkout's result page: the order's pay-complete page in the hybrid container.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no result page", result);
        assertEquals("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity", result.getComponent().getClassName());
        String pageUrl = String.valueOf(result.getExtras().get("ComponentName"));
        assertTrue(pageUrl, pageUrl.contains("initialPage=TPNewPayCompletePage"));
        assertTrue(pageUrl, pageUrl.contains("orderID=47111"));
        assertTrue(pageUrl, pageUrl.contains("businessType=pal_wallet"));
    }

    @Test
    public void refusedByDefaultShowsMessageAndOpensNoResultPage() throws Exception {
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/soa2/28129/json/queryOrderPayment"));
        assertEquals("Payment refused", shownMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!page.isFinishing());
    }
}
