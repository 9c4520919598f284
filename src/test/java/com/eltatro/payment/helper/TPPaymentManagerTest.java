package com.eltatro.payment.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.common.ServerEnvConfig;
import com.eltatro.payment.activity.TPPaymentActivity;
import com.eltatro.payment.activity.TPPaymentCompletedActivity;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.train.R;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.train.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.train.model.business.TrainPalResponseStatusModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.utils.SharePreUtils;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** The older checkout, as the bus booking page opens it, paying a bus order against the back end. */
@RunWith(RobolectricTestRunner.class)
public class TPPaymentManagerTest {
    private HttpServer server;
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();
    /** What the payment query answers: unpaid (refused) unless the test sets it. */
    private volatile boolean paid = false;
    private KeyPair keys;

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = "{}";
            try {
                JSONObject req = new JSONObject(read(exchange.getRequestBody()));
                // The checkout's status check reads ResponseStatus.Ack and the payload under "Data".
                JSONObject ok = new JSONObject().put("Ack", "Success").put("RetCode", "200");
                if (path.endsWith("/uk/api/v3/order/payment")) {
                    // The payment comes sealed with the key the back end handed out: open it.
                    JSONObject data = open(req.getJSONObject("Encoded"));
                    bodies.put(path, data);
                    JSONObject info = data.getJSONObject("OrderInfo");
                    body = new JSONObject().put("ResponseStatus", ok).put("Data", new JSONObject().put("ErrorCode", "I0200")
                            .put("OrderID", info.getLong("PlaceID") * 10 + 1).put("BusinessType", info.getString("BusinessType"))
                            .put("OrderType", info.getInt("OrderType"))).toString();
                } else if (path.endsWith("/uk/api/v3/order/queryPayment")) {
                    // The payment's state: refused unless the test has set it paid.
                    JSONObject data = req.getJSONObject("Data");
                    bodies.put(path, data);
                    body = new JSONObject().put("ResponseStatus", ok).put("Data", new JSONObject()
                            .put("ResultCode", paid ? "I0200" : "I0400").put("Message", paid ? "" : "Payment refused")
                            .put("OrderID", data.getLong("OrderID")).put("BusinessType", data.getString("BusinessType"))
                            .put("OrderType", data.getInt("OrderType"))).toString();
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
        // The back end's sealing key, as its sign-on answer hands it to the app.
        keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        SharePreUtils.newInstance().setTokenV(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    /** The back end's side of the app's sealed body: RSA-wrapped DES key, DES/CBC hex text of the URL-encoded JSON. */
    private JSONObject open(JSONObject sealed) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(sealed.getString("Token")));
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        String hex = sealed.getString("PostData");
        byte[] text = new byte[hex.length() / 2];
        for (int i = 0; i < text.length; i++) text[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new JSONObject(URLDecoder.decode(new String(des.doFinal(text), StandardCharsets.UTF_8), "UTF-8"));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private TPPaymentActivity openCheckout() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        TrainPalJourneysModel journey = new TrainPalJourneysModel();
        journey.setID("J1");
        journey.setOrigin("London Victoria");
        journey.setDestination("Oxford");
        journey.setDepartureDate("2026-12-20 09:00:00");
        journey.setArrivalDate("2026-12-20 10:40:00");
        TrainPalTicketsModel ticket = new TrainPalTicketsModel();
        ticket.setFareID("F1");
        ticket.setTicketName("Single");
        ticket.setTicketCount(1);
        ticket.setPrice(12.5);
        TrainPalCreateOrderResponseDataModel order = new TrainPalCreateOrderResponseDataModel();
        order.setPlaceID(4712L);
        order.setPayToken("token-2");
        order.setOrderPrice(12.5);
        order.setPayable(true);
        TrainPalCreateOrderResponseModel created = new TrainPalCreateOrderResponseModel();
        created.setData(order);
        TrainPalResponseStatusModel status = new TrainPalResponseStatusModel();
        status.setTimestamp("1765800000000");
        created.setResponseStatus(status);
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(12.5);
        // As TPBUSBookActivity hands its created order to the checkout.
        TPBUSPaymentHelperModel helper = new TPBUSPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setOutwardJourneyModel(journey);
        helper.setOutTicket(ticket);
        helper.setInTicket(ticket);
        helper.setTrainBookPriceModel(price);
        helper.setAdult(1);
        TPPaymentManager.pay(helper);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no checkout", started);
        assertEquals(TPPaymentActivity.class.getName(), started.getComponent().getClassName());
        TPPaymentActivity page = Robolectric.buildActivity(TPPaymentActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private void payWithNewCard(TPPaymentActivity page) throws InterruptedException {
        // Signed out with PayPal offered, the checkout first asks how to pay: by card.
        page.findViewById(R.id.pay_by_card).performClick();
        android.view.View card = page.findViewById(R.id.payNewCardView);
        ((EditText) card.findViewById(R.id.cardNumberEdit)).setText("4111 1111 1111 1111");
        ((EditText) card.findViewById(R.id.mmEdit)).setText("12");
        ((EditText) card.findViewById(R.id.yyEdit)).setText("30");
        ((EditText) card.findViewById(R.id.cvvEdit)).setText("123");
        ((EditText) card.findViewById(R.id.nameEdit)).setText("Ada Lovelace");
        card.findViewById(R.id.btn_pay).performClick();
        // The paying spinner re-posts itself at once, so the main queue is run a task at a time.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && !(bodies.containsKey("/uk/api/v3/order/queryPayment") && !paid && main.isIdle()); ) {
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
    }

    @Test
    public void paidAnswerOpensResultPage() throws Exception {
        paid = true;
        payWithNewCard(openCheckout());

        // The bus order was paid by card, and the query asked for the order the payment made.
        JSONObject pay = bodies.get("/uk/api/v3/order/payment");
        assertEquals("4111111111111111", pay.getJSONObject("PaymentInfo").getJSONObject("BankCardInfo").getString("CardNum"));
        assertEquals("gb_bus", pay.getJSONObject("OrderInfo").getString("BusinessType"));
        assertEquals(47121, bodies.get("/uk/api/v3/order/queryPayment").getLong("OrderID"));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no result page", result);
        assertEquals(TPPaymentCompletedActivity.class.getName(), result.getComponent().getClassName());
        TPLocalPaymentCompletedModel completed = (TPLocalPaymentCompletedModel) result.getSerializableExtra("localPaymentCompletedModel");
        assertEquals(47121L, (long) completed.getPayResultResponseModel().getData().getOrderID());
    }

    @Test
    public void unpaidByDefaultOpensNoResultPage() throws Exception {
        TPPaymentActivity page = openCheckout();
        payWithNewCard(page);

        assertEquals(47121, bodies.get("/uk/api/v3/order/queryPayment").getLong("OrderID"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
