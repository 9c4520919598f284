/*
 * Adds, finds and removes train reminders in the system calendar through the CalendarContract
 * provider. addCalendarEvent takes the first calendar row, or creates a local calendar when none
 * exists. It then inserts the event and a reminder row, showing a MaterialToast on each failure.
 * selectCalendarEvent and deleteCalendarEvent scan every event row and match on titles built from
 * "Train to". getDateLong turns a DATETIME_FORMAT_PATTERN string into epoch milliseconds.
 */
package com.eltatro.base.util.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.model.others.EventModel;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EventReminderUtils {

    /**
     * Provider URIs for the calendars, events and reminders tables. checkCalendarAccount and
     * addCalendarAccount both use the calendars URI.
     */
    private static final String CALENDER_URL = "content://com.android.calendar/calendars";
    private static final String CALENDER_EVENT_URL = "content://com.android.calendar/events";
    private static final String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";
    /**
     * Values written into the new calendar row by addCalendarAccount. The account name and type
     * are also sent as query parameters on its insert URI.
     */
    private static final String CALENDARS_NAME = "table";
    private static final String CALENDARS_ACCOUNT_NAME = "reminder@calendar.example";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "Jordan";
    /**
     * Public and non-final, so any caller can change the pattern that getDateLong parses with.
     */
    public static String DATETIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    // Robust hotfix redirect; when a patch is loaded, calls are dispatched to it.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parses in the device's default time zone, with a new SimpleDateFormat on each call so no
     * formatter is shared between threads. A null or non-matching string makes parse throw, and
     * the method then returns 0.
     */
    public static long getDateLong(String strDate) {
        AppMethodBeat.i(70263);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strDate}, null, changeQuickRedirect, true, 9140, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            long longValue = (Long) proxyResult.result;
            AppMethodBeat.o(70263);
            return longValue;
        }
        long date;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATETIME_FORMAT_PATTERN);
            Date date2 = dateFormat.parse(strDate);
            date = date2.getTime();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppMethodBeat.o(70263);
            return 0;
        }
        AppMethodBeat.o(70263);
        return date;
    }

    /**
     * Inserts a local calendar owned by the fixed account. It returns the new row id, or -1 when
     * the provider returns no URI.
     */
    private static long addCalendarAccount(Context context) {
        AppMethodBeat.i(70262);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9139, new Class[]{Context.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            long longValue = (Long) proxyResult.result;
            AppMethodBeat.o(70262);
            return longValue;
        }
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put("name", CALENDARS_NAME);
        value.put("account_name", CALENDARS_ACCOUNT_NAME);
        value.put("account_type", CALENDARS_ACCOUNT_TYPE);
        value.put("calendar_displayName", CALENDARS_DISPLAY_NAME);
        value.put("visible", Integer.valueOf(1));
        value.put("calendar_color", Integer.valueOf(-16776961));
        value.put("calendar_access_level", Integer.valueOf(CalendarContract.Calendars.CAL_ACCESS_OWNER));
        value.put("sync_events", Integer.valueOf(1));
        value.put("calendar_timezone", timeZone.getID());
        value.put("ownerAccount", CALENDARS_ACCOUNT_NAME);
        value.put("canOrganizerRespond", Integer.valueOf(0));

        Uri calendarUri = Uri.parse(CALENDER_URL);
        // Inserting into the calendars table is only allowed as a sync adapter, which is why
        // caller_is_syncadapter=true and a matching account name and type are appended.
        calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true").appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME).appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // ContentUris.parseId reads the trailing numeric path segment of the returned URI.
        long id = result == null ? -1 : ContentUris.parseId(result);
        AppMethodBeat.o(70262);
        return id;
    }

    /**
     * Any exception lands in the catch and ends in the same toast as a failed reminder insert.
     * That includes a null model, a provider error or missing calendar permission.
     */
    public static void addCalendarEvent(Context context, EventModel model) {
        AppMethodBeat.i(70259);
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 9136, new Class[]{Context.class, EventModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70259);
            return;
        }
        try {
            // A negative id means no calendar could be found or created, so no event is written.
            int calId = checkAndAddCalendarAccount(context);

            if (calId < 0) {
                MaterialToast.showToast("Oops, you are not able to add any events.");
                AppMethodBeat.o(70259);
                return;
            }

            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, model.getTitle());
            event.put(CalendarContract.Events.DESCRIPTION, model.getDescription());
            // calId comes from the first row of an unfiltered calendars query, which can be any
            // calendar on the device, not only the one this class creates.
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, model.getStart());
            event.put(CalendarContract.Events.DTEND, model.getEnd());
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_LOCATION, model.getLocation());
            // The provider requires EVENT_TIMEZONE on event inserts; the device's default zone is
            // used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            ContentResolver contentResolver = context.getContentResolver();
            Uri insertUri = contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event);
            if (insertUri == null) {
                MaterialToast.showToast("Oops, the event is added unsuccessfully to the calendar.");
                AppMethodBeat.o(70259);
                return;
            }

            // Remind one hour before the event
            ContentValues reminder = new ContentValues();
            // The reminder is tied to the new event by the id parsed from the event's insert URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(insertUri));
            reminder.put(CalendarContract.Reminders.MINUTES, 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            insertUri = contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), reminder);
            if (insertUri == null) {
                MaterialToast.showToast("Oops, the notification is added unsuccessfully to the calendar.");
            }
        } catch (Exception e) {
            MaterialToast.showToast("Oops, the notification is added unsuccessfully to the calendar.");
        }
        AppMethodBeat.o(70259);
    }

    /**
     * Uses an existing calendar if one exists. Otherwise it creates one and queries again instead
     * of using the inserted id, so the result still comes from the first calendar row. It returns
     * -1 when the insert fails, and the second query can also yield -1.
     */
    private static int checkAndAddCalendarAccount(Context context) {
        AppMethodBeat.i(70260);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9137, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70260);
            return intValue;
        }
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            AppMethodBeat.o(70260);
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                int intValue = checkCalendarAccount(context);
                AppMethodBeat.o(70260);
                return intValue;
            }
            AppMethodBeat.o(70260);
            return -1;
        }
    }

    /**
     * Returns the _ID of the first row of an unfiltered calendars query, or -1 when the query
     * returns null or no rows.
     */
    private static int checkCalendarAccount(Context context) {
        AppMethodBeat.i(70261);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9138, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = (Integer) proxyResult.result;
            AppMethodBeat.o(70261);
            return intValue;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL), null, null, null, null);
        if (null == cursor) {
            AppMethodBeat.o(70261);
            return -1;
        }
        try {
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor and ends the trace mark on both return paths
            // inside the try.
            cursor.close();
            AppMethodBeat.o(70261);
        }
    }

    /**
     * Deletes each event whose title starts with "Train to", one delete call per matching row id.
     * A null cursor returns quietly. A delete result of -1 stops the scan, and the finally block
     * still closes the cursor.
     */
    public static void deleteCalendarEvent(Context context) {
        AppMethodBeat.i(70257);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9134, new Class[]{Context.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70257);
            return;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        if (null == cursor) {
            AppMethodBeat.o(70257);
            return;
        }
        try {
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToFirst();

                for (int i = 0; i < count; i++) {
                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // Prefix match, so every "Train to" event is removed whatever follows, unlike
                    // the exact match in selectCalendarEvent.
                    if (title != null && title.startsWith("Train to")) {
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {
                            return;
                        }
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            AppMethodBeat.o(70257);
        }
    }

    /**
     * True only if some event title equals "Train to" joined directly to orderNumWithE, with no
     * separator added. An argument of " E1" matches only the title "Train to E1".
     */
    public static boolean selectCalendarEvent(Context context, String orderNumWithE) {
        AppMethodBeat.i(70258);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderNumWithE}, null, changeQuickRedirect, true, 9135, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = (Boolean) proxyResult.result;
            AppMethodBeat.o(70258);
            return booleanValue;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
        if (null == cursor) {
            AppMethodBeat.o(70258);
            return false;
        }
        try {
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToFirst();

                for (int i = 0; i < count; i++) {
                    String title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                    // Calling equals on the built string means a null title compares false instead
                    // of throwing.
                    if (("Train to" + orderNumWithE).equals(title)) {
                        return true;
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            cursor.close();
            AppMethodBeat.o(70258);
        }
        return false;
    }
}
