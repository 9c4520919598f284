/*
 * Reads and writes events and reminders in the Android calendar content provider and reports each
 * outcome as a JSONObject with result, message, error_code, errorCode and isSuccess keys. The
 * public add, update, remove and existence methods fill a params map that describes the call and
 * validate their inputs. They then query or change the events and reminders URIs chosen once in
 * the static block. Every result passes through buildResult, which also logs a metric tagged with
 * params, disableRead and callFromPlatform. The disableRead flag set at construction routes
 * inserts through CalendarProvider.insertEvent, turns adds and updates into delete-then-insert and
 * makes existence checks refuse. Each method other than the constructors first hands its arguments
 * to PatchProxy.proxy and returns the proxy's result instead of running its body when isSupported
 * is set.
 */
package calendar2;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;

import app.shared.PermissionManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class CalendarEventHelper {
  /**
   * Passed to every PatchProxy.proxy call in this class, together with a distinct integer per
   * method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Supplies the ContentResolver for every query, insert, update and delete.
   */
  private Context context;
  /**
   * When true, events are inserted through CalendarProvider.insertEvent instead of looking up a
   * calendar here, addEvent and updateEvent delete before inserting, and checkEventExists refuses
   * with a -205 result.
   */
  private boolean disableRead;
  /**
   * Only used as a metric tag; a null value is logged as "native".
   */
  private String callFromPlatform;
  /**
   * Set once by the static block below and parsed into a Uri on each use.
   */
  private static String calendarsUri = "";
  private static String eventsUri = "";
  private static String remindersUri = "";
  // The calendar provider authority differs below API level 8.
  static {
    // Build.VERSION.SDK is a string, so it is parsed to an int before comparing with level 8.
    if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
      calendarsUri = "content://com.android.calendar/calendars";
      eventsUri = "content://com.android.calendar/events";
      remindersUri = "content://com.android.calendar/reminders";
    } else {
      calendarsUri = "content://calendar/calendars";
      eventsUri = "content://calendar/events";
      remindersUri = "content://calendar/reminders";
    }
  }

  @Deprecated
  public CalendarEventHelper(Context paramContext) {
    context = paramContext;
    PermissionManager.getInstance().getState();
  }

  /**
   * The constructor for new callers; it records both flags that shape later behaviour and logging.
   */
  public CalendarEventHelper(Context paramContext, boolean disableRead, String callFromPlatform) {
    context = paramContext;
    this.disableRead = disableRead;
    this.callFromPlatform = callFromPlatform;
  }

  /**
   * Shared insert path for addEvent, reinsertEvent and the disableRead branch of updateEvent.
   * Fields are checked in the order title, start, end, so an empty title is reported even when the
   * times are also zero. The caller's params map is updated with the calendar id used, so the
   * logged result shows where the event went.
   */
  private JSONObject insertEvent(String title, String description, String location, long start, long end, boolean hasAlarm,
                                 int remindMinutes, Map<String, String> params) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes), params}, this, changeQuickRedirect, false, 32910, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE, Map.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    if (TextUtils.isEmpty(title)) {
      return buildErrorResult(0, "(-203)参数错误", "Title required!", params);
    }
    if (start <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "Start required!", params);
    }
    if (end <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "End required!", params);
    }
    ContentValues cValue = new ContentValues();
    cValue.put("title", title);
    cValue.put("description", description);
    cValue.put("eventLocation", location);
    // Start and end are stored as given, with the device's default time zone id as the event zone.
    cValue.put("eventTimezone", TimeZone.getDefault().getID());
    cValue.put("dtstart", start);
    cValue.put("dtend", end);
    cValue.put("hasAlarm", hasAlarm ? 1 : 0);
    Uri eventUri = null;
    // Here the calendar is chosen by CalendarProvider.insertEvent, and the id and extra JSON it
    // returns are copied into params for logging.
    if (disableRead) {
      try {
        CalendarProvider.InsertResult insertResult = CalendarProvider.insertEvent(context.getContentResolver(), Uri.parse(eventsUri), cValue);
        eventUri = insertResult.uri;
        params.put("calendarId", insertResult.calendarId);
        params.put("calendarIdExtMsgJson", insertResult.calendarIdExtMsgJson);
      } catch (Exception ex) {
        return buildErrorResult(0, "(-205)不支持的操作", ex.toString(), params);
      }
    } else {
      // The id is written to params and cValue before the empty check, so a call with no calendar
      // still logs calendarId as an empty string.
      String calendarId = getCalendarId();
      params.put("calendarId", calendarId);
      cValue.put("calendar_id", calendarId);
      if (TextUtils.isEmpty(calendarId)) {
        return buildErrorResult(0, "(-203)参数错误", "No account!", params);
      }
      try {
        eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), cValue);
      } catch (Exception e) {
        return buildErrorResult(0, "(-205)不支持的操作", e.toString(), params);
      }
    }
    // A null Uri from the provider is reported as -204, while a thrown exception is reported as
    // -205 with its text.
    if (eventUri == null) {
      return buildErrorResult(0, "(-204)系统接口返回失败", "", params);
    }
    // A remindMinutes value of -1 means no reminder row. With 15, a reminder is added whose event
    // id is the last segment of the event Uri (for example 42 from .../events/42) and whose method
    // is alert.
    if (remindMinutes != -1) {
      ContentValues eValue = new ContentValues();
      eValue.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
      eValue.put(CalendarContract.Reminders.MINUTES, remindMinutes);
      eValue.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

      Uri uri = null;
      try {
        uri = context.getContentResolver().insert(Uri.parse(remindersUri), eValue);
      } catch (Exception e) {
        // If the reminder fails, the event row inserted above stays in the calendar, yet the call
        // reports an error.
        return buildErrorResult(0, "(-205)不支持的操作", e.toString(), params);
      }
      if (uri == null) {
        return buildErrorResult(0, "(-204)系统接口返回失败", "", params);
      }
    }
    return buildOkResult(1, "", params);
  }

  @SuppressLint("Range")
  private String getCalendarId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32916, new Class[0]);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    String ids = "";
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
      if (null != cursor && cursor.getCount() > 0) {
        cursor.moveToFirst();
        ids = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (null != cursor) {
        try {
          cursor.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return ids;
  }

  @SuppressLint("Range")
  private String queryEventId(String calendarId, String title, long start, long end) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendarId, title, new Long(start), new Long(end)}, this, changeQuickRedirect, false, 32915, new Class[]{String.class, String.class, Long.TYPE, Long.TYPE});
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    StringBuffer queryCon = new StringBuffer();
    List<String> oper = new ArrayList<>();
    String ids = "";
    if (start <= 0 || end <= 0) {
      return ids;
    }
    if (TextUtils.isEmpty(calendarId)) {
      return ids;
    }
    // Every value, including the numbers, goes in as a bound argument string, so start
    // 1700000000000 is matched as "1700000000000".
    queryCon.append(CalendarContract.Events.CALENDAR_ID + " =? ");
    oper.add("" + calendarId);

    queryCon.append(" AND " + CalendarContract.Events.TITLE + " =? ");
    oper.add(title);

    queryCon.append(" AND " + CalendarContract.Events.DTSTART + " =? ");
    oper.add("" + start);

    queryCon.append(" AND " + CalendarContract.Events.DTEND + " =? ");
    oper.add("" + end);

    queryCon.append(" AND " + CalendarContract.Events.DELETED + " != 1");

    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(Uri.parse(eventsUri), new String[]{CalendarContract.Events._ID},
          queryCon.length() == 0 ? null : queryCon.toString(), oper.size() == 0 ? null : oper.toArray(new String[0]), null);
      if (null != cursor && cursor.getCount() > 0) {
        cursor.moveToFirst();
        ids = cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID));
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (null != cursor) {
        try {
          cursor.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return ids;
  }

  /**
   * Matches title, start and end in any calendar, ignoring rows flagged deleted. Any exception
   * makes the answer false, and the finally block still closes the cursor on that path.
   */
  private boolean isEventExist(final String title, final long start, final long end) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, new Long(start), new Long(end)}, this, changeQuickRedirect, false, 32918, new Class[]{String.class, Long.TYPE, Long.TYPE});
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }

    boolean isExist = false;
    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(Uri.parse(eventsUri), new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND},
          CalendarContract.Events.TITLE + "=? and " + CalendarContract.Events.DTSTART + "=? and " + CalendarContract.Events.DTEND
              + "=? and " + CalendarContract.Events.DELETED + " != 1", new String[]{title, start + "", end + ""}, null);
      if (null != cursor && cursor.getCount() > 0) {
        isExist = true;
      }
    } catch (Exception e) {
      return false;
    } finally {

      if (null != cursor) {
        try {
          cursor.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return isExist;
  }

  /**
   * Sends one metric with value 1 per built result. Params are tagged both as Map.toString and as
   * JSON text; if the JSON form throws, the tags written before it are kept.
   */
  private void logResult(Map<String, String> params, JSONObject result) {
    if (PatchProxy.proxy(new Object[]{params, result}, this, changeQuickRedirect, false, 32927, new Class[]{Map.class, JSONObject.class}).isSupported) {
      return;
    }

    Map<String, String> tags = new HashMap<>();
    if (params != null) {
      try {
        tags.put("params", params.toString());
        tags.put("paramsJson", new JSONObject(params).toString());
      } catch (Exception ignored) {

      }
    }
    if (result != null) {
      tags.put("result", result.toString());
    }
    tags.put("disableRead", String.valueOf(disableRead));
    String finalCallFromPlatform = callFromPlatform == null ? "native" : callFromPlatform;
    tags.put("callFromPlatform", finalCallFromPlatform);
    UBTLogUtil.logMetric("o_bbz_calendar_event_result", 1d, tags);
  }

  // Removes a matching event first, then inserts it anew.
  private JSONObject reinsertEvent(String title, String description, String location, long start, long end, boolean hasAlarm,
                                   int remindMinutes, Map<String, String> params, String fromMethod) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes), params, fromMethod}, this, changeQuickRedirect, false, 32909, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE, Map.class, String.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    removeEvent(title, start, end, fromMethod);
    return insertEvent(title, description, location, start, end, hasAlarm, remindMinutes, params);
  }

  /**
   * Changes the matched rows in place and then syncs the reminder. The calendar id is checked
   * before the title, unlike the other paths.
   */
  private JSONObject updateEventRecord(String title, String description, String location, long start, long end, boolean hasAlarm,
                                       int remindMinutes, Map<String, String> params) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes), params}, this, changeQuickRedirect, false, 32912, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE, Map.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    String calendarId = getCalendarId();
    if (TextUtils.isEmpty(calendarId)) {
      return buildErrorResult(0, "(-203)参数错误", "No account!", params);
    }
    if (TextUtils.isEmpty(title)) {
      return buildErrorResult(0, "(-203)参数错误", "Title required!", params);
    }
    if (start <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "Start required!", params);
    }
    if (end <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "End required!", params);
    }
    // calendar_id is set to the first calendar, so a matched event held in another calendar is
    // moved to it.
    ContentValues cValue = new ContentValues();
    cValue.put("calendar_id", calendarId);
    cValue.put(CalendarContract.Events.TITLE, title);
    cValue.put(CalendarContract.Events.DESCRIPTION, description);
    cValue.put(CalendarContract.Events.EVENT_LOCATION, location);
    cValue.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
    cValue.put(CalendarContract.Events.DTSTART, start);
    cValue.put(CalendarContract.Events.DTEND, end);
    cValue.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
    // The new title, start and end equal the match keys, so this update can only change
    // description, location, time zone, alarm flag and calendar. It matches such events in every
    // calendar, and the count is checked only after the reminder step.
    int result = context.getContentResolver().update(Uri.parse(eventsUri), cValue, CalendarContract.Events.TITLE + "=? and " + CalendarContract.Events.DTSTART + "=? and " + CalendarContract.Events.DTEND
        + "=? and " + CalendarContract.Events.DELETED + " != 1", new String[]{title, start + "", end + ""});

    // The reminder step runs only when an event still matches and a reminder was requested
    // (remindMinutes not -1).
    if (isEventExist(title, start, end) && remindMinutes != -1) {
      // The event id is looked up by exact title, start and end in the calendar, as in the
      // update above.
      String existEventId = queryEventId(calendarId, title, start, end);
      if (!TextUtils.isEmpty(existEventId)) {
        ContentValues eValue = new ContentValues();
        eValue.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        // An existing reminder row for the event gets the new minutes. If none was updated, the
        // same values plus event id and alert method are inserted as a new row.
        int reminderResult = context.getContentResolver().update(Uri.parse(remindersUri), eValue, CalendarContract.Reminders.EVENT_ID + "=" + existEventId, null);
        if (reminderResult <= 0) {
          eValue.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(existEventId));
          eValue.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
          if (context.getContentResolver().insert(Uri.parse(remindersUri), eValue) == null) {
            return buildErrorResult(0, "(-204)系统接口返回失败", "cant update remind", params);
          }
        }
      } else {
        return buildErrorResult(0, "(-204)系统接口返回失败", "cant query event id", params);
      }
    }
    // A reminder failure has already returned above, so success needs both the reminder step and
    // at least one updated event row.
    if (result > 0) {
      return buildOkResult(1, "", params);
    }
    return buildErrorResult(0, "(-204)系统接口返回失败", "update error", params);
  }

  /**
   * Builds the params logged with the result and picks the path. With disableRead a matching event
   * is deleted first, so repeating the same add leaves one copy; otherwise insertEvent adds a new
   * row each time.
   */
  public JSONObject addEvent(String title, String description, String location, long start, long end, boolean hasAlarm, int remindMinutes) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes)}, this, changeQuickRedirect, false, 32908, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    Map<String, String> params = new HashMap<>();
    params.put("method", "addEvent");
    params.put("title", title);
    params.put("description", description);
    params.put("location", location);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));
    params.put("hasAlarm", String.valueOf(hasAlarm));
    params.put("remindMinutes", String.valueOf(remindMinutes));

    if (disableRead) {
      return reinsertEvent(title, description, location, start, end, hasAlarm, remindMinutes, params, "addEvent");
    }
    return insertEvent(title, description, location, start, end, hasAlarm, remindMinutes, params);
  }

  /**
   * Follows the same steps as insertEvent, with one addition: a non-empty url is stored in the
   * event's customAppUri column so removeEventByUrl can later find it. Params are filled before
   * validation, so rejected calls are logged with their full input.
   */
  public JSONObject addEventByUrl(String title, String description, String location, long start, long end, boolean hasAlarm,
                                  int remindMinutes, String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes), url}, this, changeQuickRedirect, false, 32920, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE, String.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }


    Map<String, String> params = new HashMap<>();
    params.put("method", "addEventByURL");
    params.put("title", title);
    params.put("description", description);
    params.put("location", location);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));
    params.put("hasAlarm", String.valueOf(hasAlarm));
    params.put("remindMinutes", String.valueOf(remindMinutes));
    params.put("url", url);

    if (TextUtils.isEmpty(title)) {
      return buildErrorResult(0, "(-203)参数错误", "Title required!", params);
    }
    if (start <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "Start required!", params);
    }
    if (end <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "End required!", params);
    }
    ContentValues cValue = new ContentValues();
    cValue.put("title", title);
    cValue.put("description", description);
    cValue.put("eventLocation", location);
    cValue.put("eventTimezone", TimeZone.getDefault().getID());
    cValue.put("dtstart", start);
    cValue.put("dtend", end);
    cValue.put("hasAlarm", hasAlarm ? 1 : 0);
    if (!TextUtils.isEmpty(url)) {
      cValue.put("customAppUri", url);
    }
    Uri eventUri = null;
    if (disableRead) {
      try {
        CalendarProvider.InsertResult insertResult = CalendarProvider.insertEvent(context.getContentResolver(), Uri.parse(eventsUri), cValue);
        eventUri = insertResult.uri;
        params.put("calendarId", insertResult.calendarId);
        params.put("calendarIdExtMsgJson", insertResult.calendarIdExtMsgJson);
      } catch (Exception ex) {
        return buildErrorResult(0, "(-205)不支持的操作", ex.toString(), params);
      }
    } else {
      String calendarId = getCalendarId();
      params.put("calendarId", calendarId);
      cValue.put("calendar_id", calendarId);
      if (TextUtils.isEmpty(calendarId)) {
        return buildErrorResult(0, "(-203)参数错误", "No account!", params);
      }
      try {
        eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), cValue);
      } catch (Exception e) {
        return buildErrorResult(0, "(-205)不支持的操作", e.toString(), params);
      }
    }
    if (eventUri == null) {
      return buildErrorResult(0, "(-204)系统接口返回失败", "", params);
    }
    if (remindMinutes != -1) {
      ContentValues eValue = new ContentValues();
      eValue.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
      eValue.put(CalendarContract.Reminders.MINUTES, remindMinutes);
      eValue.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

      Uri uri = null;
      // Unlike insertEvent, a reminder insert that throws is reported as -204 with the exception
      // text, and a null return is reported with a null errorCode.
      String errorMsg = null;
      try {
        uri = context.getContentResolver().insert(Uri.parse(remindersUri), eValue);
      } catch (Exception e) {
        errorMsg = e.toString();
      }
      if (uri == null) {
        return buildErrorResult(0, "(-204)系统接口返回失败", errorMsg, params);
      }
    }
    return buildOkResult(1, "", params);
  }

  /**
   * Builds a result with no errorCode and no params, so its metric carries only result,
   * disableRead and callFromPlatform tags.
   */
  public JSONObject buildCodeResult(int result, String message) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(result), message}, this, changeQuickRedirect, false, 32921, new Class[]{Integer.TYPE, String.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    return buildResult(result, message, null, null, null, null);
  }

  public JSONObject buildCodeMessageResult(int result, String message, String errorCode) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(result), message, errorCode}, this, changeQuickRedirect, false, 32922, new Class[]{Integer.TYPE, String.class, String.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    return buildResult(result, message, errorCode, null, null, null);
  }

  /**
   * Every other result builder funnels here, so each returned object is also logged once through
   * logResult. When isSuccess is null it becomes true only for result 1: result 0 gives isSuccess
   * false.
   */
  public JSONObject buildResult(int result, String message, String errorCode, Boolean isExist, Boolean isSuccess, Map<String, String> params) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(result), message, errorCode, isExist, isSuccess, params}, this, changeQuickRedirect, false, 32926, new Class[]{Integer.TYPE, String.class, String.class, Boolean.class, Boolean.class, Map.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    JSONObject callbackObj = new JSONObject();
    try {
      callbackObj.put("result", result);
      callbackObj.put("message", errorCode);
      callbackObj.put("error_code", (result == 1) ? "" : "-203");
      callbackObj.put("errorCode", message);
      if (isExist != null) {
        callbackObj.put("isExist", isExist);
      }
      if (isSuccess != null) {
        callbackObj.put("isSuccess", isSuccess);
      } else {
        callbackObj.put("isSuccess", (result == 1));
      }
    } catch (Exception e) {
      LogUtil.e("CtripCalendarEventHelper", "getCallbackJSONObjectResult", e);
    }
    logResult(params, callbackObj);
    return callbackObj;
  }

  /**
   * Forwards to buildResult with isExist unset, so isSuccess follows result.
   */
  public JSONObject buildErrorResult(int result, String message, String errorCode, Map<String, String> params) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(result), message, errorCode, params}, this, changeQuickRedirect, false, 32924, new Class[]{Integer.TYPE, String.class, String.class, Map.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    return buildResult(result, message, errorCode, null, null, params);
  }

  /**
   * Callers pass result 1, so isSuccess comes out true.
   */
  public JSONObject buildOkResult(int result, String message, Map<String, String> params) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(result), message, params}, this, changeQuickRedirect, false, 32923, new Class[]{Integer.TYPE, String.class, Map.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    return buildResult(result, message, null, null, null, params);
  }

  /**
   * With reads allowed, isSuccess is true whether or not a match is found, and result and isExist
   * carry the answer. A match gives result 1 and isExist true; no match gives result 0 and isExist
   * false.
   */
  public JSONObject checkEventExists(String title, long start, long end) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, new Long(start), new Long(end)}, this, changeQuickRedirect, false, 32917, new Class[]{String.class, Long.TYPE, Long.TYPE});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    Map<String, String> params = new HashMap<>();
    params.put("method", "isCalendarEventExist");
    params.put("title", title);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));

    // Reading events is disabled in this mode, so the call fails with result 0 and both isExist
    // and isSuccess false.
    if (disableRead) {
      return buildResult(0, "(-205)不支持的操作", "Operation not supported", false, false, params);
    }

    boolean isExist = isEventExist(title, start, end);
    return buildResult(isExist ? 1 : 0, "", isExist ? "true" : "false", isExist, true, params);
  }

  /**
   * Deletes every non-deleted event in any calendar whose title, start and end equal the
   * arguments. fromMethod records which caller started the removal and may be null.
   */
  public JSONObject removeEvent(String title, long start, long end, String fromMethod) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, new Long(start), new Long(end), fromMethod}, this, changeQuickRedirect, false, 32914, new Class[]{String.class, Long.TYPE, Long.TYPE, String.class});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    Map<String, String> params = new HashMap<>();
    params.put("method", "removeEvent");
    params.put("fromMethod", fromMethod);
    params.put("title", title);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));

    if (TextUtils.isEmpty(title)) {
      return buildErrorResult(0, "(-203)参数错误", "Title required!", params);
    }
    if (start <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "Start required!", params);
    }
    if (end <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "End required!", params);
    }
    int result;
    try {
      result = context.getContentResolver().delete(Uri.parse(eventsUri), CalendarContract.Events.TITLE + "=? and " + CalendarContract.Events.DTSTART + "=? and " + CalendarContract.Events.DTEND
          + "=? and " + CalendarContract.Events.DELETED + " != 1", new String[]{title, start + "", end + ""});
    } catch (Exception e) {
      return buildErrorResult(0, "(-204)系统接口返回失败", "delete error" + e.toString(), params);
    }
    // Any count above zero counts as success, so removing two identical events also returns one ok
    // result. Zero matches is reported as a delete error.
    if (result > 0) {
      return buildOkResult(1, "", params);
    }
    return buildErrorResult(0, "(-204)系统接口返回失败", "delete error", params);
  }

  /**
   * Same as removeEvent with a null fromMethod tag.
   */
  public JSONObject removeEventWithoutSource(String title, long start, long end) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, new Long(start), new Long(end)}, this, changeQuickRedirect, false, 32913, new Class[]{String.class, Long.TYPE, Long.TYPE});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    return removeEvent(title, start, end, null);
  }

  /**
   * Checks start, end, then url. Start and end are only checked and logged, since the delete below
   * matches on the URL alone.
   */
  public JSONObject removeEventByUrl(String url, long start, long end) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, new Long(start), new Long(end)}, this, changeQuickRedirect, false, 32919, new Class[]{String.class, Long.TYPE, Long.TYPE});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    Map<String, String> params = new HashMap<>();
    params.put("method", "removeEventByURL");
    params.put("url", url);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));

    if (start <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "Start required!", params);
    }
    if (end <= 0) {
      return buildErrorResult(0, "(-203)参数错误", "End required!", params);
    }
    if (TextUtils.isEmpty(url)) {
      return buildErrorResult(0, "(-203)参数错误", "URL required!", params);
    }
    int deleteResult;
    try {
      // Matches customAppUri exactly. Events added without a URL have no
      // customAppUri and are never removed here.
      deleteResult = context.getContentResolver().delete(Uri.parse(eventsUri), "customAppUri = ? AND " + CalendarContract.Events.DELETED + " != 1", new String[]{url});
    } catch (Exception e) {
      return buildErrorResult(0, "(-204)系统接口返回失败", "delete error," + e.toString(), params);
    }
    if (deleteResult > 0) {
      return buildOkResult(1, "", params);
    }
    return buildErrorResult(0, "(-204)系统接口返回失败", "delete error", params);
  }

  /**
   * Without disableRead the rows are changed in place by updateEventRecord. With it, the old event
   * must be deleted first, and insertEvent runs only when that deletion reports isSuccess.
   */
  public JSONObject updateEvent(String title, String description, String location, long start, long end, boolean hasAlarm,
                                int remindMinutes) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, description, location, new Long(start), new Long(end), new Byte(hasAlarm ? (byte) 1 : (byte) 0), new Integer(remindMinutes)}, this, changeQuickRedirect, false, 32911, new Class[]{String.class, String.class, String.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Integer.TYPE});
    if (proxyResult.isSupported) {
      return (JSONObject) proxyResult.result;
    }

    Map<String, String> params = new HashMap<>();
    params.put("method", "updateEvent");
    params.put("title", title);
    params.put("description", description);
    params.put("location", location);
    params.put("start", String.valueOf(start));
    params.put("end", String.valueOf(end));
    params.put("hasAlarm", String.valueOf(hasAlarm));
    params.put("remindMinutes", String.valueOf(remindMinutes));

    if (disableRead) {
      params.put("fromMethod", "updateEvent");
      // Deletion succeeds only when at least one row matched, so updating an event that does not
      // exist returns "update error" and inserts nothing.
      JSONObject removeResult = removeEvent(title, start, end, "updateEvent");
      if (removeResult != null && removeResult.optBoolean("isSuccess")) {
        return insertEvent(title, description, location, start, end, hasAlarm, remindMinutes, params);
      } else {
        return buildErrorResult(0, "(-204)系统接口返回失败", "update error", params);
      }
    }

    return updateEventRecord(title, description, location, start, end, hasAlarm, remindMinutes, params);
  }
}
