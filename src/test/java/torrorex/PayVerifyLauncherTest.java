package torrorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.pay.base.view.inputtext.PayTextInput;
import ctrip.android.pay.base.view.keyboard.PayEditText;
import ctrip.android.pay.verifycomponent.activity.PwdEntryActivity;
import ctrip.android.pay.view.fingeridentify.FingerSecurityUtil;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cashier's identity check (Pay plugin verifyPasswordInfo): the verify component asks the pay service how to
 * check, the card's expiry date or number (card rules) or the payment password, checks the entry with the service and
 * answers the cashier; a security code goes back to the cashier itself. The password goes sealed under the gateway's key, never in plain text; the back end here can't
 * open the seal, so it refuses, and the check clears the input for another try. A user with touch pay on is offered
 * the fingerprint first (the device's sensor and prompt are Robolectric's shadows); touch pay is turned on with
 * leadType 1. The AndroidKeyStore is missing here, so the check that the enrolled fingers have changed reads "unchanged".
 */
@RunWith(RobolectricTestRunner.class)
public class PayVerifyLauncherTest {
    private static final String PAY = "/restapi/soa2/30065/";
    private static final String PASSWORD_TOKEN = "vt-4714";
    private static final String CARD_NUMBER_TOKEN = "vt-4715";
    private static final String CVV_TOKEN = "vt-4716";
    private static final String FINGER_TOKEN = "vt-4717";
    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();
    private final List<Object[]> answers = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.startsWith(PAY)) return null;
        JSONObject request = new JSONObject(new JSONObject(body).getString("payload"));
        asked.put(path.substring(PAY.length()), request);
        // The pay gateway's envelope: the service's answer (with its rc) as a string under "payload".
        JSONObject answer = new JSONObject().put("rc", 0).put("rmsg", "");
        if (path.endsWith("/initPwdAuthHttp") && request.getString("token").equals(FINGER_TOKEN)) {
            // This user has touch pay on, to be offered first.
            answer.put("nonce", "n-" + request.getString("token")).put("authType", 0).put("pwdModuleStatus", 0)
                    .put("touchPayInfo", new JSONObject().put("touchPayStatus", 0).put("touchPayPriority", "1").put("touchPayToken", "tp-1"))
                    .put("authData", new JSONObject().put("authType", 0).put("authValue", new JSONObject().put("title", "Payment password")));
        } else if (path.endsWith("/initPwdAuthHttp") && request.getString("token").equals(PASSWORD_TOKEN)) {
            // This token's user is asked for the payment password.
            answer.put("nonce", "n-" + request.getString("token")).put("authType", 0).put("requestID", "r-" + request.getString("token"))
                    .put("authData", new JSONObject().put("authType", 0).put("authValue", new JSONObject().put("title", "Payment password")));
        } else if (path.endsWith("/initPwdAuthHttp") && request.getString("token").equals(CARD_NUMBER_TOKEN)) {
            // The card on file is to be checked by its number (16 digits).
            answer.put("nonce", "n-" + request.getString("token")).put("authType", 7).put("requestID", "r-" + request.getString("token"))
                    .put("authData", new JSONObject().put("authType", 7).put("authValue", new JSONObject().put("title", "Card number")
                            .put("checkRule", "^[0-9]{16}$").put("minLength", 16).put("maxLength", 16)));
        } else if (path.endsWith("/initPwdAuthHttp") && request.getString("token").equals(CVV_TOKEN)) {
            // The card on file, an AMEX, is to be checked by its security code.
            answer.put("nonce", "n-" + request.getString("token")).put("authType", 9).put("requestID", "r-" + request.getString("token"))
                    .put("authData", new JSONObject().put("authType", 9).put("authValue", new JSONObject().put("title", "Security code")
                            .put("cardOrg", "AMEX").put("checkRule", "^[0-9]{4}$").put("minLength", 4)));
        } else if (path.endsWith("/initPwdAuthHttp")) {
            // The card on file is to be checked by its expiry date (MM/YY).
            answer.put("nonce", "n-" + request.getString("token")).put("authType", 8).put("requestID", "r-" + request.getString("token"))
                    .put("authData", new JSONObject().put("authType", 8).put("authValue", new JSONObject().put("title", "Card expiry")
                            .put("checkRule", "^(0[1-9]|1[0-2])/[0-9]{2}$").put("minLength", 5).put("maxLength", 5)));
        } else if (path.endsWith("/touchPaySetHttp")) {
            // Touch pay is turned on: the service hands out the device's keys.
            answer.put("publicKey", "pk-" + request.getString("token")).put("keyGuid", "kg-" + request.getString("token")).put("deviceGuid", "dg-1");
        } else if (request.has("touchPayInfo") && request.getJSONObject("touchPayInfo").optInt("fingerPrintType") == 0) {
            // A touch on the enrolled sensor: the fingerprint check passes.
        } else if (request.optInt("authType", -1) < 7) {
            // A password check: the seal can't be opened here, so the password is refused.
            answer.put("rc", 3).put("rmsg", "Wrong password");
        }
        return new JSONObject().put("payload", answer.toString()).toString();
    });

    /** Opens the check for the cashier's token; answers the expiry field. */
    private PayTextInput openExpiryCheck(FragmentActivity cashier) throws Exception {
        return openCardCheck(cashier, "vt-4713");
    }

    /** Opens the check for the cashier's token; answers the card field it asks for. */
    private PayTextInput openCardCheck(FragmentActivity cashier, String token) throws Exception {
        FoundationContextHolder.correctCurrentActivity(cashier);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("token", token);
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "verifyPasswordInfo", params, answers::add, false);
        PwdEntryActivity entry = AppHost.show(PwdEntryActivity.class);
        AppHost.runUntil(() -> entry.findViewById(R.id.pay_verify_card_input) != null, 100);
        return entry.findViewById(R.id.pay_verify_card_input);
    }

    @Test
    public void cardExpiryIsVerifiedForTheCashier() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayTextInput expiry = openExpiryCheck(cashier);
        expiry.getEditText().setText("1227");
        // The expiry watcher writes it as MM/YY.
        assertEquals("12/27", expiry.getEditText().getText().toString());
        expiry.getRootView().findViewById(R.id.pay_verify_card_submit).performClick();
        AppHost.runUntil(() -> !answers.isEmpty(), 60);

        JSONObject check = asked.get("checkVerCodeHttp");
        assertEquals(8, check.getInt("authType"));
        assertEquals("n-vt-4713", check.getString("nonce"));
        assertEquals(1, answers.size());
        JSONObject result = new JSONObject(String.valueOf(answers.get(0)[1]));
        assertEquals(1, result.getInt("resultCode"));
        assertEquals("vt-4713", result.getString("token"));
    }

    @Test
    public void expiryOutsideTheRuleIsRefusedWithoutAsking() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayTextInput expiry = openExpiryCheck(cashier);
        expiry.getEditText().setText("1327");
        // The expiry watcher clears a month outside 01-12.
        assertEquals("", expiry.getEditText().getText().toString());
        expiry.getRootView().findViewById(R.id.pay_verify_card_submit).performClick();
        AppHost.runUntil(() -> false, 5);
        assertFalse(asked.containsKey("checkVerCodeHttp"));
        assertEquals(0, answers.size());
    }

    @Test
    public void cardNumberIsGroupedAndCheckedWithoutSpaces() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayTextInput number = openCardCheck(cashier, CARD_NUMBER_TOKEN);
        number.getEditText().setText("4111111111111111");
        // The card watcher groups it in fours; the rule sees the digits alone.
        assertEquals("4111 1111 1111 1111", number.getEditText().getText().toString());
        number.getRootView().findViewById(R.id.pay_verify_card_submit).performClick();
        AppHost.runUntil(() -> !answers.isEmpty(), 60);
        assertEquals(7, asked.get("checkVerCodeHttp").getInt("authType"));
        assertEquals(1, new JSONObject(String.valueOf(answers.get(0)[1])).getInt("resultCode"));
    }

    @Test
    public void amexSecurityCodeTakesFourDigits() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayTextInput cvv = openCardCheck(cashier, CVV_TOKEN);
        cvv.getEditText().setText("12345");
        assertEquals("1234", cvv.getEditText().getText().toString());
        cvv.getRootView().findViewById(R.id.pay_verify_card_submit).performClick();
        AppHost.runUntil(() -> !answers.isEmpty(), 60);
        // The code goes back to the cashier itself (for its card payment); nothing is checked here.
        assertFalse(asked.containsKey("checkVerCodeHttp"));
        JSONObject code = new JSONObject(String.valueOf(answers.get(0)[1])).getJSONObject("extData");
        assertEquals(9, code.getInt("authType"));
        assertEquals("1234", code.getString("authValue"));
    }

    @Test
    public void passwordGoesSealedAndARefusalClearsTheInput() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(cashier);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("token", PASSWORD_TOKEN);
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "verifyPasswordInfo", params, answers::add, false);
        PwdEntryActivity entry = AppHost.show(PwdEntryActivity.class);
        AppHost.runUntil(() -> entry.findViewById(R.id.pay_hiden_edit_text) != null, 100);
        PayEditText password = entry.findViewById(R.id.pay_hiden_edit_text);
        assertNotNull("no password field", password);

        password.getmEditText().setText("135790");
        AppHost.runUntil(() -> asked.size() > 1, 60);
        AppHost.runUntil(() -> false, 5);
        JSONObject check = null;
        for (Map.Entry<String, JSONObject> e : asked.entrySet()) {
            if (!e.getKey().endsWith("initPwdAuthHttp")) check = e.getValue();
        }
        assertNotNull(asked.keySet().toString(), check);
        assertFalse(check.optString("sdata").isEmpty());
        assertFalse(check.toString().contains("135790"));
        assertEquals("", password.getmEditText().getText().toString());
        assertTrue(answers.isEmpty());
    }

    /**
     * Gives the cashier an enrolled sensor, opens the check for the touch-pay user (apiCallType 2: the cashier's own
     * fingerprint check) and touches the sensor; checks the touch went to the service, answers the cashier's result.
     */
    private JSONObject touchToVerify(int apiCallType) throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(cashier);
        ShadowFingerprintManager sensor = Shadow.extract(cashier.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        // Granted at install, as the manifest asks it.
        shadowOf(cashier.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // The cashier first asks whether the device takes a fingerprint.
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "checkFingerIdentifyStatus", new WritableNativeMap(), answers::add, false);
        AppHost.runUntil(() -> !answers.isEmpty(), 60);
        assertEquals(1, new JSONObject(String.valueOf(answers.remove(0)[0])).getInt("supportTouchId"));

        WritableNativeMap params = new WritableNativeMap();
        params.putString("token", FINGER_TOKEN);
        params.putInt("apiCallType", apiCallType);
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "verifyPasswordInfo", params, answers::add, false);
        AppHost.show(PwdEntryActivity.class);
        AppHost.runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 100);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppHost.runUntil(() -> !answers.isEmpty(), 60);

        JSONObject check = asked.get("checkVerCodeHttp");
        assertEquals(0, check.getJSONObject("touchPayInfo").getInt("fingerPrintType"));
        assertFalse(check.optString("sdata").isEmpty());
        return new JSONObject(String.valueOf(answers.get(0)[1]));
    }

    @Test
    public void enrolledFingerprintIsOfferedAndATouchVerifies() throws Exception {
        assertEquals(1, touchToVerify(0).getInt("resultCode"));
    }

    @Test
    public void cashiersFingerprintCheckVerifiesATouch() throws Exception {
        assertEquals(1, touchToVerify(2).getInt("resultCode"));
    }

    /** Turning touch pay on (leadType 1): the service's key is written to the device's storage. */
    @Test
    public void touchPayIsTurnedOnAndItsKeyStored() throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(cashier);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("token", "vt-4718");
        params.putString("leadType", "1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "verifyPasswordInfo", params, answers::add, false);
        AppHost.show(PwdEntryActivity.class);
        AppHost.runUntil(() -> !answers.isEmpty(), 60);
        assertEquals("0", asked.get("touchPaySetHttp").getString("fingerprintType"));
        assertEquals(1, new JSONObject(String.valueOf(answers.get(0)[1])).getInt("resultCode"));
        // The key's id is kept for later fingerprint checks.
        assertEquals("kg-vt-4718", FingerSecurityUtil.getSecretKeyGUID());
    }
}
