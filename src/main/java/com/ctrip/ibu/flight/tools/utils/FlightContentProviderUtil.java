/*
 * Writes flight events into the system calendar through the Calendar content provider. The public
 * method checks the WRITE_CALENDAR permission and the event list, inserts each event through the
 * private helper, then posts onSuccess or onFail to the main thread. The helper inserts one event
 * row. When reminders are wanted, it also inserts one reminder row per minute value, linked to the
 * new event id.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ctrip.ibu.flight.module.order.model.FlightCalendarEventModel;
import com.ctrip.ibu.flight.tools.manager.FlightHandlerManager;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightContentProviderUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将事件加入到系统日历中
     */
    public static boolean addCalendar(final Context context, final Runnable onSuccess, final Runnable onFail, final FlightCalendarEventModel... events) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, onSuccess, onFail, events}, null, changeQuickRedirect, true, 4661, new Class[]{Context.class, Runnable.class, Runnable.class, FlightCalendarEventModel[].class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean hasPermission = IBUPermissions.checkAllPermissions(context, Manifest.permission.WRITE_CALENDAR);
        // Without permission, or with a null or empty event list, the method returns false at once
        // and neither callback is posted.
        if (!hasPermission) {
            return false;
        }

        if (events == null || events.length <= 0) {
            return false;
        }
        try {
            // Events are inserted one at a time with no rollback. If the third of four fails, the
            // first two stay in the calendar and onFail is posted.
            for (FlightCalendarEventModel eventModel : events) {
                addCalendar(context, eventModel);
            }
            // Callbacks are handed to FlightHandlerManager.postToMain rather than run directly
            // here.
            FlightHandlerManager.postToMain(onSuccess);
            return true;
        } catch (Exception e) {
            FlightHandlerManager.postToMain(onFail);
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    private static void addCalendar(Context context, FlightCalendarEventModel eventModel) {
        if (PatchProxy.proxy(new Object[]{context, eventModel}, null, changeQuickRedirect, true, 4662, new Class[]{Context.class, FlightCalendarEventModel.class}).isSupported) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, eventModel.startTime);
        values.put(CalendarContract.Events.DTEND, eventModel.endTime);
        values.put(CalendarContract.Events.TITLE, eventModel.title);
        values.put(CalendarContract.Events.DESCRIPTION, eventModel.description);
        values.put(CalendarContract.Events.CALENDAR_ID, 1L);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, eventModel.startTimeZone);
        values.put(CalendarContract.Events.EVENT_END_TIMEZONE, eventModel.endTimeZone);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        values.put(CalendarContract.Events.HAS_ALARM, eventModel.needReminder ? 1 : 0);
        // insert returns the new event's URI, and its last path segment is the row id used below
        // to link reminders.
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);


        // event ID
        long eventId = Long.parseLong(uri.getLastPathSegment());
        // If insert returned null, reading its path segment throws and the public method's catch
        // posts onFail. Reminder rows are written only when needReminder is set, and HAS_ALARM
        // above mirrors that same flag as 1 or 0.
        if (eventModel.needReminder) {
            for (int reminderMin : eventModel.reminderMins) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                // Each entry of reminderMins becomes its own alert, counted in minutes before the
                // start; for example, {60, 1440} gives one alert an hour before and one a day
                // before.
                reminderValues.put(CalendarContract.Reminders.MINUTES, reminderMin);
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
        }
    }
}
