package com.eltatro.pay.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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

/**
 * A card payment that the bank checks (3-D Secure): the payment query answers a redirect, the checkout
 * opens the 3DS page on the bank's page, and when the bank hands back to the return host the page asks
 * for the result again: paid only once the test's own bank has passed the check.
 */
@RunWith(RobolectricTestRunner.class)
public class TPPayment3DSActivityTest {
    /** Set by the test's bank once its check passed: the payment query answers paid only then. */
    private volatile boolean checked = false;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject req = new JSONObject(body);
        JSONObject ok = new JSONObject().put("retCode", 200);
        if (path.endsWith("/28129/json/orderPayment")) {
            JSONObject info = req.getJSONObject("data").getJSONObject("orderInfo");
            return new JSONObject().put("status", ok).put("data", new JSONObject().put("errorCode", "I0200")
                    .put("orderID", info.getLong("placeID") * 10 + 1).put("businessType", info.getString("businessType"))
                    .put("orderType", info.getInt("orderType"))).toString();
        }
        if (!path.endsWith("/28129/json/queryOrderPayment")) return null;
        JSONObject data = req.getJSONObject("data");
        JSONObject answer = new JSONObject().put("orderID", data.getLong("orderID"))
                .put("businessType", data.getString("businessType")).put("orderType", data.getInt("orderType"));
        if (checked) {
            answer.put("resultCode", "I0200");
        } else {
            // The bank must check the card first: its page, posted the order, and the host it returns to.
            answer.put("resultCode", "I0700").put("redirectExecutionData", new JSONObject().put("RedirectType", 1)
                    .put("Url", bankUrl()).put("PostData", "order=" + data.getLong("orderID")).put("HostName", "return.bank.test"));
        }
        return new JSONObject().put("status", ok).put("data", answer).toString();
    });

    private String bankUrl() {
        return backEnd.url() + "/acs/challenge";
    }

    @Test
    public void bankCheckedPaymentOpensTheResult() throws Exception {
        TPPaymentActivity checkout = Robolectric.buildActivity(TPPaymentActivity.class, AppHost.openWalletTopUpCheckout()).setup().get();
        FoundationContextHolder.correctCurrentActivity(checkout);
        AppHost.fillNewCard(checkout.findViewById(R.id.payNewCardView));
        checkout.findViewById(R.id.btn_pay).performClick();

        Intent[] opened = new Intent[1];
        AppHost.runUntil(() -> (opened[0] = AppHost.nextStarted(checkout, TPPayment3DSActivity.class)) != null
                || (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 60);
        assertNotNull("no 3DS page", opened[0]);
        assertEquals(TPPayment3DSActivity.class.getName(), opened[0].getComponent().getClassName());

        TPPayment3DSActivity threeDS = Robolectric.buildActivity(TPPayment3DSActivity.class, opened[0]).setup().get();
        FoundationContextHolder.correctCurrentActivity(threeDS);
        WebView bank = findWebView(threeDS.getWindow().getDecorView());
        assertNotNull(bank);
        WebViewClient client = shadowOf(bank).getWebViewClient();
        // The bank passes the check and hands back to the return host.
        checked = true;
        client.onPageFinished(bank, bankUrl());
        client.onPageFinished(bank, "https://return.bank.test/3ds/done");

        Intent[] result = new Intent[1];
        AppHost.runUntil(() -> (result[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 60);
        assertNotNull("no result page", result[0]);
        String pageUrl = String.valueOf(result[0].getExtras().get("ComponentName"));
        assertTrue(pageUrl, pageUrl.contains("initialPage=TPNewPayCompletePage"));
        assertTrue(pageUrl, pageUrl.contains("orderID=47111"));
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
