/*
 * Drives the older account area against fake back ends: settings reporting that push was turned
 * off, e-mail sign-in with a wrong and then a right password, the three pages of the
 * forgot-password flow, and the About page. The shared back end opens each push upload's Encoded
 * object with the SealingKey rule and records its OperType. The sign-in tests start a back end of
 * their own and stop it in finally. Pages are reached by tapping and then taking the started
 * activity with AppHost.show, so each step depends on the one before it.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.fragment.AccountFragment;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.utils.SharePreUtils;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The older settings (opened from the older home's account tab, whose rows read a word, as its own do): push turned off is reported to the back end as the page pauses. */
@RunWith(RobolectricTestRunner.class)
public class TrainSettingActivityTest {
    /**
     * OperType values in the order the uploads arrive. The back end's callback adds them while the
     * test polls.
     */
    private final List<String> operTypes = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.SealingKey key = new AppHost.SealingKey();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v2/fcm/upload")) return null;
        // Only OperType is kept from each upload, and the upload gets an empty successful answer.
        operTypes.add(key.open(new JSONObject(body).getJSONObject("Encoded")).getString("OperType"));
        return AppHost.ok(new JSONObject()).toString();
    });

    @Test
    public void pushTurnedOffIsUploadedOnPause() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 2 opens the home on the account tab. accountTab taps the same index, and sign-in
        // returns to it.
        ActivityPalHelper.showOtherMainActivity(caller, 2);
        // The home is started through the application, so its intent is taken from the
        // application's shadow, not the caller's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        AccountFragment account = AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
        // Signed out, each row the tab handles on tap reads a word.
        for (int row : new int[]{R.id.btn_login, R.id.tv_contact_us, R.id.tv_faq, R.id.tv_invites, R.id.tv_pal_store, R.id.tv_settings, R.id.tv_messages}) {
            assertFalse(TextUtils.isEmpty(((TextView) account.getView().findViewById(row)).getText()));
        }
        account.getView().findViewById(R.id.tv_settings).performClick();
        Intent settings = AppHost.nextStarted(home, TrainSettingActivity.class);
        assertNotNull(settings);

        ActivityController<TrainSettingActivity> page = Robolectric.buildActivity(TrainSettingActivity.class, settings).setup();
        SwitchCompat push = page.get().findViewById(R.id.switchButton_push);
        for (int row : new int[]{R.id.tv_about_us, R.id.switchButton_push, R.id.switchButton_subscribe}) {
            assertFalse(TextUtils.isEmpty(((TextView) page.get().findViewById(row)).getText()));
        }
        // The list is cleared after the switch is turned off. Only what the pause sends is
        // counted, whatever the change itself may have sent.
        push.setChecked(false);
        operTypes.clear();
        page.pause();
        AppHost.runUntil(() -> !operTypes.isEmpty(), 100);
        // Exactly one upload comes from the pause, and its OperType is "2".
        assertEquals(List.of("2"), operTypes);
    }

    /** The older home (AppHost.olderHome) with its account tab tapped; answers the tab. */
    private static AccountFragment accountTab() {
        MainActivity home = AppHost.olderHome();
        ((TabLayout) home.findViewById(R.id.navigation_view)).getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return AppHost.findFragment(home.getSupportFragmentManager(), AccountFragment.class);
    }

    /**
     * Signed out, the tab's sign-in button opens the sign-in index: its register page shows the privacy policy, and its
     * e-mail sign-in refuses a wrong password with the back end's words and signs the right one in, back to the tab.
     */
    @Test
    public void signInFromTheAccountTab() throws Exception {
        // This back end exists for this test only. It is stopped in finally so that it never
        // outlives the test, even when an assertion fails.
        AppHost.BackEnd accounts = AppHost.startBackEnd((path, body) -> {
            if (!path.endsWith("/uk/api/v2/account/Login")) return null;
            JSONObject sent = key.open(new JSONObject(body).getJSONObject("Encoded"));
            // Any password other than secret123 gets a failure status, with RetCode 401 and a
            // message the page must show.
            if (!"secret123".equals(sent.getString("Password"))) {
                return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Failure").put("RetCode", "401")
                        .put("RetMessage", "Wrong e-mail or password")).toString();
            }
            // The auth value is built from the e-mail sent, so the test can check the exact value
            // the app stores.
            return AppHost.ok(new JSONObject().put("Auth", "auth-" + sent.getString("Email")).put("Email", sent.getString("Email"))
                    .put("FirstName", "Ada").put("LastName", "Lovelace")).toString();
        });
        try {
            accountTab().getView().findViewById(R.id.btn_login).performClick();
            TPSignInIndexActivity index = AppHost.show(TPSignInIndexActivity.class);
            index.findViewById(R.id.btn_register).performClick();
            TrainRegisterActivity register = AppHost.show(TrainRegisterActivity.class);
            assertEquals("Register", ((TextView) register.findViewById(R.id.btn_regeist)).getText().toString());
            register.findViewById(R.id.rl_policy).performClick();
            TrainPolicyActivity policy = AppHost.show(TrainPolicyActivity.class);
            // The register page's policy row loads the policy URL in the page's WebView.
            assertEquals(TPEUConstants.URL_TRAINPAL, shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());

            index.findViewById(R.id.btn_email).performClick();
            TrainLoginActivity page = AppHost.show(TrainLoginActivity.class);
            // signIn returns once a new dialog appears. Here that dialog is the error, and the
            // page stays open.
            signIn(page, "wrong1234");
            assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wrong e-mail or password"));
            assertFalse(page.isFinishing());
            signIn(page, "secret123");
            // The stored auth is "auth-" followed by the e-mail that signIn types.
            assertEquals("auth-ada@example.com", SharePreUtils.newInstance().getAuth());
            assertTrue(page.isFinishing());
            // After a successful sign-in the page finishes and starts the home on tab 2, the
            // account tab.
            assertEquals(2, AppHost.nextStarted(page, MainActivity.class).getIntExtra(ActivityPalHelper.MAIN_TAB_SELECT_POSITION, -1));
        } finally {
            accounts.stop();
        }
    }

    /**
     * Signed out, e-mail sign-in's Forgot password: an empty and a malformed e-mail are refused on the page, the typed
     * one is checked and sent a code; an empty code is refused, the typed one verified; the new password goes with the
     * verify token to the reset, whose OK goes back to the home's account tab.
     */
    @Test
    public void forgotPasswordFromSignIn() throws Exception {
        // The Data of each service call, keyed by service name. A later call with the same name
        // would replace the earlier one.
        Map<String, JSONObject> sent = new ConcurrentHashMap<>();
        AppHost.BackEnd accounts = AppHost.startBackEnd((path, body) -> {
            // The service name is the path's last segment, so a path ending in /VerifyCode gives
            // VerifyCode.
            String service = path.substring(path.lastIndexOf('/') + 1);
            if (!List.of("CheckEmail", "SendVerifyMail", "VerifyCode", "ResetPassword").contains(service)) return null;
            JSONObject data = new JSONObject(body).getJSONObject("Data");
            sent.put(service, data);
            // Only VerifyCode returns data: a token made of the e-mail, "/" and the code, which
            // the reset has to send back.
            return AppHost.ok(!service.equals("VerifyCode") ? new JSONObject()
                    : new JSONObject().put("VerifyToken", data.getString("Email") + "/" + data.getString("VerifyCode"))).toString();
        });
        try {
            accountTab().getView().findViewById(R.id.btn_login).performClick();
            AppHost.show(TPSignInIndexActivity.class).findViewById(R.id.btn_email).performClick();
            TextView forgot = AppHost.show(TrainLoginActivity.class).findViewById(R.id.tv_forget_pwd);
            assertEquals("Forgot password?", forgot.getText().toString());
            forgot.performClick();

            TrainForgetVerifyEmailActivity emailPage = AppHost.show(TrainForgetVerifyEmailActivity.class);
            TextView emailError = emailPage.findViewById(R.id.tv_email_error);
            // The empty text expects the empty-e-mail string, and the address with no top-level
            // domain expects the invalid-e-mail string. The page shows both in its error view.
            for (String typed : new String[]{"", "ada@example"}) {
                ((EditText) emailPage.findViewById(R.id.et_email)).setText(typed);
                emailPage.findViewById(R.id.btn_send_code).performClick();
                assertEquals(View.VISIBLE, emailError.getVisibility());
                assertEquals(TPI18nUtil.getString(typed.isEmpty() ? R.string.key_train_error_empty_email : R.string.key_train_input_invalid_email),
                        emailError.getText().toString());
            }
            ((EditText) emailPage.findViewById(R.id.et_email)).setText("ada@example.com");
            emailPage.findViewById(R.id.btn_send_code).performClick();
            // The send-code tap makes both calls. Once SendVerifyMail has arrived, both are
            // checked for the typed address.
            AppHost.runUntil(() -> sent.containsKey("SendVerifyMail"), 100);
            assertEquals("ada@example.com", sent.get("CheckEmail").getString("Email"));
            assertEquals("ada@example.com", sent.get("SendVerifyMail").getString("Email"));

            TrainForgetVerifyCodeActivity codePage = AppHost.show(TrainForgetVerifyCodeActivity.class);
            // Confirm with an empty code shows the empty-code error on the page.
            codePage.findViewById(R.id.btn_confirm).performClick();
            assertEquals(TPI18nUtil.getString(R.string.key_train_error_empty_code), ((TextView) codePage.findViewById(R.id.tv_code_error)).getText().toString());
            ((EditText) codePage.findViewById(R.id.et_code)).setText("4711");
            codePage.findViewById(R.id.btn_confirm).performClick();
            AppHost.runUntil(() -> sent.containsKey("VerifyCode"), 100);
            assertEquals("4711", sent.get("VerifyCode").getString("VerifyCode"));

            TrainForgetResetPasswordActivity reset = AppHost.show(TrainForgetResetPasswordActivity.class);
            assertEquals(TPI18nUtil.getString(R.string.key_train_forget_reset_password_activity_title), reset.getSupportActionBar().getTitle().toString());
            ((EditText) reset.findViewById(R.id.et_new_password)).setText("newSecret42");
            reset.findViewById(R.id.btn_confirm).performClick();
            AppHost.runUntil(() -> sent.containsKey("ResetPassword"), 100);
            JSONObject resetSent = sent.get("ResetPassword");
            // The reset sends the new password as P2, together with the token that VerifyCode
            // returned, here the e-mail followed by /4711.
            assertEquals(List.of("ada@example.com", "newSecret42", "ada@example.com/4711"),
                    List.of(resetSent.getString("Email"), resetSent.getString("P2"), resetSent.getString("VerifyToken")));
            // The reset's success dialog: its positive button goes back to the home on tab 2.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_v).performClick();
            assertEquals(2, AppHost.nextStarted(reset, MainActivity.class).getIntExtra(ActivityPalHelper.MAIN_TAB_SELECT_POSITION, -1));
        } finally {
            accounts.stop();
        }
    }

    /**
     * Types the e-mail and password and taps sign-in. It then waits until the page finishes or a
     * dialog newer than the one seen after the tap appears, either of which is the answer to this
     * attempt.
     */
    private static void signIn(TrainLoginActivity page, String password) throws InterruptedException {
        ((EditText) page.findViewById(R.id.et_email)).setText("ada@example.com");
        ((EditText) page.findViewById(R.id.et_pwd)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
        // The dialog is captured right after the tap, so a dialog from an earlier attempt cannot
        // end the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.runUntil(() -> page.isFinishing() || ShadowDialog.getLatestDialog() != before, 100);
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View view, String text) {
        // A TextView matches when its text contains the string. The search goes depth-first
        // through every child of a ViewGroup.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Settings' About opens the older About page (its version and rows in place); its policy row shows the privacy policy. */
    @Test
    public void aboutFromSettings() throws Exception {
        // The account tab comes from accountTab, so nothing started earlier is left over for
        // AppHost.show to pick up.
        AccountFragment account = accountTab();
        account.getView().findViewById(R.id.tv_settings).performClick();
        TrainSettingActivity settings = AppHost.show(TrainSettingActivity.class);
        settings.findViewById(R.id.tv_about_us).performClick();
        TrainAboutUsActivity about = AppHost.show(TrainAboutUsActivity.class);
        // Only the fixed prefix is checked; the rest of the text is the version.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("TrainPal "));
        about.findViewById(R.id.tv_policy).performClick();
        TrainPolicyActivity policy = AppHost.show(TrainPolicyActivity.class);
        // The About page's policy row loads the same URL as the register page's policy row.
        assertEquals(TPEUConstants.URL_TRAINPAL, shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
