/*
 * Checks that a whitelisted page opened by the open-url deeplink lands in the flight web
 * container. The test picks a page under the stub back end, and the stub's config answer
 * whitelists that page by its MD5. Configs are fetched before the link is launched, so the
 * whitelist is in place first. The test then builds the started container, waits for its web view
 * to load a URL and checks the float's title.
 */
package com.ctrip.ibu.flight.widget.jseval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import app.router.UrlRouter2;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

/**
 * The flight open-url deeplink (flight_open_url): a page on the flight web whitelist opens in the flight
 * web container, with the check-in float that the link asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightPageH5ContainerTest {
    /**
     * Set at the start of the test, before any config request, because the stub hashes this value
     * when it answers.
     */
    private String whitelisted;

    // The app's configs (the flight web whitelist holds the page's MD5); the page names its path.
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only config requests are answered by this handler.
        if (!path.endsWith("mobileconfig/getAppConfigs")) return null;
        // The whitelist is itself a JSON string, nested as the configContent of the
        // IBUFlightJSEvalCommonJSConfig entry.
        String list = new JSONObject().put("whiteURLMD5List", new JSONArray().put(md5(whitelisted))).toString();
        return new JSONObject().put("configs", new JSONArray().put(new JSONObject()
                .put("configCategory", "IBUFlightJSEvalCommonJSConfig").put("configContent", list))).toString();
    });

    /**
     * Returns the lower-case hex of the MD5 of the UTF-8 text. Signum 1 makes BigInteger read the
     * digest as unsigned, and %032x restores any leading zeros the number would drop.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void whitelistedPageOpensInTheFlightContainerWithItsFloat() throws Exception {
        whitelisted = backEnd.url() + "/checkin/info.html";
        boolean[] fetched = new boolean[1];
        // The callback's flag tells the test whether the fetch ended in success, and the assert
        // below requires that it did.
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        AppHost.runUntil(() -> fetched[0], 40);
        assertTrue("configs not fetched", fetched[0]);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        // c1 carries the page URL and floatUrl the float's URL, each encoded so their own
        // characters stay inside the parameter. controlKey carries the text the float should show.
        UrlRouter2.newBuilder(page).setPage("trainpalglobal://flight/flight_open_url?c1=" + Uri.encode(whitelisted)
                + "&c2=Check-in&showControl=1&controlKey=Online%20check-in&floatUrl=" + Uri.encode(backEnd.url() + "/checkin/go.html")).launch();
        Intent[] opened = new Intent[1];
        AppHost.runUntil(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null, 30);
        assertNotNull("the deeplink opened nothing", opened[0]);
        assertEquals(FlightPageH5Container.class.getName(), opened[0].getComponent().getClassName());

        FlightPageH5Container container = Robolectric.buildActivity(FlightPageH5Container.class, opened[0]).setup().get();
        // The test waits until the container's fragment has a web view that reports a loaded URL.
        AppHost.runUntil(() -> container.h5Fragment.mWebView != null && shadowOf((WebView) container.h5Fragment.mWebView).getLastLoadedUrl() != null, 20);
        // The loaded URL may carry more after the page's own address, so only its start is
        // compared.
        assertTrue(shadowOf((WebView) container.h5Fragment.mWebView).getLastLoadedUrl().startsWith(whitelisted));
        // The float names the link's control text.
        TextView title = container.findViewById(R.id.txt_title);
        assertNotNull("no check-in float", title);
        assertEquals("Online check-in", title.getText().toString());
    }
}
