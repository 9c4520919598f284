/*
 * Adds, removes and looks up calendar events through the Android calendar content provider,
 * returning JSON status objects from add and remove. Each instance holds a Context whose
 * ContentResolver runs every query, while the provider URIs are static strings picked once by SDK
 * level in the static initializer. addEvent and removeEvent first resolve a calendar id and fail
 * with "No account!" when none exists, then validate the title and times; isEventExist skips those
 * checks. Every method first offers its arguments to PatchProxy and returns the proxy's result
 * when it reports isSupported.
 */
package com.eltatro.base.crn;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.util.TimeZone;

import org.json.JSONObject;

public class CtripCalendarEventHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes the _id of the first row the calendars provider returns, with no filter or sort order.
     * A null or empty cursor, or any exception such as a SecurityException without calendar
     * permission, yields "", which callers treat as no account.
     */
    private String getCalendarId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4857, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String calId = "";
        Cursor userCursor = null;
        try {
            userCursor = context.getContentResolver().query(Uri.parse(CalendarURL), null,
                    null, null, null);
            if (userCursor != null && userCursor.getCount() > 0) {
                userCursor.moveToFirst();
                calId = userCursor.getString(userCursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (userCursor != null) {
                try {
                    userCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return calId;
    }

    public JSONObject addEvent(String title, String desc, String location, long startMills, long endMills,
                               boolean hasAlarm, int beforeMinute) {
        // Primitive arguments are boxed by hand for the proxy; the boolean goes in as a Byte 1 or
        // 0 while the declared type stays Boolean.TYPE.
        Object[] objArr = new Object[7];
        objArr[0] = title;
        objArr[1] = desc;
        objArr[2] = location;
        objArr[3] = new Long(startMills);
        objArr[4] = new Long(endMills);
        objArr[5] = new Byte(hasAlarm ? (byte) 1 : (byte) 0);
        objArr[6] = new Integer(beforeMinute);
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 4855, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // The calendar lookup runs before the argument checks, so with no calendar even a valid
        // call reports "No account!".
        String calId = getCalendarId();
        if (TextUtils.isEmpty(calId)) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "No account!");
        }
        if (TextUtils.isEmpty(title)) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "Title required!");
        }
        // Only non-positive times are rejected; an endMills earlier than startMills passes through
        // to the provider unchanged.
        if (startMills <= 0) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "Start required!");
        }
        if (endMills <= 0) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "End required!");
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, desc);
        event.put(CalendarContract.Events.EVENT_LOCATION, location);
        // Times are epoch milliseconds, stored with the device's current default zone id.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        event.put(CalendarContract.Events.DTSTART, startMills);
        event.put(CalendarContract.Events.DTEND, endMills);
        event.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
        // 插入事件
        Uri newEvent = context.getContentResolver().insert(Uri.parse(CalendarEventURL),
                event);
        // A null insert result means the provider refused the row, and the reminder step needs its
        // id, so the method stops here with an empty message.
        if (newEvent == null) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "");
        }
        if (newEvent != null) {
            // -1 means no reminder; any other value, including 0, becomes an alert that many
            // minutes before the start, so 30 gives an alert half an hour ahead. If the reminder
            // insert fails, the event row stays in place but FAILED is returned.
            if (beforeMinute != -1) {
                ContentValues reminders = new ContentValues();
                // parseId reads the numeric last path segment of the returned event URI, so
                // .../events/42 gives 42.
                reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
                reminders.put(CalendarContract.Reminders.MINUTES, beforeMinute);
                reminders.put(CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_ALERT);
                Uri newReminder = context.getContentResolver().insert(
                        Uri.parse(CalendarReminderURL), reminders);
                if (newReminder == null) {
                    return getJSONObjectResult(CalendarEventResult.FAILED, "");
                }
            }
        }
        return getJSONObjectResult(CalendarEventResult.SUCCESS, "");
    }

    public JSONObject removeEvent(String title, long startMills, long endMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, new Long(startMills), new Long(endMills)}, this, changeQuickRedirect, false, 4856, new Class[]{String.class, Long.TYPE, Long.TYPE}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        String calId = getCalendarId();
        if (TextUtils.isEmpty(calId)) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "No account!");
        }
        if (TextUtils.isEmpty(title)) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "Title required!");
        }
        if (startMills <= 0) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "Start required!");
        }
        if (endMills <= 0) {
            return getJSONObjectResult(CalendarEventResult.FAILED, "End required!");
        }
        // Matches rows by exact title and by start and end in milliseconds, skipping rows already
        // flagged deleted; times are passed as decimal strings, so startMills 1000 becomes "1000".
        String selectCalendars = "title=? and dtstart=? and dtend=? and deleted != 1";
        String param1 = title;
        String param2 = "" + startMills;
        String param3 = "" + endMills;
        String[] args = new String[]{param1, param2, param3};
        int rows = context.getContentResolver().delete(Uri.parse(CalendarEventURL),
                selectCalendars, args);
        // delete returns the number of rows removed, so zero matches still counts as SUCCESS; only
        // -1 reports failure.
        if (rows != -1) {
            return getJSONObjectResult(CalendarEventResult.SUCCESS, "");
        } else {
            return getJSONObjectResult(CalendarEventResult.FAILED, "delete error");
        }
    }

    /**
     * Unlike add and remove, this does no calendar or argument checks. It turns every query
     * exception into false, so a permission failure looks the same as an absent event.
     */
    public boolean isEventExist(String title, long startMills, long endMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, new Long(startMills), new Long(endMills)}, this, changeQuickRedirect, false, 4858, new Class[]{String.class, Long.TYPE, Long.TYPE}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean isExist = false;
        Cursor eventCursor = null;
        try {
            String selectCalendars = "title=? and dtstart=? and dtend=? and deleted != 1";
            String param1 = title;
            String param2 = "" + startMills;
            String param3 = "" + endMills;
            String[] args = new String[]{param1, param2, param3};
            eventCursor = context.getContentResolver().query(Uri.parse(CalendarEventURL), new String[]{
                            CalendarContract.Events.TITLE,
                            CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND}, selectCalendars,
                    args, null);
            if (eventCursor != null && eventCursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (eventCursor != null) {
                try {
                    eventCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isExist;
    }

    /**
     * error_code is "" for SUCCESS and "-203" for any other res, so getJSONObjectResult(0, "No
     * account!") gives result 0, message "No account!" and error_code "-203".
     */
    public JSONObject getJSONObjectResult(int res, String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(res), msg}, this, changeQuickRedirect, false, 4859, new Class[]{Integer.TYPE, String.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("result", res);
            obj.put("message", msg);
            obj.put("error_code", res == CalendarEventResult.SUCCESS ? "" : "-203");
        } catch (Exception e) {
            LogUtil.e("CtripCalendarEventHelper", "getJSONObjectResult", e);
        }

        return obj;
    }

    /**
     * Status codes written into the result field by getJSONObjectResult.
     */
    public static class CalendarEventResult {
        public static final int FAILED = 0;
        public static final int SUCCESS = 1;
    }

    private final Context context;
    /**
     * Filled by the static initializer, which class initialization runs before any instance method
     * can read these URLs.
     */
    private static String CalendarURL = "";
    private static String CalendarEventURL = "";
    private static String CalendarReminderURL = "";

    public CtripCalendarEventHelper(Context context) {
        this.context = context;
    }

    static {
        // Build.VERSION.SDK is the API level as a string, so parseInt turns "8" into 8. From level
        // 8 the com.android.calendar authority is used, and below it the bare calendar authority.
        int currAPI = Integer.parseInt(Build.VERSION.SDK);
        if (currAPI >= 8) {
            CalendarURL = "content://com.android.calendar/calendars";
            CalendarEventURL = "content://com.android.calendar/events";
            CalendarReminderURL = "content://com.android.calendar/reminders";
        } else {
            CalendarURL = "content://calendar/calendars";
            CalendarEventURL = "content://calendar/events";
            CalendarReminderURL = "content://calendar/reminders";
        }
    }
}
