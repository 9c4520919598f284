package com.eltatro.common.business.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eltatro.base.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.bridge.PageRouter;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** After a first sign-in, the register-coupon page sends the typed invite code for the new account; an accepted code moves on to sign-in's hand-off. */
@RunWith(RobolectricTestRunner.class)
public class TrainRegisterCouponActivityTest {
    /** What the back end was asked: email → invite code. */
    private final Map<String, String> asked = new ConcurrentHashMap<>();

    /** The back end accepts a code issued for the asking email ("WELCOME-" and the name before "@"). */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/30099/json/inviteVerify")) return null;
        JSONObject data = new JSONObject(body).getJSONObject("data");
        String email = data.getString("email");
        asked.put(email, data.getString("inviteCode"));
        boolean issued = ("WELCOME-" + email.substring(0, email.indexOf('@'))).equals(data.getString("inviteCode"));
        return new JSONObject().put("status", new JSONObject().put("retCode", 200))
                .put("data", new JSONObject().put("Result", issued ? 1 : 0)).toString();
    });

    @Test
    public void acceptedInviteCodeMovesOn() throws Exception {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(login);
        TrainPalLocalRegisterCouponModel model = new TrainPalLocalRegisterCouponModel();
        model.setEmail("ada@mail.test");
        model.setRegisterType("register_coupon_other");
        // Signed in from the account tab: no source, so the hand-off goes back to that tab.
        model.setSource("");
        // As the channel sign-in opens it for a new account.
        PageRouter.openRegisterCoupon(login, model);
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        TrainRegisterCouponActivity page = Robolectric.buildActivity(TrainRegisterCouponActivity.class, started).setup().get();

        ((EditText) page.findViewById(R.id.inviteCodeEdit)).setText("WELCOME -ada");
        TextView apply = page.findViewById(R.id.applyCodeBtn);
        assertEquals("Apply", apply.getText().toString());
        apply.performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Spaces are dropped from the code as typed.
        assertEquals("WELCOME-ada", asked.get("ada@mail.test"));
        assertEquals(true, page.isFinishing());
    }
}
