package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.common.ServerEnvConfig;
import app.db.garvoria.UserDatabase;
import app.router.TrainNavigator;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.train.R;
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Email sign-in as the sign-in index opens it: the human check passes, the typed account is signed in and the page hands over to the account tab. */
@RunWith(RobolectricTestRunner.class)
public class TrainLoginActivityTest {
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
                if (path.endsWith("/captcha/v4/risk_inspect_app")) {
                    // Low risk: the check passes at once with a token for this site.
                    String site = req.optString("business_site");
                    body = new JSONObject().put("code", 0).put("message", "")
                            .put("result", new JSONObject().put("rid", "rid-" + site).put("token", "tok-" + site)
                                    .put("risk_info", new JSONObject().put("risk_level", "0")))
                            .toString();
                } else if (path.endsWith("/30099/json/emailLogin")) {
                    JSONObject data = req.getJSONObject("data");
                    String email = data.getString("email");
                    boolean passed = "secret123".equals(data.optString("password"))
                            && ("tok-" + data.getJSONObject("sData").optString("businessSite"))
                                    .equals(data.getJSONObject("sData").optString("tn"));
                    // The common part's client reads status.retCode (200 is success) and the payload under "data".
                    body = passed
                            ? new JSONObject().put("status", new JSONObject().put("retCode", 200))
                                    .put("data", new JSONObject().put("auth", "auth-" + email).put("email", email)
                                            .put("firstName", "Ada").put("lastName", "Lovelace")).toString()
                            : new JSONObject().put("status", new JSONObject().put("retCode", 401)
                                    .put("retMessage", "wrong email or password")).toString();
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

    @Test
    public void emailAndPasswordSignInAndReturnToAccountTab() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        // As TPSignInIndexActivity's "email" button: the index's sign-in model (no source: the account tab).
        TrainNavigator.openLogin(home, new TPLocalSignInModel());
        // ARouter passes its interceptors on a worker and starts the page from the main thread.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertNotNull(started);
        assertEquals(TrainLoginActivity.class.getName(), started.getComponent().getClassName());
        TrainLoginActivity page = Robolectric.buildActivity(TrainLoginActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();

        ((EditText) page.findViewById(R.id.et_email)).setText("ada@example.com");
        ((EditText) page.findViewById(R.id.et_pwd)).setText(" secret123 ");
        page.findViewById(R.id.btn_login).performClick();

        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        // The human check ran first, and its token went with the sign-in.
        assertTrue(paths.toString(), paths.contains("/restapi/infosec/captcha/v4/risk_inspect_app"));
        assertTrue(paths.toString(), paths.contains("/restapi/soa2/30099/json/emailLogin"));
        JSONObject sent = bodies.get("/restapi/soa2/30099/json/emailLogin").getJSONObject("data");
        assertEquals("ada@example.com", sent.getString("email"));
        assertEquals("secret123", sent.getString("password"));
        assertEquals("trainpal_login_m_pic", sent.getJSONObject("sData").getString("businessSite"));
        assertEquals("tok-trainpal_login_m_pic", sent.getJSONObject("sData").getString("tn"));
        assertEquals("rid-trainpal_login_m_pic", sent.getJSONObject("sData").getString("rd"));

        // Signed in with the answer's account (its auth, not one a test before left in this JVM).
        assertTrue(Login.isLogin());
        assertEquals("auth-ada@example.com", Login.getUserAuth());
        for (int i = 0; i < 100 && !"Ada".equals(UserDatabase.loadUser("ada@example.com").getUserFirstName()); i++) {
            Thread.sleep(50);
        }
        assertEquals("ada@example.com", UserDatabase.loadUser("ada@example.com").getUserEmail());
        assertEquals("Lovelace", UserDatabase.loadUser("ada@example.com").getUserLastName());

        // With no source, the page closes onto the main page's account tab.
        assertTrue(page.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(2, main.getIntExtra("MAIN_TAB_SELECT_POSITION", -1));
    }
}
