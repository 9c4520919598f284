package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.db.garvoria.UserDatabase;
import app.router.TrainNavigator;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.local.TPLocalSignInModel;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Email sign-in as the sign-in index opens it: the human check passes, the typed account is signed in and the page hands over to the account tab.
 * Its "forgot password" opens the hybrid reset page for the typed address (the native reset pages of this package are started by nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class TrainLoginActivityTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        if (path.endsWith("/captcha/v4/risk_inspect_app")) {
            // Low risk: the check passes at once with a token for this site.
            String site = req.optString("business_site");
            return new JSONObject().put("code", 0).put("message", "")
                    .put("result", new JSONObject().put("rid", "rid-" + site).put("token", "tok-" + site)
                            .put("risk_info", new JSONObject().put("risk_level", "0")))
                    .toString();
        }
        if (!path.endsWith("/30099/json/emailLogin")) return null;
        JSONObject data = req.getJSONObject("data");
        String email = data.getString("email");
        boolean passed = "secret123".equals(data.optString("password"))
                && ("tok-" + data.getJSONObject("sData").optString("businessSite"))
                        .equals(data.getJSONObject("sData").optString("tn"));
        // The common part's client reads status.retCode (200 is success) and the payload under "data".
        return passed
                ? new JSONObject().put("status", new JSONObject().put("retCode", 200))
                        .put("data", new JSONObject().put("auth", "auth-" + email).put("email", email)
                                .put("firstName", "Ada").put("lastName", "Lovelace")).toString()
                : new JSONObject().put("status", new JSONObject().put("retCode", 401)
                        .put("retMessage", "wrong email or password")).toString();
    });

    @Test
    public void emailAndPasswordSignInAndReturnToAccountTab() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        // As TPSignInIndexActivity's "email" button: the index's sign-in model (no source: the account tab).
        TrainNavigator.openLogin(home, new TPLocalSignInModel());
        Intent started = AppHost.nextStartedActivity();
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
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/infosec/captcha/v4/risk_inspect_app"));
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/restapi/soa2/30099/json/emailLogin"));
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

    @Test
    public void forgotPasswordOpensTheResetPageForTheTypedEmail() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TrainNavigator.openLogin(FoundationContextHolder.getCurrentActivity(), new TPLocalSignInModel());
        TrainLoginActivity page = AppHost.show(TrainLoginActivity.class);

        ((EditText) page.findViewById(R.id.et_email)).setText("ada@example.com");
        page.findViewById(R.id.tv_forget_pwd).performClick();
        Intent reset = AppHost.nextStartedActivity();
        assertNotNull(reset);
        String opened = String.valueOf(reset.getExtras());
        assertTrue(opened, opened.contains("initialPage=TPForgetPasswordPage"));
        assertTrue(opened, opened.contains("email=ada@example.com"));
    }
}
