package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and calendar helpers of the date pickers, time selector and deep links. Times of UK routes
 * are in Europe/London, the others in Europe/Paris (as DateUtil2.formatCalendarInZone).
 */
public final class CalendarUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private CalendarUtil() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.UK).format(date);
    }

    public static String format(Calendar calendar, String pattern) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.UK);
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time, or null when it does not parse. */
    public static Date parse(String text) {
        return parseWithPattern(text, DATE_TIME);
    }

    public static Date parseWithPattern(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.UK).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" time; other text comes back as it is. */
    public static String parseDate(String text) {
        Date date = parse(text);
        return date == null ? text : format(date, DATE);
    }

    /** The given instant as a calendar in the route's time zone. */
    public static Calendar toCalendar(Date time, boolean isUk) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(isUk ? "Europe/London" : "Europe/Paris"));
        if (time != null) {
            calendar.setTime(time);
        }
        return calendar;
    }

    public static Calendar DateToCal(Date time, boolean isUk) {
        return toCalendar(time, isUk);
    }

    public static Calendar buildCalendar(Date time, boolean isUk) {
        return toCalendar(time, isUk);
    }

    /** type 1: the day; 2: day and time to the second; other: day and time to the minute. */
    public static String formatCalendarType(Calendar calendar, int type) {
        switch (type) {
            case 1:
                return format(calendar, DATE);
            case 2:
                return format(calendar, DATE_TIME);
            default:
                return format(calendar, "yyyy-MM-dd HH:mm");
        }
    }
}
