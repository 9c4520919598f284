/*
 * Opens a web link through ActivityPalHelper from a plain activity and checks that the started
 * intent targets TPH5Container. It then shows that container with the same intent and checks that
 * its web fragment loaded the link with from_native_page=1 appended, and that it shows the given
 * title. The page server rule serves the link locally.
 */
package com.eltatro.base.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's web link (as the about page opens its terms) opens in the app's older web container. */
@RunWith(RobolectricTestRunner.class)
public class TPH5ContainerTest {
    @Rule
    public final AppHost.BackEnd server = AppHost.pageServer();

    @Test
    public void webLinkOpensInContainerWithItsTitle() {
        String pageUrl = server.url() + "/terms.html";
        Activity about = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(about);

        ActivityPalHelper.showTrainWebViewActivity(about, pageUrl, "Terms and conditions");

        Intent started = shadowOf(about).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPH5Container.class.getName(), started.getComponent().getClassName());
        // The container is shown with the intent the helper started, so it receives the URL and
        // the title the helper put in it.
        TPH5Container container = AppHost.showWatched(TPH5Container.class, started);
        // The URL has no query of its own, so the added parameter follows a "?".
        assertEquals(pageUrl + "?from_native_page=1", shadowOf((WebView) container.h5Fragment.mWebView).getLastLoadedUrl());
        assertEquals("Terms and conditions", container.h5Fragment.mCenterTitle.getText().toString());
    }
}
