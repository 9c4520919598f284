/*
 * Checks the rating plugin. "show" with source "setting" opens a dialog whose title and market
 * button are checked by their text. Clicking the market button must close the dialog, start no
 * activity on the application, show a toast, and answer once with status 0 and result 0.
 * "shouldRate" for source "flight_booked" must answer false with no looper draining.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A hybrid page's rating prompt (plugin IBURate): asked from the settings, it shows; rating closes it
 * and tells the page it was rated. A source that the remote config doesn't enable is not to be asked.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNRatePlutinTest {

    /**
     * Wraps a source name under "source", the only option these calls send.
     */
    private static WritableNativeMap source(String name) {
        WritableNativeMap options = new WritableNativeMap();
        options.putString("source", name);
        return options;
    }

    @Test
    public void ratingClosesThePromptAndTellsThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(page, "IBURate", "show", source("setting"), answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("no rating prompt", prompt);
        assertEquals("Rate the app", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Rate us", ((TextView) prompt.findViewById(R.id.v_app_market)).getText().toString());
        prompt.findViewById(R.id.v_app_market).performClick();
        ShadowLooper.idleMainLooper();

        // No store app answers the market link here (the stores come from remote config): the
        // traveller is told so.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the fact that a toast appeared is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(prompt.isShowing());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The second argument must equal the integer 0, the value the page receives after a market
        // tap.
        assertEquals(0, answers.get(0)[1]);
    }

    @Test
    public void sourceNotEnabledIsNotAsked() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        // No idling follows this call, so the answer has to be delivered synchronously.
        CRNPluginManager.get().invokeCallback(page, "IBURate", "shouldRate", source("flight_booked"), answers::add, false);

        assertEquals(1, answers.size());
        // assertEquals compares objects here, so the reply must be a boxed Boolean false rather
        // than a string or a number.
        assertEquals(false, answers.get(0)[1]);
    }
}
