package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.common.ServerEnvConfig;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalResponseStatusModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.common.TPWalletProductModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.train.R;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Paying at checkout with a new card: the back end takes the payment for the order the checkout
 * names, and the payment query answers paid (the test's own setting) or, by default, refused; on a
 * paid answer the checkout opens its result page for that order.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentResultTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();
    /** What the payment query answers: unpaid (refused) unless the test sets it. */
    private volatile boolean paid = false;

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String body = "{}";
            try {
                JSONObject req = new JSONObject(read(exchange.getRequestBody()));
                bodies.put(path, req);
                // The app's client reads status.retCode (200 is success) and the payload under "data".
                JSONObject ok = new JSONObject().put("retCode", 200);
                if (path.endsWith("/28129/json/orderPayment")) {
                    // The order is taken: its id follows from the place the checkout pays for.
                    JSONObject info = req.getJSONObject("data").getJSONObject("orderInfo");
                    body = new JSONObject().put("status", ok).put("data", new JSONObject().put("errorCode", "I0200")
                            .put("orderID", info.getLong("placeID") * 10 + 1).put("businessType", info.getString("businessType"))
                            .put("orderType", info.getInt("orderType"))).toString();
                } else if (path.endsWith("/28129/json/queryOrderPayment")) {
                    // The payment's state: refused unless the test has set it paid.
                    JSONObject data = req.getJSONObject("data");
                    body = new JSONObject().put("status", ok).put("data", new JSONObject()
                            .put("resultCode", paid ? "I0200" : "I0400").put("message", paid ? "" : "Payment refused")
                            .put("orderID", data.getLong("orderID")).put("businessType", data.getString("businessType"))
                            .put("orderType", data.getInt("orderType"))).toString();
                }
            } catch (Exception e) {
                body = "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private TPPaymentActivity openCheckout() {
        Application app = RuntimeEnvironment.getApplication();
        TrainPalCreateOrderResponseDataModel order = new TrainPalCreateOrderResponseDataModel();
        order.setPlaceID(4711L);
        order.setPayToken("token-1");
        order.setOrderPrice(25.5);
        order.setCurrency("£");
        order.setPayable(true);
        TrainPalCreateOrderResponseModel created = new TrainPalCreateOrderResponseModel();
        created.setData(order);
        TrainPalResponseStatusModel status = new TrainPalResponseStatusModel();
        status.setTimestamp("2026-12-15 12:00:00");
        created.setResponseStatus(status);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(25.5);
        TPWalletProductModel product = new TPWalletProductModel();
        product.setCurrency("£");
        product.setFaceAmount(25.5);
        product.setTitle("Wallet top-up");
        TPWalletPaymentHelperModel helper = new TPWalletPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setTrainBookPriceModel(price);
        helper.setWalletProductModel(product);
        TPPaymentUtils.gotoPaymentByRouter("pal_ewallet", new Gson().toJson(helper), new TPPaymentExtensionModel());
        Intent started = shadowOf(app).getNextStartedActivity();
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private void payWithNewCard(TPPaymentActivity page) throws InterruptedException {
        // The new-card form (the saved-card form holds fields of the same ids).
        android.view.View card = page.findViewById(R.id.payNewCardView);
        ((EditText) card.findViewById(R.id.cardNumberEdit)).setText("4111 1111 1111 1111");
        ((EditText) card.findViewById(R.id.mmEdit)).setText("12");
        ((EditText) card.findViewById(R.id.yyEdit)).setText("30");
        ((EditText) card.findViewById(R.id.cvvEdit)).setText("123");
        ((EditText) card.findViewById(R.id.nameEdit)).setText("Ada Lovelace");
        page.findViewById(R.id.btn_pay).performClick();
        for (int i = 0; i < 200 && !paths.contains("/restapi/soa2/28129/json/queryOrderPayment"); i++) {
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

        assertTrue(paths.toString(), paths.contains("/restapi/soa2/28129/json/queryOrderPayment"));
        assertEquals("Payment refused", shownMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!page.isFinishing());
    }
}
