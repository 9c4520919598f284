/*
 * Checks the vibration plugin. A "vibrationWithType" call with "NOTIFICATION_VIBRATION_SUCCESS"
 * must start the page's vibrator service with exactly the pattern {20, 150, 25}. The result is
 * read through ShadowVibrator's recorded state right after the call.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** A hybrid page's vibration (plugin IBUVibration, registered at start): a "success" buzz runs the success pattern on the device's vibrator. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNVibrationPluginTest {

    @Test
    public void successTypeVibratesItsPattern() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("vibrationType", "NOTIFICATION_VIBRATION_SUCCESS");
        // The callback is a no-op, and the vibrator is read with no idling, so vibration must
        // begin synchronously.
        CRNPluginManager.get().invokeCallback(page, "IBUVibration", "vibrationWithType", params, answer -> { }, false);

        ShadowVibrator vibrator = shadowOf((Vibrator) page.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        // assertArrayEquals compares element by element, so both the order and the length of the
        // pattern matter.
        assertArrayEquals(new long[]{20L, 150L, 25L}, vibrator.getPattern());
    }
}
