/*
 * Hands each wallet's payload to the Pay plugin through CRNPluginManager, the same route a page's
 * call takes. The helper then starts whatever activity that call launched, so the wallet SDK can
 * run and answer, and waits for the single callback. It returns the answer map's resultCode, and
 * both tests expect 2.
 */
package ctrip.android.pay.third.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cashier's wallet hand-off (Pay plugin startThirdPayment): PayPal and Google Pay start, and their answer (no payment: cancelled) reaches the cashier. */
@RunWith(RobolectricTestRunner.class)
public class CRNThirdPayPluginTest {

    /**
     * The unchecked cast is for turning the started component's class name into an activity class.
     */
    @SuppressWarnings("unchecked")
    private Object pay(String brandId, String signature) throws Exception {
        FragmentActivity cashier = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(cashier);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("brandId", brandId);
        params.putString("param", signature);
        List<Object> answers = new CopyOnWriteArrayList<>();
        // The callback's first argument is the answer map that pay later reads resultCode from.
        CRNPluginManager.get().invokeCallback(cashier, "Pay", "startThirdPayment", params, args -> answers.add(args[0]), false);
        // The wallet's own page (its SDK's hand-off) opens, and its SDK answers.
        Intent wallet = AppHost.nextStartedActivity();
        // When no activity was started, the answer has to arrive without one.
        if (wallet != null) {
            // The wallet page is built with the very intent that launched it, so it sees that
            // intent's extras.
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(wallet.getComponent().getClassName()), wallet).setup();
        }
        AppHost.runUntil(() -> !answers.isEmpty(), 30);
        // The brand id in the message tells which wallet failed to answer.
        assertEquals(brandId + " gave no answer", 1, answers.size());
        return ((ReadableMap) answers.get(0)).toHashMap().get("resultCode");
    }

    @Test
    public void payPalAnswersCancelled() throws Exception {
        String order = new JSONObject().put("token", "tok-4713").put("payAmount", "59.00").put("currencyCode", "GBP").toString();
        // The PayPal payload carries a token, the amount and the currency code.
        assertEquals(2, ((Number) pay("PayPal", order)).intValue());
    }

    @Test
    public void googlePayAnswersCancelled() throws Exception {
        String request = new JSONObject().put("currency", "GBP").put("countrycode", "GB").put("supportPaywaysNew", "VISA,MASTERCARD").put("merchantName", "Rail").toString();
        // The Google payload nests its request as a JSON string under thirdExtend, next to the
        // amount.
        assertEquals(2, ((Number) pay("GOOGLE", new JSONObject().put("payAmount", "59.00").put("thirdExtend", request).toString())).intValue());
    }
}
