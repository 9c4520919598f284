/*
 * Drives the FlightUtils plugin through the CRN plugin manager, as a list page's JS would, and
 * records the list-page timeout events it posts on the shared event center. Each test builds its
 * page with listPage, which registers the recorder under the listPage key before invoking the
 * plugin, and the @After step removes that key. Time runs on Robolectric's paused main looper: a
 * started timer either reaches its timeout event or is cancelled first, and the timeout dialog's
 * positive button answers with the callback event. A third test checks that a deeplink no app
 * handles leaves the page open.
 */
package com.ctrip.ibu.flight.crn.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The flight list page's price timer (FlightUtils): started with the list's timeout, it tells the
 * page when its prices have gone stale, unless the page cancels it first; the page's timeout dialog
 * tells it when the traveller has read the warning.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightUtilsPluginTest {
    /**
     * Owner key passed both to register and to unregisterAll, so that every listener this test
     * adds can be removed in one call.
     */
    private final Object listPage = new Object();
    /**
     * Names of the events received, in order of arrival; a copy-on-write list, so a read for an
     * assertion cannot clash with a listener adding at the same time.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @After
    public void unregister() {
        // The event center is a single shared instance that outlives each test, so its listeners
        // must be dropped here or they would keep receiving later tests' events.
        CtripEventCenter.getInstance().unregisterAll(listPage);
    }

    /**
     * Builds a resumed activity, registers the recorder for both timeout event names, then invokes
     * the given FlightUtils method; timeoutMinutes goes into the timeout field, e.g. 20 for a
     * 20-minute timer. Registration comes first so that an event posted during the call is not
     * missed.
     */
    private FragmentActivity listPage(int timeoutMinutes, String method) {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String name : new String[]{"LIST_PAGE_TIME_OUT", "LIST_PAGE_TIME_OUT_CALLBACK"}) {
            CtripEventCenter.getInstance().register(listPage, name, (event, data) -> events.add(event));
        }
        WritableNativeMap params = new WritableNativeMap();
        params.putString("pageType", "listPage");
        // Start, dialog and cancel calls all pass the same pageType and uniqueKey.
        params.putString("uniqueKey", "");
        params.putInt("timeout", timeoutMinutes);
        CRNPluginManager.get().invokeCallback(page, "FlightUtils", method, params, args -> { }, false);
        return page;
    }

    @Test
    public void staleListIsToldAndTheWarningIsAnswered() {
        FragmentActivity page = listPage(20, "startAndroidNativeTimer");
        // 19 minutes of looper time is short of the 20-minute timeout, so nothing may have been
        // posted yet.
        ShadowLooper.idleMainLooper(19, TimeUnit.MINUTES);
        assertTrue("told before its 20 minutes: " + events, events.isEmpty());
        // Two more minutes bring the total to 21, past 20, so exactly one LIST_PAGE_TIME_OUT must
        // now be recorded.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(List.of("LIST_PAGE_TIME_OUT"), events);

        WritableNativeMap params = new WritableNativeMap();
        params.putString("pageType", "listPage");
        params.putString("uniqueKey", "");
        CRNPluginManager.get().invokeCallback(page, "FlightUtils", "showAndroidNativeTimeoutDialog", params, args -> { }, false);
        // Runs the posted work that shows the dialog before the latest dialog is looked up.
        ShadowLooper.idleMainLooper();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        ((TextView) warning.findViewById(R.id.tv_positive_h)).performClick();
        // The click on the positive button must add the callback event after the timeout event, in
        // that order.
        assertEquals(List.of("LIST_PAGE_TIME_OUT", "LIST_PAGE_TIME_OUT_CALLBACK"), events);
    }

    @Test
    public void cancelledTimerTellsNothing() {
        FragmentActivity page = listPage(20, "startAndroidNativeTimer");
        // The cancel comes 5 minutes in, well before 20; the next 30 minutes (35 in all) go past
        // the timeout, so a surviving timer would have posted by then.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        WritableNativeMap params = new WritableNativeMap();
        params.putString("pageType", "listPage");
        params.putString("uniqueKey", "");
        CRNPluginManager.get().invokeCallback(page, "FlightUtils", "cancelAndroidNativeTimer", params, args -> { }, false);
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertTrue(events.toString(), events.isEmpty());
    }

    @Test
    public void deeplinkThatNoAppOpensLeavesThePageUp() {
        // Starts resolve through the package manager, as on a device: nothing handles this scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("deeplinkUrl", "flightnoapp://open?from=list");
        // Called directly on a new plugin instance rather than through the plugin manager, with a
        // null callback.
        new FlightUtilsPlugin().openOtherApp(page, "openOtherApp", params, null);
        // The page must stay open when the start finds no handler.
        assertFalse(page.isFinishing());
    }
}
