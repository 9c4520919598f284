package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import app.common.ServerEnvConfig;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;
import deeplink.router.PaymentCardListRouter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Saved cards from the card-list link: the cards screen's add action opens the card form, whose
 * watchers group the number in fours and pad a one-digit month; a past expiry is refused on the
 * form, and only a valid card is sent to be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainEditCardActivityTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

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

    private static Intent nextStarted() throws InterruptedException {
        // ARouter passes its interceptors on a worker and starts the page from the main thread.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void cardFormAppliesNumberAndExpiryRules() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        assertTrue(new PaymentCardListRouter().handlePaymentCardList(home, Uri.parse("trainpal://app/paymentCardList")));
        Intent cardsIntent = nextStarted();
        assertNotNull(cardsIntent);
        assertEquals(TrainManageCardsActivity.class.getName(), cardsIntent.getComponent().getClassName());
        TrainManageCardsActivity cards = Robolectric.buildActivity(TrainManageCardsActivity.class, cardsIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(cards);

        cards.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_right));
        Intent formIntent = nextStarted();
        assertNotNull(formIntent);
        assertEquals(TrainEditCardActivity.class.getName(), formIntent.getComponent().getClassName());
        TrainEditCardActivity form = Robolectric.buildActivity(TrainEditCardActivity.class, formIntent).setup().get();
        FoundationContextHolder.correctCurrentActivity(form);

        EditText number = form.findViewById(R.id.et_card_number);
        EditText month = form.findViewById(R.id.et_month);
        EditText year = form.findViewById(R.id.et_year);
        number.setText("4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString());
        month.setText("5");
        assertEquals("05", month.getText().toString());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        year.setText(String.valueOf(thisYear - 1));
        ((EditText) form.findViewById(R.id.et_name)).setText("Ada Lovelace");

        form.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(paths.toString(), paths.stream().anyMatch(p -> p.contains("SaveCard")));
        assertEquals(((TextView) form.findViewById(R.id.tv_tip_expiryDate)).getText().toString(), "Train invalid expiry date");

        year.setText(String.valueOf(thisYear + 3));
        form.findViewById(R.id.btn_done).performClick();
        for (int i = 0; i < 100 && paths.stream().noneMatch(p -> p.contains("SaveCard")); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The valid card goes to be saved (the app sends the card sealed, under "Encoded").
        assertTrue(paths.toString(), paths.contains("/uk/api/v2/Account/SaveCard"));
        assertTrue(bodies.get("/uk/api/v2/Account/SaveCard").has("Encoded"));
    }
}
