package calendar2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import org.json.JSONObject;

/**
 * Inserts an event without querying the calendar provider (for callers that may only write): the
 * event goes into a local calendar that this class inserts first, and the id of that calendar and
 * how it was had come back with the event's uri.
 */
public class CalendarProvider {
  static final String LOCAL_ACCOUNT_NAME = "local_calendar";
  static final String LOCAL_CALENDAR_NAME = "Calendar";

  public static class InsertResult {
    public Uri uri;
    public String calendarId;
    public String calendarIdExtMsgJson;
  }

  /**
   * A calendar_id already in values is used as it is; otherwise a local calendar is inserted
   * through the calendars uri beside eventsUri. Throws when the provider refuses an insert.
   */
  public static InsertResult insertEvent(ContentResolver resolver, Uri eventsUri, ContentValues values) throws Exception {
    InsertResult result = new InsertResult();
    JSONObject extMsg = new JSONObject();
    String calendarId = values.getAsString("calendar_id");
    if (calendarId == null || calendarId.isEmpty()) {
      Uri calendarUri = insertLocalCalendar(resolver, eventsUri);
      extMsg.put("source", "insertLocal");
      extMsg.put("calendarUri", String.valueOf(calendarUri));
      if (calendarUri == null) {
        result.calendarIdExtMsgJson = extMsg.toString();
        throw new IllegalStateException("insert local calendar failed");
      }
      calendarId = String.valueOf(ContentUris.parseId(calendarUri));
      values.put("calendar_id", calendarId);
    } else {
      extMsg.put("source", "values");
    }
    result.calendarId = calendarId;
    result.calendarIdExtMsgJson = extMsg.toString();
    result.uri = resolver.insert(eventsUri, values);
    return result;
  }

  private static Uri insertLocalCalendar(ContentResolver resolver, Uri eventsUri) {
    Uri calendarsUri = eventsUri.buildUpon().path("calendars")
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT_NAME)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build();
    ContentValues calendar = new ContentValues();
    calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_ACCOUNT_NAME);
    calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
    calendar.put(CalendarContract.Calendars.NAME, LOCAL_CALENDAR_NAME);
    calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, LOCAL_CALENDAR_NAME);
    calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
    calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, LOCAL_ACCOUNT_NAME);
    calendar.put(CalendarContract.Calendars.VISIBLE, 1);
    calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
    return resolver.insert(calendarsUri, calendar);
  }
}
