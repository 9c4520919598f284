/*
 * Opens a hybrid page through the app's router into TPH5Container, calls the page's Pay_a bridge
 * with a pay request and checks the cashier intent it starts. Each test then sends the pay result
 * on the CtripEventCenter topic with the cashier's seqID and waits until the web view loads a
 * script naming the request's callback tag. The first test reads the seqID from the cashier's
 * address; the second puts its own seqID in the pay link and expects the cashier to keep it.
 */
package com.eltatro.base.helper.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A web page's pay bridge (Pay_a): its pay link opens the cashier, and the cashier's result goes back to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class H5PayPluginTest {
    /**
     * Serves the hybrid page topup.html; its url() is the base the page address is built on.
     */
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void payLinkFromPageOpensCashierAndAnswersPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes home the foundation's current activity while the router launches; once the
        // container shows, it takes that place.
        FoundationContextHolder.correctCurrentActivity(home);
        // The server page's address is URL-encoded as the url parameter so its own slashes and
        // query survive inside the hybrid scheme.
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/topup.html")).launch();
        // The launch is only recorded on home's shadow as a start intent; showWatched builds the
        // container from that intent.
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);
        ShadowWebView webView = shadowOf((WebView) container.h5Fragment.mWebView);

        // The bridge object's class is not referenced here, so its method is looked up by name and
        // invoked reflectively, as the page's script would call it.
        Object plugin = webView.getJavascriptInterface("Pay_a");
        assertNotNull(plugin);
        // callback_tagname names the page callback the answer goes to; url is the cashier page
        // carrying the trade number.
        plugin.getClass().getMethod("callCalnoNia", String.class).invoke(plugin, new JSONObject().put("callback_tagname", "pay_1")
                .put("url", "/rn_payment_middle_plat/_crn_config?CRNModuleName=rn_payment_middle_plat&CRNType=1&initialPage=Cashier&tradeNo=T4713").toString());

        Intent cashier = AppHost.nextStartedActivity();
        assertNotNull("cashier not opened", cashier);
        // The cashier's address travels in the ComponentName extra; its query holds the tradeNo
        // from the link and the seqID echoed in the result.
        Uri url = Uri.parse(String.valueOf(cashier.getExtras().get("ComponentName")));
        assertEquals("T4713", url.getQueryParameter("tradeNo"));
        // Sends the pay result as the cashier would, carrying the seqID read back from the
        // cashier's address.
        CtripEventCenter.getInstance().sendMessage("finace-pay-sendPayResult",
                new JSONObject().put("seqID", url.getQueryParameter("seqID")).put("resultStatus", 1));
        // The answer arrives asynchronously, so this waits, with a limit of 20, until the last
        // loaded URL names the callback tag.
        AppHost.runUntil(() -> String.valueOf(webView.getLastLoadedUrl()).contains("pay_1"), 20);
        String js = webView.getLastLoadedUrl();
        // The answer is a javascript: URL calling __bridge_callback inside a try, carrying the tag
        // and the result.
        assertTrue(js, js.startsWith("javascript:try{ __bridge_callback(") && js.contains("pay_1") && js.contains("resultStatus"));
    }

    @Test
    public void payLinkWithItsOwnSeqIdAnswersPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/topup.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);
        ShadowWebView webView = shadowOf((WebView) container.h5Fragment.mWebView);

        Object plugin = webView.getJavascriptInterface("Pay_a");
        // Here the link already has seqID=abc, so the cashier's address must keep that value.
        plugin.getClass().getMethod("callCalnoNia", String.class).invoke(plugin, new JSONObject().put("callback_tagname", "pay_2")
                .put("url", "/rn_payment_middle_plat/_crn_config?CRNModuleName=rn_payment_middle_plat&CRNType=1&initialPage=Cashier&tradeNo=T4714&seqID=abc").toString());

        Intent cashier = AppHost.nextStartedActivity();
        assertNotNull("cashier not opened", cashier);
        assertEquals("abc", Uri.parse(String.valueOf(cashier.getExtras().get("ComponentName"))).getQueryParameter("seqID"));
        // The result names abc directly, so the answer depends only on the link's own seqID.
        CtripEventCenter.getInstance().sendMessage("finace-pay-sendPayResult", new JSONObject().put("seqID", "abc").put("resultStatus", 1));
        AppHost.runUntil(() -> String.valueOf(webView.getLastLoadedUrl()).contains("pay_2"), 20);
        String js = webView.getLastLoadedUrl();
        // String.valueOf turns a null URL into text, so the check fails on contains instead of
        // throwing.
        assertTrue(js, String.valueOf(js).contains("pay_2") && js.contains("resultStatus"));
    }
}
