package com.eltatro.base.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eltatro.base.helper.ActivityPalHelper;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A screen's web link (as the about page opens its terms) opens in the app's older web container. */
@RunWith(RobolectricTestRunner.class)
public class TPH5ContainerTest {
    private HttpServer server;

    @Before
    public void servePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String html = "<html><head><title>" + exchange.getRequestURI().getPath() + "</title></head><body></body></html>";
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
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
    public void webLinkOpensInContainerWithItsTitle() {
        String pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/terms.html";
        Activity about = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(about);

        ActivityPalHelper.showTrainWebViewActivity(about, pageUrl, "Terms and conditions");

        Intent started = shadowOf(about).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPH5Container.class.getName(), started.getComponent().getClassName());
        ActivityController<TPH5Container> controller = Robolectric.buildActivity(TPH5Container.class, started).create();
        TPH5Container container = controller.get();
        // The page's watch starts from callbacks that CTUIWatch registers on the first Application of
        // the JVM only (one a process on a device): it is started for this page as they would.
        CTUIWatch.getInstance().onHostCreated(container, container, TPH5Container.class.getName(), false, false);
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals(pageUrl + "?from_native_page=1", shadowOf((WebView) container.h5Fragment.mWebView).getLastLoadedUrl());
        assertEquals("Terms and conditions", container.h5Fragment.mCenterTitle.getText().toString());
    }
}
