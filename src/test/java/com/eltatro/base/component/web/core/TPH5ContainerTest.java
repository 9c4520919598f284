package com.eltatro.base.component.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.sun.net.httpserver.HttpServer;

import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A "hybrid" deeplink opens its page in the web container, and a bridge call from the page is answered back to it. */
@RunWith(RobolectricTestRunner.class)
public class TPH5ContainerTest {
    private HttpServer server;

    @Before
    public void servePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The page names the path it was asked for.
            String html = "<html><head><title>" + exchange.getRequestURI().getPath() + "</title></head><body></body></html>";
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void hybridDeeplinkLoadsPageAndBridgeCallIsAnswered() throws Exception {
        String pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/help/faq.html";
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

        ActivityController<TPH5Container> controller = Robolectric.buildActivity(TPH5Container.class, started).create();
        TPH5Container container = controller.get();
        // The page's watch starts from callbacks that CTUIWatch registers on the first Application of
        // the JVM only (one a process on a device): it is started for this page as they would.
        CTUIWatch.getInstance().onHostCreated(container, container, TPH5Container.class.getName(), false, false);
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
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
}
