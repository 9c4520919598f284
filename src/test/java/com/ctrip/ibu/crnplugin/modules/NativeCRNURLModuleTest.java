/*
 * Checks that the URL turbo module routes a path to the right kind of page. Each test makes a
 * plain activity current, resumes a React context on it and fetches the module from CRNProvider by
 * name. It then calls openURL, drains the main looper and reads the next intent the activity
 * started. A bundle path carrying CRNModuleName and CRNType query keys must start
 * IBUCRNBaseActivity with the whole path in its ComponentName extra. A web path must instead start
 * H5Container with a load url extra that ends in that path.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.android.reactnative.CRNProvider;
import ctrip.android.view.h5v2.view.H5Container;
import ctrip.foundation.FoundationContextHolder;

/**
 * A hybrid page opens another page through the "URL" turbo module (registered at start by
 * CRNTurboModuleInit): the module the engine gets by that name opens the page's URL from the page's activity.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNURLModuleTest {

    @Test
    public void openURLFromPageOpensHybridPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);

        // A missing registration fails here with a plain message instead of as a null pointer on
        // the cast below.
        assertNotNull("URL module not registered", CRNProvider.getCRNTurboModule("URL"));
        NativeCRNURLModule module = (NativeCRNURLModule) CRNProvider.getCRNTurboModule("URL").getModule(reactContext);
        module.openURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPHelpPage", "Help");
        // The looper is drained so that a page start posted to the main thread has run before the
        // started intent is read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(IBUCRNBaseActivity.class.getName(), started.getComponent().getClassName());
        // The extra goes through String.valueOf, so it is compared by its text whatever its type,
        // and a missing extra reads as "null" and fails.
        assertEquals("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPHelpPage",
                String.valueOf(started.getExtras().get("ComponentName")));
    }

    @Test
    public void openURLOfLocalPageOpensItInTheWebContainer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);

        NativeCRNURLModule module = (NativeCRNURLModule) CRNProvider.getCRNTurboModule("URL").getModule(reactContext);
        // Same title as the first test; only the path differs, and here it has no bundle query
        // keys.
        module.openURL("/webapp/container/index.html", "Help");
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(H5Container.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("load url");
        // Only the suffix is checked, so anything the module puts in front of the path still
        // passes; the URL itself is the failure message, so a mismatch shows it.
        assertTrue(url, url.endsWith("/webapp/container/index.html"));
    }
}
