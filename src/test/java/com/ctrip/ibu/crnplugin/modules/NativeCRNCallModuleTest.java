/*
 * Checks the Call module's confirm-then-dial flow. The first test registers an activity that
 * answers ACTION_DIAL for tel URIs, calls makeCall, and checks that a dialog shows the number. It
 * then clicks the dialog's positive button and reads the dial intent the page started. The second
 * test allows overlays and opens the string editor through the router before calling makeCall. It
 * checks that the confirmation dialog still appears with the number.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;

import app.router.UrlRouter2;
import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

/**
 * A hybrid page's "call us" (the "Call" turbo module, registered at start): the number is shown for the
 * traveller to confirm, and confirmed, the phone's dialer opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNCallModuleTest {

    @Test
    public void confirmedNumberOpensTheDialer() {
        // The phone's dialer.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // With the DIAL action, the DEFAULT category and the tel scheme, this component gives an
        // ACTION_DIAL tel intent an activity to resolve to.
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        packages.addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addIntentFilterForActivity(dialer, dial);

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNCallModule module = (NativeCRNCallModule) CRNProvider.getCRNTurboModule("Call").getModule(reactContext);
        WritableNativeMap options = new WritableNativeMap();
        options.putString("phoneNumber", "+442079460000");
        // makeCall takes no callback, so its effect is seen only through the dialog and the
        // started activity.
        module.makeCall(options);
        ShadowLooper.idleMainLooper();

        // getLatestDialog returns the most recently shown dialog, so it must be the confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("number not shown", confirm);
        assertEquals("+442079460000", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // Clicking the positive button, then idling, should start the dial intent from the page.
        confirm.findViewById(R.id.tv_positive_h).performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("no dialer opened", opened);
        assertEquals(Intent.ACTION_DIAL, opened.getAction());
        // The data is the number unchanged, behind the tel: scheme.
        assertEquals("tel:+442079460000", opened.getDataString());
    }

    @Test
    public void numberIsShownWhileTheStringEditorIsOpen() {
        // A translator has opened the string editor (link ctripglobal://sharkedit).
        ShadowSettings.setCanDrawOverlays(true);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        // launch must return true, meaning the router accepted the editor link.
        assertTrue(UrlRouter2.newBuilder(page).setPage("ctripglobal://sharkedit").launch());
        // Idling lets the launch finish before the module is created.
        ShadowLooper.idleMainLooper();

        // The React context is built after the editor has opened, on the same page.
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNCallModule module = (NativeCRNCallModule) CRNProvider.getCRNTurboModule("Call").getModule(reactContext);
        WritableNativeMap options = new WritableNativeMap();
        options.putString("phoneNumber", "+442079460000");
        module.makeCall(options);
        ShadowLooper.idleMainLooper();

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("number not shown", confirm);
        assertEquals("+442079460000", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
    }
}
