package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.router.TrainNavigator;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** A Google or Facebook account sets a password from the profile editor: the password is sent (sealed) for the signed-in account, and the back end's yes is shown. */
@RunWith(RobolectricTestRunner.class)
public class TrainSetPasswordActivityTest {
    /** The accounts whose password the back end set: auth → the sealed password sent. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        if (!path.endsWith("account/channelRegist")) return null;
        // The password travels sealed (Encoded) for the account in the header.
        String auth = req.getJSONObject("Header").optString("Auth");
        String password = req.getJSONObject("Encoded").optString("PostData");
        boolean set = !auth.isEmpty() && !password.isEmpty();
        if (set) passwords.put(auth, password);
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                .put("Data", set).toString();
    });

    @After
    public void signOut() {
        SharePreUtils.newInstance().clearAuth();
    }

    @Test
    public void passwordIsSetForTheSignedInAccount() throws Exception {
        SharePreUtils.newInstance().setAuth("auth-fb-9");
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(editor);
        // As the profile editor's "set a password" row opens it.
        TrainNavigator.openRoute(editor, "/common/TrainSetPasswordActivity");
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TrainSetPasswordActivity page = Robolectric.buildActivity(TrainSetPasswordActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);

        ((EditText) page.findViewById(R.id.password_edit)).setText(" Trains2025x ");
        TextView confirm = page.findViewById(R.id.btn_confirm);
        assertEquals("Confirm", confirm.getText().toString());
        confirm.performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(backEnd.paths.toString(), passwords.containsKey("auth-fb-9"));
        // The back end's yes shows the success dialog.
        assertNotNull("no dialog", ShadowDialog.getLatestDialog());
        assertEquals(page.getString(R.string.key_common_seterror_pwd_done),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
