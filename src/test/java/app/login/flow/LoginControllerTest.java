/*
 * Drives the Account plugin's userLogin through the React Native plugin manager against a fake
 * back end. The rule's handler stores each request body by path and answers the risk check with a
 * token built from the request's business_site. It lets the e-mail sign-in pass only when sData.tn
 * equals the token derived from sData.businessSite, so a sign-in that drops or mismatches the
 * token gets retCode 401. The test waits for the plugin's callback, then checks the sent password,
 * the auth reported to the page and the auth saved in the app's preferences.
 */
package app.login.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import app.util2.UserPrefs;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A hybrid page signs in with e-mail and password (plugin Account, userLogin): the risk check, which
 * here asks for no challenge, gives its token, the sign-in goes with it, and the page is told the
 * account is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginControllerTest {
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        if (path.endsWith("/risk_inspect_app")) {
            // No challenge for this device: the check passes at once with a token for its site.
            JSONObject risk = new JSONObject().put("risk_level", "0");
            return new JSONObject().put("code", 0).put("result", new JSONObject().put("rid", "rid-1")
                    .put("token", "tok-" + req.optString("business_site")).put("risk_info", risk)).toString();
        }
        if (path.endsWith("/30099/json/emailLogin")) {
            JSONObject data = req.getJSONObject("data");
            // For example, a risk request with business_site "X" gets the token "tok-X", so the
            // sign-in passes only if it sends businessSite "X" together with tn "tok-X".
            boolean passed = ("tok-" + data.getJSONObject("sData").optString("businessSite")).equals(data.getJSONObject("sData").optString("tn"));
            return passed
                    ? new JSONObject().put("status", new JSONObject().put("retCode", 200))
                            .put("data", new JSONObject().put("auth", "auth-" + data.getString("email")).put("email", data.getString("email"))).toString()
                    : new JSONObject().put("status", new JSONObject().put("retCode", 401)).toString();
        }
        return null;
    });

    @Test
    public void hybridSignInPassesRiskCheckAndSignsIn() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        WritableNativeMap args = new WritableNativeMap();
        args.putString("email", "ada@example.com");
        args.putString("password", "secret123");
        args.putInt("loginSource", 0);
        args.putBoolean("isFromRegister", false);
        List<Object[]> answers = new CopyOnWriteArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "Account", "userLogin", args, answers::add, false);

        // The answer can come from another thread, hence the thread-safe list and the wait with
        // runUntil for the first callback.
        AppHost.runUntil(() -> !answers.isEmpty(), 60);
        JSONObject sent = bodies.get("/restapi/soa2/30099/json/emailLogin");
        assertNotNull("asked: " + backEnd.paths, sent);
        assertEquals("secret123", sent.getJSONObject("data").getString("password"));
        assertEquals(1, answers.size());
        // Index 1 of the callback's arguments holds the result map.
        ReadableMap result = (ReadableMap) answers.get(0)[1];
        assertEquals(true, result.getBoolean("isLogin"));
        assertEquals("auth-ada@example.com", result.getString("auth"));
        // The auth also reaches the saved user preferences, not only the page.
        assertEquals("auth-ada@example.com", UserPrefs.getInstance().getAuth());
    }
}
