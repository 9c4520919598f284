package com.eltatro.common.business.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.ServerEnvConfig;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The account tab's rail-card entry, signed in: the back end's rail-card orders for the account lead to the rail-card order list. */
@RunWith(RobolectricTestRunner.class)
public class TPAccountFragmentTest {
    private HttpServer server;
    private final List<String> auths = new CopyOnWriteArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = "{}";
            try {
                if (exchange.getRequestURI().getPath().endsWith("palstore/api/v1/queryRailCardOrderList")) {
                    JSONObject req = new JSONObject(read(exchange.getRequestBody()));
                    String auth = req.getJSONObject("Header").optString("Auth");
                    auths.add(auth);
                    // The account's one rail card, named for the account that asked.
                    JSONArray cards = new JSONArray();
                    if (!auth.isEmpty()) {
                        cards.put(new JSONObject().put("OrderId", "rc-" + auth).put("GarvoRiaName", "16-25 Railcard")
                                .put("GarvoRiaCode", "YNG").put("CardStatus", "Valid").put("OrderStatus", "Success"));
                    }
                    body = new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                            .put("Data", new JSONObject().put("OrderList", cards)).toString();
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
        SharePreUtils.newInstance().clearAuth();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    @Test
    public void railCardsOfTheAccountOpenTheRailCardOrderList() throws Exception {
        // WorkManager is started by androidx.startup's provider, which the host doesn't run (once a JVM).
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        SharePreUtils.newInstance().setAuth("auth-rc-7");
        // As callers open the account tab (the extra counts tabs as search, bookings, account).
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2)).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        ShadowLooper.idleMainLooper();
        Fragment account = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof TPAccountFragment) account = f;
        assertNotNull(account);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

        View railCards = account.getView().findViewById(R.id.layout_garvoria);
        railCards.performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (String.valueOf(next.getExtras()).contains("initialPage=TPGarvoria")) started = next;
            }
        }
        assertTrue(auths.toString(), auths.contains("auth-rc-7"));
        assertNotNull(started);
        // The hybrid rail-card order list (not the purchase page), in the hybrid container.
        assertEquals("com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity", started.getComponent().getClassName());
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains("initialPage=TPGarvoriaOrderListPage"));
    }
}
