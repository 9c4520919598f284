/*
 * Calls the browser plugin's openURL with a percent-encoded address and the web view flag set. The
 * resulting start request is taken from the application's Robolectric shadow, not from the page.
 * It must target the app's H5 container and carry the decoded address. The callback answer's
 * second element reports code 1.
 */
package com.ctrip.ibu.crnplugin.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.view.h5v2.view.H5Container;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A hybrid page opens a web address (plugin IBUBrowser, registered at start) asking for the in-app view: with no
 * browser on the device the address, decoded, opens in the app's web container.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNBrowserPluginTest {

    @Test
    public void webViewAddressOpensInTheWebContainer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("url", "https%3A%2F%2Fwww.example.com%2Fhelp%3Ftopic%3Drefunds");
        params.putBoolean("webView", true);
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "IBUBrowser", "openURL", params, answers::add, false);

        // The started intent is read from the application, so a start made through the application
        // context is caught too.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Container.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("load url");
        // Only the prefix is required, so text after the decoded address does not fail the check.
        assertTrue(url, url.startsWith("https://www.example.com/help?topic=refunds"));
        assertEquals(1, ((ReadableMap) answers.get(0)[1]).getInt("code"));
    }
}
