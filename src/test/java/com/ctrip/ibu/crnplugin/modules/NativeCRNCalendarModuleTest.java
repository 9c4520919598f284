package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.CRNProvider;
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
 * A hybrid page adds the journey to the device calendar (the "Calendar" turbo module, registered at
 * start): the event and its reminder are written there.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNCalendarModuleTest {

    /** The device's calendar: one calendar, and the rows written to it. */
    public static class DeviceCalendar extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{3L});
            return calendars;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void journeyGoesIntoTheDeviceCalendar() {
        Robolectric.buildContentProvider(DeviceCalendar.class).create(CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNCalendarModule module = (NativeCRNCalendarModule) CRNProvider.getCRNTurboModule("Calendar").getModule(reactContext);
        long start = System.currentTimeMillis() + 86_400_000L;
        WritableNativeMap event = new WritableNativeMap();
        event.putString("title", "Leeds - Edinburgh");
        event.putString("desc", "Coach B, seat 31");
        event.putDouble("start", start);
        event.putDouble("end", start + 10_800_000L);
        event.putBoolean("hasAlarm", true);
        event.putInt("remindMinutes", 45);
        List<Object[]> answers = new ArrayList<>();
        module.addEvent(event, answers::add);
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        ContentValues written = DeviceCalendar.rows.get(0);
        assertEquals("Leeds - Edinburgh", written.getAsString(CalendarContract.Events.TITLE));
        assertEquals(start, (long) written.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(45, (int) DeviceCalendar.rows.get(1).getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
