/*
 * Calls the flight router plugin's gotoPayment through CRNPluginManager with an appPayInfo map and
 * follows the intents it starts. The first intent must open PayCalnoNiaEntryActivity. That entry
 * is then built from the intent, and the page it starts must be a transparent hybrid container.
 * Its ComponentName extra must point at the payment bundle config, with the pay token as tradeNo.
 * The callback does nothing, since only the started activities are checked.
 */
package com.ctrip.ibu.flight.crn.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.pay.base.openapi.calnonia.view.PayCalnoNiaEntryActivity;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The flight booking page's pay call (IBUFltRouter.gotoPayment) hands the order to the payment module (CMPC "payment"), whose entry opens the hybrid checkout for the order's pay token. */
@RunWith(RobolectricTestRunner.class)
public class FlightRouterPluginTest {

    @Test
    public void gotoPaymentOpensTheCheckoutForTheOrder() throws Exception {
        Activity booking = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(booking);
        WritableNativeMap pay = new WritableNativeMap();
        pay.putDouble("orderId", 1234567);
        pay.putString("payToken", "tok-1234567");
        pay.putInt("merchantId", 200);
        pay.putString("requestId", "req-1");
        WritableNativeMap params = new WritableNativeMap();
        params.putMap("appPayInfo", pay);
        CRNPluginManager.get().invokeCallback(booking, "IBUFltRouter", "gotoPayment", params, args -> { }, false);

        Intent opened = null;
        // Up to 100 rounds of 20 ms of looper time plus a 20 ms sleep. The intent may be started
        // from the booking activity or from the application context, so both are checked.
        for (int i = 0; i < 100 && opened == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            opened = shadowOf(booking).getNextStartedActivity();
            if (opened == null) opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened == null) Thread.sleep(20);
        }
        assertNotNull("no checkout opened", opened);
        assertEquals(PayCalnoNiaEntryActivity.class.getName(), opened.getComponent().getClassName());
        // The entry is built and run from the captured intent, so the page it goes on to start can
        // be observed.
        Activity entry = Robolectric.buildActivity(PayCalnoNiaEntryActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(entry).getNextStartedActivity();
        // As above, the application context is checked when the entry activity itself started
        // nothing.
        if (page == null) page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The pay page is hybrid: its native container, on the payment bundle, for this order's token.
        assertNotNull("the pay entry opened no page", page);
        assertTrue(page.getComponent().getClassName().endsWith("IBUCRNBaseTransparentActivity"));
        Uri url = Uri.parse(String.valueOf(page.getExtras().get("ComponentName")));
        // Path and token are read from the parsed URL, so the order of the query keys does not
        // matter.
        assertEquals("/rn_payment_ibu/_crn_config", url.getPath());
        assertEquals("tok-1234567", url.getQueryParameter("tradeNo"));
    }
}
