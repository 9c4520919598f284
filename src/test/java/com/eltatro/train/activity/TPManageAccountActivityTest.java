/*
 * Drives the older account flow end to end against a fake back end: openManageAccount signs a user
 * in, opens the home's account tab, waits for getUserInfo and taps the name block to reach the
 * manage-account page. Each test then opens one editor from that page and checks the request body
 * it sent. The back-end handler records the last body per service in the shared sent map, and the
 * tests wait on that map before asserting. The channel field, read on each getUserInfo call,
 * decides which password page the set-password row opens.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.eltatro.base.model.others.TrainLoginResponseDataModel;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.fragment.AccountFragment;
import com.eltatro.train.help.ActivityPalHelper;
import com.google.android.material.textfield.TextInputLayout;

import app.login.flow.LoginHelper;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older account tab's name block opens the older manage-account page (/app/TPManageAccountActivity) with the
 * signed-in user's details from the back end; from it, set password, reset password and the passenger editor each
 * send their change.
 */
@RunWith(RobolectricTestRunner.class)
public class TPManageAccountActivityTest {
    /** The login channel the back end answers for the user (1 e-mail, 3 Facebook). */
    private int channel = 1;
    /** The last request body of each path, opened where it came sealed. */
    private final Map<String, JSONObject> sent = new ConcurrentHashMap<>();

    /**
     * Opens request bodies that arrive sealed under "Encoded", so sent holds readable fields for
     * those services too.
     */
    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Keys on the last path segment only, so any API root works; "/a/b/getUserInfo" becomes
        // "getUserInfo".
        String service = path.substring(path.lastIndexOf('/') + 1);
        JSONObject request = new JSONObject(body);
        // Records by precedence: an "Encoded" body opened with the key, else the "Data" object,
        // else the whole body; a later call to the same service replaces the earlier one.
        sent.put(service, request.has("Encoded") ? key.open(request.getJSONObject("Encoded")) : request.optJSONObject("Data") != null ? request.getJSONObject("Data") : request);
        switch (service) {
            case "getUserInfo":
                return AppHost.ok(new JSONObject().put("firstName", "Ada").put("lastName", "Lovelace").put("email", "ada@example.com")
                        .put("loginChannel", channel)).toString();
            case "queryCanChannelRegist":
            case "channelRegist":
            case "updateUserInfo":
                // These three services all answer success with Data true.
                return AppHost.ok(null).put("Data", true).toString();
            case "ResetPassword":
                return AppHost.ok(new JSONObject()).toString();
            case "Login":
                return AppHost.ok(new JSONObject().put("Auth", "auth-2").put("Email", "ada@example.com")).toString();
            default:
                return null;
        }
    });

    @Test
    public void setPasswordRefusesAnEmptyOneAndSendsTheNew() throws Exception {
        // With channel 3 the set-password row opens TrainSetPasswordActivity; with the default 1,
        // as in resetPasswordSendsTheOldAndNew, it opens TrainResetPasswordActivity.
        channel = 3;
        TPManageAccountActivity manage = openManageAccount();
        assertEquals("Ada Lovelace", ((TextView) manage.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ada@example.com", ((TextView) manage.findViewById(R.id.tv_email)).getText().toString());
        manage.findViewById(R.id.tv_set_pwd).performClick();

        TrainSetPasswordActivity page = AppHost.show(TrainSetPasswordActivity.class);
        assertTrue(((TextView) page.findViewById(R.id.tv_text_1)).getText().toString().contains("ada@example.com"));
        // Confirming with an empty password must send nothing and put an error on the layout
        // instead.
        page.findViewById(R.id.btn_confirm).performClick();
        assertFalse(sent.containsKey("channelRegist"));
        assertNotNull(((TextInputLayout) page.findViewById(R.id.passwordLayout)).getError());
        ((TextView) page.findViewById(R.id.passwordEdit)).setText("Secret123");
        page.findViewById(R.id.btn_confirm).performClick();
        AppHost.runUntil(() -> sent.containsKey("channelRegist"), 100);
        assertEquals("Secret123", sent.get("channelRegist").getString("Password"));
    }

    @Test
    public void resetPasswordSendsTheOldAndNew() throws Exception {
        TPManageAccountActivity manage = openManageAccount();
        manage.findViewById(R.id.tv_set_pwd).performClick();

        TrainResetPasswordActivity page = AppHost.show(TrainResetPasswordActivity.class);
        ((TextView) page.findViewById(R.id.et_old_password)).setText("Secret123");
        ((TextView) page.findViewById(R.id.et_new_password)).setText("Better456");
        ((TextView) page.findViewById(R.id.et_retype_new_password)).setText("Better456");
        page.findViewById(R.id.btn_confirm).performClick();
        // Waits on Login rather than ResetPassword: the reset is followed by a sign-in with the
        // new password, so once Login is recorded both bodies can be checked.
        AppHost.runUntil(() -> sent.containsKey("Login"), 100);
        JSONObject reset = sent.get("ResetPassword");
        assertEquals("ada@example.com", reset.getString("Email"));
        assertEquals("Secret123", reset.getString("P1"));
        assertEquals("Better456", reset.getString("P2"));
        assertEquals("Better456", sent.get("Login").getString("Password"));
    }

    @Test
    public void editPassengerSendsTheNewName() throws Exception {
        TPManageAccountActivity manage = openManageAccount();
        manage.findViewById(R.id.tv_edit_passenger).performClick();

        TPEditUserInfoActivity page = AppHost.show(TPEditUserInfoActivity.class);
        ((TextView) page.findViewById(R.id.firstNameEdit)).setText("Augusta Ada");
        ((TextView) page.findViewById(R.id.lastNameEdit)).setText("King");
        page.findViewById(R.id.btn_save).performClick();
        // Saving finishes the page, so finishing is the signal that updateUserInfo has been
        // recorded.
        AppHost.runUntil(page::isFinishing, 100);
        assertEquals("Augusta Ada", sent.get("updateUserInfo").getString("FirstName"));
        assertEquals("King", sent.get("updateUserInfo").getString("LastName"));
    }

    /** Signed in, the older home's account tab (as showOtherMainActivity opens it): its name block opens manage account. */
    private TPManageAccountActivity openManageAccount() throws Exception {
        TrainLoginResponseDataModel login = new TrainLoginResponseDataModel();
        login.setAuth("auth-1");
        login.setEmail("ada@example.com");
        login.setFirstName("Ada");
        // The stored last name (Byron) differs from the back end's (Lovelace), so the "Ada
        // Lovelace" checked in the first test shows the page takes its names from getUserInfo.
        login.setLastName("Byron");
        LoginHelper.onLoginSuccess(Robolectric.buildActivity(Activity.class).setup().get(), login);
        ActivityPalHelper.showOtherMainActivity(Robolectric.buildActivity(Activity.class).setup().get(), 2);
        // Builds MainActivity from the intent that showOtherMainActivity started, so the home gets
        // the same extras and opens on that tab.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AccountFragment account = AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
        // The tab asks for the user's details on opening; waiting here makes sure they have
        // arrived before the name block is tapped.
        AppHost.runUntil(() -> sent.containsKey("getUserInfo"), 100);
        account.getView().findViewById(R.id.layout_edit).performClick();
        TPManageAccountActivity manage = AppHost.show(TPManageAccountActivity.class);
        // Returns only once the set-password row is shown, which the tests tap next.
        AppHost.runUntil(() -> manage.findViewById(R.id.tv_set_pwd).isShown(), 100);
        return manage;
    }
}
