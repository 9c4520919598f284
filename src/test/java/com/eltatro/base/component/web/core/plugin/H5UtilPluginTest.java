package com.eltatro.base.component.web.core.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page asks the bridge (Util_a sgDAV) to turn on the developer logs and start the file server: the app's own
 * page may, a site that the user followed a link to may not.
 */
@RunWith(RobolectricTestRunner.class)
public class H5UtilPluginTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void onlyTheAppsOwnPageTurnsOnTheDeveloperLogs() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/debug.html")).launch();
        TPH5Container container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        FoundationContextHolder.correctCurrentActivity(container);
        WebView webView = (WebView) container.h5Fragment.mWebView;
        Object plugin = shadowOf(webView).getJavascriptInterface("Util_a");
        assertNotNull(plugin);
        LogUtil.setxlgEnable(false);

        // The user follows a link from the page to another site, which then asks.
        webView.loadUrl("https://foreign.test/page.html");
        plugin.getClass().getMethod("sgDAV", String.class).invoke(plugin, "{}");
        ShadowLooper.idleMainLooper();
        assertFalse(LogUtil.xlgEnabled());

        webView.loadUrl(server.url() + "/debug.html");
        plugin.getClass().getMethod("sgDAV", String.class).invoke(plugin, "{}");
        ShadowLooper.idleMainLooper();
        assertTrue(LogUtil.xlgEnabled());
    }
}
