/*
 * Drives the flexible-date calendar through the plugin call that opens it, then checks what the
 * calendar hands back. open() makes the plugin call with a one-way departure range of ten to
 * twelve days ahead and collects each callback's argument array in the caller's list. It then
 * builds the calendar from the intent that the call started. Each test clicks in that calendar and
 * reads the first argument of the single answer as the chosen range.
 */
package com.ctrip.ibu.flight.module.mapsearch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The flexible-date calendar of the map search (FlightFuzzySearch.gotoSelectDate): it opens on the
 * page's departure range and hands the confirmed range back to the page; cleared, it answers any time.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightMapCalendarActivity2Test {

    /**
     * Callers pass a fresh list, and the plugin's callback appends its argument array to it, so
     * after one confirm the list holds exactly one entry.
     */
    private static FlightMapCalendarActivity2 open(Activity page, List<Object[]> answers) {
        LocalDate today = LocalDate.now();
        WritableNativeMap params = new WritableNativeMap();
        params.putBoolean("isRoundTrip", false);
        params.putBoolean("isReturnTrip", false);
        params.putString("departStartTime", today.plusDays(10).toString());
        params.putString("departEndTime", today.plusDays(12).toString());
        params.putString("returnStartTime", "");
        params.putString("returnEndTime", "");
        params.putString("quickSelectType", "");
        params.putInt("timeZone", 0);
        // The test reads the answer only through answers::add, never through an activity result on
        // the page.
        CRNPluginManager.get().invokeCallback(page, "FlightFuzzySearch", "gotoSelectDate", params, answers::add, false);
        // Running the main looper's queued work here lets any launch the call queued happen before
        // the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull("gotoSelectDate opened no screen", started);
        assertEquals(FlightMapCalendarActivity2.class.getName(), started.getComponent().getClassName());
        // The calendar is built from the very intent the plugin started, so it sees the plugin's
        // extras. The idle that follows lets work queued during setup settle before any click.
        FlightMapCalendarActivity2 calendar = Robolectric.buildActivity(FlightMapCalendarActivity2.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return calendar;
    }

    @Test
    public void confirmedRangeGoesBackToThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        FlightMapCalendarActivity2 calendar = open(page, answers);

        // Confirming without touching the dates should echo the range open() passed in: today plus
        // ten days and today plus twelve days.
        calendar.findViewById(R.id.tv_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(calendar.isFinishing());
        assertEquals(1, answers.size());
        ReadableMap range = (ReadableMap) answers.get(0)[0];
        assertEquals(LocalDate.now().plusDays(10).toString(), range.getString("startTime"));
        assertEquals(LocalDate.now().plusDays(12).toString(), range.getString("endTime"));
    }

    @Test
    public void clearedRangeAnswersAnyTime() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        FlightMapCalendarActivity2 calendar = open(page, answers);

        // Clearing before confirming makes the answer a map with neither key, rather than one with
        // empty values.
        calendar.findViewById(R.id.ifv_clear).performClick();
        calendar.findViewById(R.id.tv_btn).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        ReadableMap range = (ReadableMap) answers.get(0)[0];
        assertFalse(range.hasKey("startTime"));
        assertFalse(range.hasKey("endTime"));
    }
}
