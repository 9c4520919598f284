/*
 * Checks the Calendar module's writes into the device calendar. The first test installs the
 * AppHost device calendar, adds an event with an alarm, and reads back the event row and the
 * reminder row that were recorded. The second test installs SelectingCalendar, which keeps events
 * in an in-memory SQLite table and deletes whatever rows the module's selection matches. It adds
 * two events whose URLs differ only by a trailing character, removes the event for the shorter
 * URL, and checks that only the longer URL's row remains.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.testing.AppHost;
import com.eltatro.testing.AppHost.DeviceCalendar;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page adds the journey to the device calendar (the "Calendar" turbo module, registered at
 * start): the event and its reminder are written there.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNCalendarModuleTest {

    @Test
    public void journeyGoesIntoTheDeviceCalendar() {
        AppHost.deviceCalendar();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNCalendarModule module = (NativeCRNCalendarModule) CRNProvider.getCRNTurboModule("Calendar").getModule(reactContext);
        // The start is one day ahead (86,400,000 ms), and the end adds three hours (10,800,000
        // ms).
        long start = System.currentTimeMillis() + 86_400_000L;
        WritableNativeMap event = new WritableNativeMap();
        event.putString("title", "Leeds - Edinburgh");
        event.putString("desc", "Coach B, seat 31");
        // Times travel through the bridge map as doubles.
        event.putDouble("start", start);
        event.putDouble("end", start + 10_800_000L);
        event.putBoolean("hasAlarm", true);
        // With hasAlarm true and remindMinutes 45, a second row, the reminder, must be written
        // with MINUTES equal to 45.
        event.putInt("remindMinutes", 45);
        List<Object[]> answers = new ArrayList<>();
        module.addEvent(event, answers::add);
        // Idling runs the module's queued work before the callback and rows are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // Row 0 is the event and row 1 is the reminder, in the order they were written.
        ContentValues written = DeviceCalendar.rows.get(0);
        assertEquals("Leeds - Edinburgh", written.getAsString(CalendarContract.Events.TITLE));
        // DTSTART must equal the millisecond start exactly after its round trip through a double.
        assertEquals(start, (long) written.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(45, (int) DeviceCalendar.rows.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    /** The device's calendar whose events table answers a delete by its selection, as the platform's provider does. */
    public static class SelectingCalendar extends DeviceCalendar {
        /**
         * create(null) opens an in-memory database that lives as long as this provider instance.
         * The test queries it directly afterwards.
         */
        final SQLiteDatabase events = SQLiteDatabase.create(null);

        /**
         * The table is created before super.onCreate runs, so it exists before any insert reaches
         * the provider.
         */
        @Override public boolean onCreate() {
            events.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, customAppUri TEXT, deleted INTEGER DEFAULT 0)");
            return super.onCreate();
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Only inserts into Events.CONTENT_URI are kept here, and only their customAppUri
            // column; other URIs, such as reminders, go to the parent. The returned URI ends in
            // the new row id.
            if (!CalendarContract.Events.CONTENT_URI.equals(uri)) return super.insert(uri, values);
            ContentValues row = new ContentValues();
            row.put("customAppUri", values.getAsString("customAppUri"));
            return ContentUris.withAppendedId(uri, events.insert("events", null, row));
        }

        @Override public int delete(Uri uri, String s, String[] a) {
            // The module's selection and arguments go straight to the table, so the WHERE clause
            // the module builds decides which rows are removed. This happens whatever URI the
            // delete is sent to.
            return events.delete("events", s, a);
        }
    }

    @Test
    public void removeEventByUrlLeavesTheEventOfALongerUrl() {
        AppHost.deviceCalendar();
        // Calling get() keeps the provider instance, so its events table can be read at the end.
        SelectingCalendar calendar = Robolectric.buildContentProvider(SelectingCalendar.class).create(CalendarContract.AUTHORITY).get();
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNCalendarModule module = (NativeCRNCalendarModule) CRNProvider.getCRNTurboModule("Calendar").getModule(reactContext);
        long start = System.currentTimeMillis() + 86_400_000L;
        List<Object[]> answers = new ArrayList<>();
        // The second URL is the first with an extra "b", so a selection that matched by prefix
        // would remove both rows.
        for (String url : new String[]{"https://m.rail-shop.example/order/a", "https://m.rail-shop.example/order/ab"}) {
            WritableNativeMap event = new WritableNativeMap();
            event.putString("title", "Leeds - Edinburgh");
            event.putDouble("start", start);
            event.putDouble("end", start + 10_800_000L);
            event.putString("url", url);
            module.addEventByURL(event, answers::add);
            // Idling after each add makes the two inserts complete in order.
            ShadowLooper.idleMainLooper();
        }
        WritableNativeMap removed = new WritableNativeMap();
        removed.putString("url", "https://m.rail-shop.example/order/a");
        removed.putDouble("start", start);
        removed.putDouble("end", start + 10_800_000L);
        module.removeEventByURL(removed, answers::add);
        ShadowLooper.idleMainLooper();

        // Three answers are expected: two adds and one remove. The remove's payload reports result
        // 1.
        assertEquals(3, answers.size());
        assertEquals(1, ((ReadableMap) answers.get(2)[1]).getInt("result"));
        // Reads the table directly: exactly one row must remain, and it holds the longer URL.
        try (Cursor left = calendar.events.query("events", new String[]{"customAppUri"}, null, null, null, null, null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals("https://m.rail-shop.example/order/ab", left.getString(0));
        }
    }
}
