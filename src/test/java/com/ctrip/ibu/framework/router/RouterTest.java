/*
 * Checks that opening an https hybrid-page link through the URL turbo module starts the hybrid
 * container activity, carrying the link. The test makes a plain activity current and resumes a
 * React context on it. It takes the module from that context, calls openURL and drains the main
 * looper. It then inspects the next activity that Robolectric recorded as started.
 */
package com.ctrip.ibu.framework.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.ibu.crnplugin.modules.NativeCRNURLModule;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

/**
 * URL routes: a hybrid page opens a web address of another hybrid page (URL module → Router.openURL);
 * the "https" scheme router that config/router.xml names opens it in the hybrid container.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void anHttpsHybridLinkOpensThroughItsSchemeRouter() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        // The context is resumed on the page so that it reports that page as its current activity.
        reactContext.onHostResume(page);
        NativeCRNURLModule module = (NativeCRNURLModule) CRNProvider.getCRNTurboModule("URL").getModule(reactContext);

        String link = "https://m.example.com/rn_refund/_crn_config?CRNModuleName=rn_refund&CRNType=1&initialPage=RefundPage";
        module.openURL(link, "Refund");
        // The start may be posted to the main thread, and idling runs it before the checks.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("no page started", started);
        assertEquals(IBUCRNBaseActivity.class.getName(), started.getComponent().getClassName());
        // The whole link, query included, must arrive unchanged under the ComponentName extra.
        assertEquals(link, String.valueOf(started.getExtras().get("ComponentName")));
    }
}
