package com.eltatro.base.component.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.eltatro.testing.AppHost;

import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * A "hybrid" deeplink opens its page in the web container, and a bridge call from the page is answered back to it;
 * a page of another server on this machine (not the app's local host) gets no bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class TPH5ContainerTest {
    // The page names the path it was asked for.
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void hybridDeeplinkLoadsPageAndBridgeCallIsAnswered() throws Exception {
        String pageUrl = server.url() + "/help/faq.html";
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        boolean routed = UrlRouter2.newBuilder(home)
                .setPage("trainpalglobal://hybrid?url=" + Uri.encode(pageUrl))
                .launch();
        assertTrue(routed);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPH5Container.class.getName(), started.getComponent().getClassName());
        assertEquals(pageUrl, started.getStringExtra("load url"));

        TPH5Container container = AppHost.showWatched(TPH5Container.class, started);
        H5WebView webView = container.h5Fragment.mWebView;
        assertNotNull(webView);
        ShadowWebView shadowWebView = shadowOf((WebView) webView);
        // The container marks the page as opened from a native page.
        assertEquals(pageUrl + "?from_native_page=1", shadowWebView.getLastLoadedUrl());

        // The page's bridge script calls HyApp_a.getAppInfo as the WebView would.
        Object plugin = shadowWebView.getJavascriptInterface("HyApp_a");
        assertNotNull(plugin);
        Method entry = plugin.getClass().getMethod("getAppInfo", String.class);
        assertNotNull(entry.getAnnotation(android.webkit.JavascriptInterface.class));
        entry.invoke(plugin, new JSONObject().put("callback_tagname", "app_info_1").toString());
        ShadowLooper.idleMainLooper();

        // The answer goes back to the page's __bridge_callback as a javascript: URL.
        String js = shadowWebView.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:try{ __bridge_callback("));
        assertTrue(js, js.contains("\\\"tagname\\\":\\\"app_info_1\\\""));
        assertTrue(js, js.contains("\\\"appID\\\":\\\"5086\\\""));
    }

    @Test
    public void appInUsePkgCallWithOnlyItsCallbackNameIsAnswered() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/help/faq.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        ShadowWebView shadowWebView = shadowOf((WebView) container.h5Fragment.mWebView);

        // A bridge argument that is not JSON is the callback's tag name alone; the call has no "pkgs".
        Object plugin = shadowWebView.getJavascriptInterface("HyApp_a");
        plugin.getClass().getMethod("getAppInUsePkg", String.class).invoke(plugin, "pkgs_1");
        ShadowLooper.idleMainLooper();

        String js = shadowWebView.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:try{ __bridge_callback("));
        assertTrue(js, js.contains("\\\"tagname\\\":\\\"pkgs_1\\\""));
    }

    @Test
    public void pageOfAnotherLocalServerGetsNoBridge() throws Exception {
        AppHost.BackEnd other = AppHost.server("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }).start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);

        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(other.url() + "/help/faq.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        other.stop();

        assertNull(shadowOf((WebView) container.h5Fragment.mWebView).getJavascriptInterface("HyApp_a"));
    }
}
