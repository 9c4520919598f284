/*
 * Drives a hybrid page's plugin call through to the customer-service page and checks the result
 * end to end. A bare activity invokes the Jump plugin's jumpToIMPage with a url, title and token.
 * The intent that call starts is taken from AppHost and must target IMCommonActivity. That intent
 * then builds the activity, whose toolbar title and web view's last loaded url must equal the
 * values passed in.
 */
package com.eltatro.train.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A hybrid page's customer service link (plugin Jump, jumpToIMPage) routes to /common/IMCommonActivity,
 * which the manifest resolves, and the page shows the link's title and loads its url.
 */
@RunWith(RobolectricTestRunner.class)
public class IMCommonActivityTest {

    @Test
    public void jumpToImPageOpensTheLinkUnderItsTitle() throws Exception {
        // Starts resolve through the package manager, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A bare activity is enough to host the plugin call; the test only needs a context to
        // start from.
        Activity hybrid = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", "https://m.rail-shop.example/webapp/im/service?orderId=4713");
        params.putString("title", "Customer Service");
        params.putString("token", "");
        // The result callback is ignored, since the outcome is read from the started intent
        // instead.
        CRNPluginManager.get().invokeCallback(hybrid, "Jump", "jumpToIMPage", params, answer -> { }, false);

        // If the plugin started nothing, this is null and the next assertion fails before any
        // cast.
        Intent started = AppHost.nextStartedActivity();
        assertNotNull(started);
        assertEquals(IMCommonActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent itself gives the page the plugin's extras exactly as
        // sent.
        IMCommonActivity page = Robolectric.buildActivity(IMCommonActivity.class, started).setup().get();
        assertEquals("Customer Service", ((Toolbar) page.findViewById(R.id.toolbar_base)).getTitle().toString());
        WebView web = page.findViewById(R.id.webview);
        // The url must arrive unchanged, query string included, so orderId=4713 survives the
        // hand-off.
        assertEquals("https://m.rail-shop.example/webapp/im/service?orderId=4713", shadowOf(web).getLastLoadedUrl());
    }
}
