package com.ctrip.ibu.crnplugin.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A page's addSystemCalendar call (plugin IBUScheduleCalendar, registered at start) writes the event
 * into the device calendar, and with an alarm a reminder for it.
 */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNSystemCalendarPluginTest {

    /** The device's calendar: one calendar, and the rows written to it. */
    public static class DeviceCalendar extends ContentProvider {
        public static final List<Uri> uris = new ArrayList<>();
        public static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() {
            uris.clear();
            rows.clear();
            return true;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{7L});
            return calendars;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size() + 40);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void eventAndReminderGoIntoTheDeviceCalendar() {
        Robolectric.buildContentProvider(DeviceCalendar.class).create(CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        Activity crnPage = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(crnPage);
        long start = System.currentTimeMillis() + 86_400_000L;
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "London - York");
        params.putString("description", "Coach C, seat 12");
        params.putDouble("startTime", start);
        params.putDouble("endTime", start + 7_200_000L);
        params.putBoolean("hasAlarm", true);
        params.putInt("remindMinutes", 30);
        CRNPluginManager.get().invokeCallback(crnPage, "IBUScheduleCalendar", "addSystemCalendar", params, a -> { }, false);
        ShadowLooper.idleMainLooper();

        assertEquals(2, DeviceCalendar.rows.size());
        assertEquals(CalendarContract.Events.CONTENT_URI, DeviceCalendar.uris.get(0));
        ContentValues event = DeviceCalendar.rows.get(0);
        assertEquals("London - York", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start + 7_200_000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(CalendarContract.Reminders.CONTENT_URI, DeviceCalendar.uris.get(1));
        ContentValues reminder = DeviceCalendar.rows.get(1);
        assertEquals(41L, (long) reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(30, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
