/*
 * Exercises the number-validation plugin through the hybrid plugin manager, the way a page's
 * script would call it. A private helper builds the parameter map, invokes the plugin's validate
 * method with a callback that collects each answer, and returns the result map. The single test
 * passes a valid number, one with letters and one that is too long, then reads the validity flag
 * and the error type from each result.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hybrid form checks a phone number (plugin IBUNumberValidate, registered at start): digits of a valid length pass, others come back with the error's type. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNNumberValidatePluginTest {

    /**
     * Every call fixes the country code at +44, so only the number changes between the checks.
     */
    private static ReadableMap validate(Activity page, String number) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("number", number);
        params.putString("countryCode", "+44");
        List<Object[]> answers = new ArrayList<>();
        // The answer is read right after this call without any waiting, so the test relies on the
        // plugin answering before invokeCallback returns.
        CRNPluginManager.get().invokeCallback(page, "IBUNumberValidate", "validate", params, answers::add, false);
        // Index 1 of the first answer's arguments holds the result map; if no answer arrived,
        // get(0) throws IndexOutOfBoundsException.
        return (ReadableMap) answers.get(0)[1];
    }

    @Test
    public void numberIsCheckedForDigitsAndLength() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(validate(page, "7700900123").getBoolean("isValid"));
        // This number has the letter O in place of two zeros and keeps the valid length of ten, so
        // only its format can fail.
        ReadableMap letters = validate(page, "77009OO123");
        assertFalse(letters.getBoolean("isValid"));
        assertEquals("INVALID_FORMAT", letters.getMap("errors").getString("type"));
        // Fourteen digits against the valid ten: the format is fine, so the reported error type is
        // the length.
        assertEquals("INVALID_LENGTH", validate(page, "77009001234567").getMap("errors").getString("type"));
    }
}
