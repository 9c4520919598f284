/*
 * Adds an event and a reminder to the device calendar through the Android calendar content
 * provider. addEvent gets a calendar id from getCalendarId, which takes the first row of the
 * calendars table. When that fails, getCalendarId inserts a local calendar with createCalendar and
 * queries again. addEvent then inserts the event row, and after that a reminder row keyed by the
 * new event's id. Failures reach the user as toast messages and are not thrown. Each method first
 * offers its arguments to PatchProxy and returns that result when isSupported is set; every exit
 * path closes its AppMethodBeat.i with a matching AppMethodBeat.o.
 */
package app.util2;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.TimeZone;

import model.CalendarEvent;
import app.toast.ToastUtil2;

public class CalendarEventHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarEventHelper() {
    }

    public static void addEvent(Context context, CalendarEvent event) {
        AppMethodBeat.i(5639);
        // When a redirect is installed and reports isSupported, the method returns here without
        // touching the calendar; the same pattern opens every method in this class.
        if (PatchProxy.proxy(new Object[]{context, event}, null, changeQuickRedirect, true, 24909, new Class[]{Context.class, CalendarEvent.class}).isSupported) {
            AppMethodBeat.o(5639);
            return;
        }
        try {
            // getCalendarId returns a negative id when no calendar exists and none could be
            // created, so the event is never inserted without a calendar to own it.
            int calendarId = getCalendarId(context);
            if (calendarId < 0) {
                ToastUtil2.show("Oops, you are not able to add any events.");
                AppMethodBeat.o(5639);
                return;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", event.getTitle());
            contentValues.put("description", event.getDescription());
            contentValues.put("calendar_id", Integer.valueOf(calendarId));
            // The calendar provider reads dtstart and dtend as milliseconds since the epoch, so
            // getStartTime and getEndTime must use that unit.
            contentValues.put("dtstart", Long.valueOf(event.getStartTime()));
            contentValues.put("dtend", Long.valueOf(event.getEndTime()));
            // Marks the event as having reminders, which matches the reminder row inserted below.
            contentValues.put("hasAlarm", Integer.valueOf(1));
            contentValues.put("eventLocation", event.getLocation());
            // The provider needs a time zone for timed events; the device's default zone ID, such
            // as "Europe/London", is used.
            contentValues.put("eventTimezone", TimeZone.getDefault().getID());
            // A successful insert returns the new event's URI; null means the provider rejected
            // the row.
            Uri uri = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), contentValues);
            if (uri == null) {
                ToastUtil2.show("Oops, the event is added unsuccessfully to the calendar.");
                AppMethodBeat.o(5639);
                return;
            }
            // Reminder 60 minutes before the event, shown as an alert
            ContentValues reminderValues = new ContentValues();
            // parseId reads the trailing number of the event URI, for example 42 from
            // ".../events/42", which ties the reminder to that event.
            reminderValues.put("event_id", Long.valueOf(ContentUris.parseId(uri)));
            reminderValues.put("minutes", Integer.valueOf(60));
            reminderValues.put("method", Integer.valueOf(1));
            // A failed reminder insert only shows a toast; the event row already inserted stays in
            // the calendar.
            if (context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues) == null) {
                ToastUtil2.show("Oops, the notification is added unsuccessfully to the calendar.");
            }
        } catch (Exception e) {
            // Any exception ends up here, for example a SecurityException from the provider when
            // calendar permissions are not granted. It gets the same message as a failed reminder
            // insert.
            ToastUtil2.show("Oops, the notification is added unsuccessfully to the calendar.");
        }
        // Reached after success or after the catch; the early returns above close the trace
        // themselves.
        AppMethodBeat.o(5639);
    }

    /**
     * Returns an existing calendar id, or creates a calendar and looks it up again; -1 when
     * neither works.
     */
    private static int getCalendarId(Context context) {
        AppMethodBeat.i(5640);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24910, new Class[]{Context.class});
        if (result.isSupported) {
            int value = (Integer) result.result;
            AppMethodBeat.o(5640);
            return value;
        }
        // Any value of zero or more counts as a found calendar.
        int queryCalendarId = queryCalendarId(context);
        if (queryCalendarId >= 0) {
            AppMethodBeat.o(5640);
            return queryCalendarId;
        }
        if (createCalendar(context) >= 0) {
            // The second query can still return -1, for example if the provider gives back no
            // cursor, so callers must test for a negative value.
            int createdId = queryCalendarId(context);
            AppMethodBeat.o(5640);
            return createdId;
        }
        AppMethodBeat.o(5640);
        return -1;
    }

    /**
     * Returns the _id of the first row the calendars table returns, with no filter on account or
     * access; -1 when the cursor is null or empty.
     */
    private static int queryCalendarId(Context context) {
        AppMethodBeat.i(5641);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24911, new Class[]{Context.class});
        if (result.isSupported) {
            int value = (Integer) result.result;
            AppMethodBeat.o(5641);
            return value;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
        if (cursor == null) {
            AppMethodBeat.o(5641);
            return -1;
        }
        try {
            // Returning from inside the try still runs the finally block, which closes the cursor
            // and ends the trace; the null-cursor path above has no finally and closes the trace
            // itself.
            if (cursor.getCount() <= 0) {
                return -1;
            }
            // Without this move the cursor sits before the first row and getInt would fail.
            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex("_id"));
        } finally {
            cursor.close();
            AppMethodBeat.o(5641);
        }
    }

    // Creates a local calendar account as a sync adapter; returns its id or -1
    private static long createCalendar(Context context) {
        AppMethodBeat.i(5642);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24912, new Class[]{Context.class});
        if (result.isSupported) {
            long value = (Long) result.result;
            AppMethodBeat.o(5642);
            return value;
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", "table");
        contentValues.put("account_name", "owner@calendar.example");
        contentValues.put("account_type", "LOCAL");
        contentValues.put("calendar_displayName", "Alex");
        contentValues.put("visible", Integer.valueOf(1));
        contentValues.put("calendar_color", Integer.valueOf(-16776961));
        contentValues.put("calendar_access_level", Integer.valueOf(700));
        contentValues.put("sync_events", Integer.valueOf(1));
        contentValues.put("calendar_timezone", timeZone.getID());
        contentValues.put("ownerAccount", "owner@calendar.example");
        contentValues.put("canOrganizerRespond", Integer.valueOf(0));
        // The provider only lets sync adapters insert into the calendars table.
        // caller_is_syncadapter=true, plus an account_name and account_type that match the row's
        // values, lets this insert through. The LOCAL account type needs no real sync account.
        Uri calendarsUri = Uri.parse("content://com.android.calendar/calendars").buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", "owner@calendar.example")
                .appendQueryParameter("account_type", "LOCAL").build();
        Uri inserted = context.getContentResolver().insert(calendarsUri, contentValues);
        // A null insert result becomes -1, which getCalendarId treats as a failure.
        long id = inserted == null ? -1L : ContentUris.parseId(inserted);
        AppMethodBeat.o(5642);
        return id;
    }
}
