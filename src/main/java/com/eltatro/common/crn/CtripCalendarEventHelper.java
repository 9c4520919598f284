/*
 * Wraps the Android calendar content provider so callers can add, look up and delete events,
 * getting JSON results back. addEvent and removeEvent resolve the first calendar's _id through
 * getCalendarId and check the title and times. They then insert or delete rows and report through
 * getJSONObjectResult, which fills result, message and error_code. The provider URIs are picked
 * once in a static block from the platform SDK level and are shared by all instances. Events are
 * matched on exact title, start and end values. Each method apart from the constructor first asks
 * ASMUtils for a replacement handler and returns its result when one exists.
 */
package com.eltatro.common.crn;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.LogUtil;

import java.util.TimeZone;

import org.json.JSONObject;

/**
 * 日历Event处理helper
 */
public class CtripCalendarEventHelper {


    /**
     * Codes written to the result field; getJSONObjectResult gives any code other than SUCCESS the
     * error_code "-203".
     */
    public static class CalendarEventResult {
        /**
         * 成功
         */
        public static final int SUCCESS = 1;
        /**
         * 失败
         */
        public static final int FAILED = 0;
    }


    /**
     * Source of the ContentResolver for every provider query, insert and delete.
     */
    private Context context;

    public CtripCalendarEventHelper(Context context) {
        this.context = context;
    }

    /**
     * 添加事件
     *
     * @param title               标题
     * @param description         描述
     * @param eventLocation       地点
     * @param eventStartTime      开始时间
     * @param eventEndTime        结束时间
     * @param eventIncludeReminer Whether a reminder should be displayed
     * @param reminderTime        提前提醒的分钟数,-1表示不添加提醒
     * @return 操作结果
     */
    public JSONObject addEvent(String title, String description, String eventLocation, long eventStartTime, long eventEndTime, boolean eventIncludeReminer, int reminderTime) {
        // The handler gets the boolean boxed as a Byte of 1 or 0 and the times boxed as Long.
        if (ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 1) != null) {
            return (JSONObject) ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 1).accessFunc(1, new Object[]{title, description, eventLocation, new Long(eventStartTime), new Long(eventEndTime), new Byte(
                    eventIncludeReminer ? (byte) 1 : (byte) 0), new Integer(reminderTime)}, this);
        }
        // An empty id means there was no calendar row, or the query threw, so nothing is inserted.
        String calendarId = getCalendarId();
        if (TextUtils.isEmpty(calendarId)) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "No account!");
        }

        if (TextUtils.isEmpty(title)) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "Title required!");
        }

        // Only positivity is checked for either time; the end is not compared with the start.
        if (eventStartTime <= 0) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "Start required!");
        }

        if (eventEndTime <= 0) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "End required!");
        }

        ContentValues event = new ContentValues();
        event.put("calendar_id", calendarId);
        event.put("title", title);
        event.put("description", description);
        event.put("eventLocation", eventLocation);
        // Stores the device's default zone id, for example "Asia/Shanghai", alongside the
        // epoch-millisecond start and end.
        event.put("eventTimezone", TimeZone.getDefault().getID());
        event.put("dtstart", eventStartTime);
        event.put("dtend", eventEndTime);

        // The hasAlarm flag follows eventIncludeReminer alone, independent of whether a reminder
        // row is added below.
        event.put("hasAlarm", eventIncludeReminer ? 1 : 0);

        // The provider returns the new row's Uri, or null when the insert is rejected.
        Uri newEvent = this.context.getContentResolver().insert(Uri.parse(CalendarEventURL), event);
        if (newEvent == null) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "");
        }
        // Only -1 skips the reminder; any other value, including 0, adds a reminder that many
        // minutes before the start.
        if (reminderTime != -1) {
            ContentValues values = new ContentValues();
            // parseId reads the last path segment as the row id, so a Uri ending in /events/42
            // gives event_id 42.
            values.put("event_id", Long.valueOf(ContentUris.parseId(newEvent)));
            values.put("minutes", reminderTime);
            // Method 1 is the alert method in the provider's reminder contract.
            values.put("method", 1);

            Uri newReminder = this.context.getContentResolver().insert(Uri.parse(CalendarReminderURL), values);
            // The event row inserted above stays in place even though the result reported is
            // FAILED.
            if (newReminder == null) {
                return this.getJSONObjectResult(CalendarEventResult.FAILED, "");
            }
        }
        return this.getJSONObjectResult(CalendarEventResult.SUCCESS, "");
    }

    /**
     * 移除event
     */
    public JSONObject removeEvent(String title, long eventStartTime, long eventEndTime) {
        if (ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 2) != null) {
            return (JSONObject) ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 2).accessFunc(2, new Object[]{title, new Long(eventStartTime), new Long(eventEndTime)}, this);
        }
        String calendarId = getCalendarId();
        if (TextUtils.isEmpty(calendarId)) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "No account!");
        }

        if (TextUtils.isEmpty(title)) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "Title required!");
        }

        if (eventStartTime <= 0) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "Start required!");
        }

        if (eventEndTime <= 0) {
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "End required!");
        }

        // Matches on exact title and times, passed as decimal strings, so 3600000 becomes
        // "3600000". Rows already flagged deleted are skipped.
        int result = this.context.getContentResolver().delete(Uri.parse(CalendarEventURL), "title=? and dtstart=? and dtend=? and deleted != 1",
                new String[]{title, eventStartTime + "", eventEndTime + ""});
        // delete returns the number of rows removed, so zero matches is still reported as SUCCESS.
        if (result != -1)
            return this.getJSONObjectResult(CalendarEventResult.SUCCESS, "");
        else
            return this.getJSONObjectResult(CalendarEventResult.FAILED, "delete error");
    }

    /**
     * All three URIs start empty and are set by the static block before any instance exists.
     */
    private static String CalendarURL = "";

    private static String CalendarEventURL = "";

    private static String CalendarReminderURL = "";

    static {
        CalendarEventURL = "";
        CalendarReminderURL = "";
        CalendarURL = "";
        // Build.VERSION.SDK is the API level as a string; level 8 and above use the
        // com.android.calendar authority, older levels use the calendar authority.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            CalendarURL = "content://com.android.calendar/calendars";
            CalendarEventURL = "content://com.android.calendar/events";
            CalendarReminderURL = "content://com.android.calendar/reminders";
        } else {
            CalendarURL = "content://calendar/calendars";
            CalendarEventURL = "content://calendar/events";
            CalendarReminderURL = "content://calendar/reminders";
        }
    }

    /**
     * 获取日历账户id
     *
     * @return 第一个日历账户的id,没有时为空串
     */
    private String getCalendarId() {
        if (ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 3) != null) {
            return (String) ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 3).accessFunc(3, new Object[0], this);
        }
        String calendarId = "";
        Cursor userCursor = null;
        try {
            // Queries every calendar with no projection, filter or sort order, and takes the _id
            // of whichever row comes first.
            userCursor = this.context.getContentResolver().query(Uri.parse(CalendarURL), null, null, null, null);
            if (userCursor != null && userCursor.getCount() > 0) {
                userCursor.moveToFirst();
                calendarId = userCursor.getString(userCursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, and a failing close is only printed.
            if (userCursor != null) {
                try {
                    userCursor.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return calendarId;
    }

    /**
     * 日历上是否已经存在对应的event
     */
    public boolean isEventExist(String title, long eventStartTime, long eventEndTime) {
        // The handler's Boolean result is unboxed, so a null return from it would throw.
        if (ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 4) != null) {
            return (Boolean) ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 4).accessFunc(4, new Object[]{title, new Long(
                    eventStartTime), new Long(eventEndTime)}, this);
        }
        Cursor cursor = null;
        try {
            // Only the row count is used, so a small projection is enough.
            String projection[] = {"title", "dtstart", "dtend"};
            cursor = this.context.getContentResolver().query(Uri.parse(CalendarEventURL), projection, "title=? and dtstart=? and dtend=? and deleted != 1",
                    new String[]{title, eventStartTime + "", eventEndTime + ""}, null);
            // Any matching non-deleted row gives true; a null cursor or any exception gives false.
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * 封装日历操作结果json数据
     *
     * @param code    操作code
     * @param message 操作描述信息
     * @return 结果json
     */
    public JSONObject getJSONObjectResult(int code, String message) {
        if (ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 5) != null) {
            return (JSONObject) ASMUtils.getInterface("cd616c47f12119cb8c61cbd821cf4cd0", 5).accessFunc(5, new Object[]{new Integer(code), message}, this);
        }
        // For example, code 0 with "No account!" yields result 0, message "No account!" and
        // error_code "-203".
        JSONObject result = new JSONObject();
        try {
            result.put("result", code);
            result.put("message", message);
            result.put("error_code", code == CalendarEventResult.SUCCESS ? "" : "-203");
        } catch (Exception excetpion) {
            LogUtil.e("CtripCalendarEventHelper", "getJSONObjectResult", excetpion);
        }

        return result;
    }

}
