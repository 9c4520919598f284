/*
 * Checks that the schedule calendar plugin writes to the device calendar through a fake calendar
 * installed by AppHost. The fake records each inserted row and its content URI in order. Inserts
 * are read back from those two lists, first the event and then, when an alarm is asked for, its
 * reminder. A second test checks the page's answer when only the event is written.
 */
package com.ctrip.ibu.crnplugin.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.CalendarContract;

import com.eltatro.testing.AppHost;
import com.eltatro.testing.AppHost.DeviceCalendar;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's addSystemCalendar call (plugin IBUScheduleCalendar, registered at start) writes the event
 * into the device calendar, and with an alarm a reminder for it.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNSystemCalendarPluginTest {

    @Test
    public void eventAndReminderGoIntoTheDeviceCalendar() {
        // Installs the fake device calendar before the plugin runs, so its inserts land in the
        // recorded lists.
        AppHost.deviceCalendar();
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        // 86_400_000 ms is 24 hours, so the event starts one day from now.
        long start = System.currentTimeMillis() + 86_400_000L;
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "London - York");
        params.putString("description", "Coach C, seat 12");
        params.putDouble("startTime", start);
        // 7_200_000 ms is two hours, so the event ends two hours after it starts.
        params.putDouble("endTime", start + 7_200_000L);
        params.putBoolean("hasAlarm", true);
        // With the alarm flag on, the plugin also writes a reminder, here 30 minutes before the
        // start.
        params.putInt("remindMinutes", 30);
        CRNPluginManager.get().invokeCallback(crnPage, "IBUScheduleCalendar", "addSystemCalendar", params, a -> { }, false);
        ShadowLooper.idleMainLooper();

        // Two inserts in order: the event row first, then the reminder row.
        assertEquals(2, DeviceCalendar.rows.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, DeviceCalendar.uris.get(0));
        ContentValues event = DeviceCalendar.rows.get(0);
        assertEquals("London - York", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        // Start and end are stored as given in milliseconds. The double from the bridge comes back
        // as the same long.
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start + 7_200_000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(CalendarContract.Reminders.CONTENT_URI, DeviceCalendar.uris.get(1));
        ContentValues reminder = DeviceCalendar.rows.get(1);
        // The reminder row points at event id 41 and carries the 30 minutes asked for.
        assertEquals(41L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(30, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void pageIsAnsweredOnceTheEventIsAdded() {
        AppHost.deviceCalendar();
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        long start = System.currentTimeMillis() + 86_400_000L;
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "London - York");
        params.putString("description", "Coach C, seat 12");
        params.putDouble("startTime", start);
        params.putDouble("endTime", start + 7_200_000L);
        List<Object[]> answers = new ArrayList<>();
        CRNPluginManager.get().invokeCallback(crnPage, "IBUScheduleCalendar", "addSystemCalendar", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        // No alarm was asked for, so only the event row is written and no reminder.
        assertEquals(1, DeviceCalendar.rows.size());
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // Success is reported as status 0 together with Boolean TRUE in the answer's second
        // element.
        assertEquals(Boolean.TRUE, answers.get(0)[1]);
    }
}
