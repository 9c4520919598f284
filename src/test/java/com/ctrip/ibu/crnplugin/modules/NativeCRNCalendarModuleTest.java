package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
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
