/*
 * Opens a page from the local page server through a hybrid deeplink into TPH5Container, then calls
 * the NavBar_a bridge object's methods by reflection, as the page's script would, and checks the
 * native views and window they change. navBar() does the opening and keeps the container in a
 * field so each test can inspect it afterwards; idling the main looper after each call lets any
 * work the plugin posted to the main thread run before the asserts.
 */
package com.eltatro.base.component.web.core.plugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.router.UrlRouter2;
import com.eltatro.base.component.web.core.TPH5Container;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A web page sets its nav bar (NavBar_a refresh): the title and a right text button show. */
@RunWith(RobolectricTestRunner.class)
public class H5NavBarPluginTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    /**
     * Set by navBar(); null until a test calls it.
     */
    private TPH5Container container;

    /** Opens the order page in the web container and gives its NavBar_a plugin. */
    private Object navBar() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        UrlRouter2.newBuilder(home).setPage("trainpalglobal://hybrid?url=" + Uri.encode(server.url() + "/order.html")).launch();
        container = AppHost.showWatched(TPH5Container.class, shadowOf(home).getNextStartedActivity());
        // The container is made the current activity before the plugin is used, the home having
        // been current only for routing.
        FoundationContextHolder.correctCurrentActivity(container);
        return shadowOf((WebView) container.h5Fragment.mWebView).getJavascriptInterface("NavBar_a");
    }

    @Test
    public void pageRefreshSetsTitleAndRightButton() throws Exception {
        Object plugin = navBar();
        // center carries the title; right carries one button with a tagname and a label, expected
        // in the second right-hand text view.
        plugin.getClass().getMethod("refresh", String.class).invoke(plugin, new JSONObject().put("callback_tagname", "nav_1")
                .put("center", new JSONArray().put(new JSONObject().put("value", "Order details")))
                .put("right", new JSONArray().put(new JSONObject().put("tagname", "edit_order").put("value", "Edit"))).toString());
        ShadowLooper.idleMainLooper();

        assertEquals("Order details", container.h5Fragment.mCenterTitle.getText().toString());
        TextView right = container.findViewById(R.id.common_right_navbar_textview2);
        // The button must be shown, not only given its text.
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("Edit", right.getText().toString());
    }

    @Test
    public void statusBarOverAClearColourTakesThePagesAlpha() throws Exception {
        Object plugin = navBar();
        // #00000000 is fully clear; alpha 128 is asked for separately.
        plugin.getClass().getMethod("setStatusBarColor", String.class).invoke(plugin, new JSONObject().put("color", "#00000000").put("alpha", 128).toString());
        ShadowLooper.idleMainLooper();

        // The page asks for a half-dark bar over its clear colour: the bar is not left fully clear.
        assertEquals(128, Color.alpha(container.getWindow().getStatusBarColor()), 1);
    }
}
