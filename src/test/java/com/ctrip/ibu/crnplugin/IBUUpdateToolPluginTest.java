/*
 * Covers the update tool plugin's currency and locale switches through the plugin manager. Each
 * switch is confirmed in an alert dialog, whose positive or negative button the test presses. The
 * outcome is read both from the app-wide managers and from the callback answer: status 0 on
 * success, or status -1 with an errorCode in the second map. The locale test swaps the global
 * local host setting for a throwaway HTTP server and restores it in finally, since that setting
 * outlives the test.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import app.common.ServerEnvConfig;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page's switch of the app's currency (plugin IBUUpdateTool): the traveller confirms the
 * page's message and the currency changes; asking for the currency already in use is refused. A confirmed
 * switch of the app's language (updateLocale) fetches the language's string pack; where it can't be had,
 * a retry is offered, and declined, the page is told the switch failed and the language stays.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUUpdateToolPluginTest {

    /**
     * The message embeds the code, so the dialog text check below is tied to the exact currency
     * requested.
     */
    private static WritableNativeMap currency(String code) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("currency", code);
        params.putString("message", "Prices of this hotel are in " + code + ". Switch?");
        params.putString("source", "hotel");
        return params;
    }

    @Test
    public void confirmedSwitchChangesTheCurrency() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        // Picks a currency other than the current one so the switch is never a no-op: with GBP in
        // use it asks for EUR, otherwise GBP.
        String target = "GBP".equals(IBUCurrencyManager.getInstance().getCurrentCurrency().getName()) ? "EUR" : "GBP";
        CRNPluginManager.get().invokeCallback(page, "IBUUpdateTool", "updateCurrency", currency(target), answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation asked", dialog);
        assertEquals("Prices of this hotel are in " + target + ". Switch?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button1 is the alert dialog's positive button, which confirms the switch.
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(target, IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
    }

    @Test
    public void currentCurrencyIsRefused() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        String current = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        // No looper idling follows: the refusal must already have been answered synchronously when
        // invokeCallback returns.
        CRNPluginManager.get().invokeCallback(page, "IBUUpdateTool", "updateCurrency", currency(current), answers::add, false);

        assertEquals(1, answers.size());
        assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // Error code "1" marks the refused same-currency request, distinct from the "2" of a
        // failed locale switch.
        assertEquals("1", ((ReadableMap) answers.get(0)[1]).getString("errorCode"));
    }

    @Test
    public void confirmedLocaleSwitchWithoutItsPackOffersARetryAndDeclinedFails() throws Exception {
        // The string pack server has no pack for the language: its download fails.
        AppHost.BackEnd packs = AppHost.server("/sharkapplanpacks/", exchange -> {
            // A 404 with length -1 sends no body, so every pack request under that path fails.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }).start();
        // The current host is kept so finally can put it back; later tests would otherwise reach
        // the stopped server.
        String localHost = ServerEnvConfig.INSTANCE.getLocalHost();
        // The trailing slash is added to the server's base url before it is saved as the app's
        // host.
        ServerEnvConfig.INSTANCE.saveLocalHost(packs.url() + "/");
        try {
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            List<Object[]> answers = new ArrayList<>();
            String before = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            // The current locale is read in underscore form (fr_FR) while the request uses a
            // hyphen (fr-FR). If French is already current, German is asked for so the switch is
            // real.
            String target = "fr_FR".equals(before) ? "de-DE" : "fr-FR";
            WritableNativeMap params = new WritableNativeMap();
            params.putString("locale", target);
            params.putString("message", "This page is in " + target + ". Switch?");
            params.putString("source", "hotel");
            CRNPluginManager.get().invokeCallback(page, "IBUUpdateTool", "updateLocale", params, answers::add, false);
            ShadowLooper.idleMainLooper();

            Dialog confirm = ShadowDialog.getLatestDialog();
            assertNotNull("no confirmation asked", confirm);
            assertEquals("This page is in " + target + ". Switch?",
                    ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
            confirm.findViewById(android.R.id.button1).performClick();
            // The pack download runs asynchronously, so a single idle is not enough. The wait
            // polls until a dialog other than the confirmation is shown and has the negative
            // button, bounded by 300.
            AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != confirm
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative_h) != null, 300);

            Dialog retry = ShadowDialog.getLatestDialog();
            assertNotNull("no retry offered", retry.findViewById(R.id.tv_negative_h));
            // Declines the retry; this is what turns the failed download into a failed switch.
            retry.findViewById(R.id.tv_negative_h).performClick();
            ShadowLooper.idleMainLooper();

            // The locale must be unchanged after the declined retry, and the page gets exactly one
            // failure answer with error code "2".
            assertEquals(before, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
            assertEquals(1, answers.size());
            assertEquals(-1, ((ReadableMap) answers.get(0)[0]).getInt("status"));
            assertEquals("2", ((ReadableMap) answers.get(0)[1]).getString("errorCode"));
        } finally {
            // Runs even when an assertion fails, so the host setting and the server never leak
            // into other tests.
            ServerEnvConfig.INSTANCE.saveLocalHost(localHost);
            packs.stop();
        }
    }
}
