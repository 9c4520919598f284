/*
 * Extends the older train MyDateUtils and works on date strings by parsing them into a Calendar or
 * milliseconds with the superclass parsers, then shifting, comparing or formatting them back with
 * getDateByCalendar. Where a method takes either form, text no longer than FORMAT_YMD goes to
 * getCalendarBy_YMD and longer text to getCalendarByDateStr. When parsing yields null, each method
 * falls back in its own way: "" for reformatting, the input for shifting, and the current local
 * calendar for the tomorrow and weekday lookups. The methods keep no state of their own, and
 * "today" always comes from getLocalCalendar at call time.
 */
package com.eltatro.base.util.util;

import java.util.Calendar;

/**
 * Date helpers of the newer screens: the older com.eltatro.train.utils.MyDateUtils plus the calls
 * those screens added. Dates are strings in "yyyy-MM-dd HH:mm:ss" (FORMAT_COMMON) unless a name
 * says YMD ("yyyy-MM-dd").
 */
public class MyDateUtils extends com.eltatro.train.utils.MyDateUtils {

    public static Calendar getCurrentCalendar() {
        return getLocalCalendar();
    }

    /**
     * isToday and isTomorrow compare against this string, so both depend on the local calendar the
     * superclass returns.
     */
    public static String getCurrentDate() {
        return getDateByCalendar(getLocalCalendar(), FORMAT_COMMON);
    }

    /**
     * Reformats a FORMAT_COMMON date (or a bare "yyyy-MM-dd") in the given format.
     */
    public static String getDateByDate(String date, String format) {
        // Null or empty text gives "" before any parser is called.
        if (date == null || date.length() == 0) {
            return "";
        }
        // The text length picks the parser: "2024-05-01" is exactly as long as FORMAT_YMD and
        // takes the YMD parser, while "2024-05-01 08:00:00" is longer and takes the full one.
        Calendar calendar = date.length() <= FORMAT_YMD.length() ? getCalendarBy_YMD(date) : getCalendarByDateStr(date);
        // Text that neither parser accepts gives "", the same as empty input.
        if (calendar == null) {
            return "";
        }
        return getDateByCalendar(calendar, format);
    }

    public static String getYMDDate(String date) {
        return getDateByDate(date, FORMAT_YMD);
    }

    /**
     * The day of the first date with the time of the second: ("2024-05-01 08:00:00", "17:00:00")
     * or ("2024-05-01", "2024-04-30 17:00:00") give "2024-05-01 17:00:00".
     */
    public static String combine_YMD_with_HM(String ymdDate, String hmDate) {
        // A first date shorter than ten characters has no day to take, so the second argument is
        // returned unchanged, even when it is null.
        if (ymdDate == null || ymdDate.length() < FORMAT_YMD.length()) {
            return hmDate;
        }
        // Only the first ten characters are kept, so any time in the first date is dropped here.
        String ymd = ymdDate.substring(0, FORMAT_YMD.length());
        // Without a time, the first date is returned as given, so a bare "2024-05-01" stays
        // without a time part.
        if (hmDate == null || hmDate.length() == 0) {
            return ymdDate;
        }
        String time = hmDate.trim();
        // Everything up to the first space is cut off, so a full date in the second argument
        // contributes only its time, e.g. "2024-04-30 17:00:00" becomes "17:00:00".
        int space = time.indexOf(' ');
        if (space >= 0) {
            time = time.substring(space + 1);
        }
        // A time only as long as FORMAT_HHMM gets ":00" seconds appended, so the result keeps the
        // FORMAT_COMMON shape.
        if (time.length() == FORMAT_HHMM.length()) {
            time = time + ":00";
        }
        return ymd + " " + time;
    }

    public static String getSomeHourLaterDateStr(String date, int hours) {
        // Only the full parser is used here, unlike the day variant below; a string it rejects
        // comes back unchanged rather than as "".
        Calendar calendar = getCalendarByDateStr(date);
        if (calendar == null) {
            return date;
        }
        // Calendar.add carries into the next day: "2024-05-01 23:00:00" plus 2 hours gives
        // "2024-05-02 01:00:00". A negative count moves back.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return getDateByCalendar(calendar, FORMAT_COMMON);
    }

    public static String getSomeDayLaterDateStr(String date, int days) {
        // A null date skips the YMD branch and goes to getCalendarByDateStr. The result is
        // FORMAT_COMMON even when the input was a bare day.
        Calendar calendar = date != null && date.length() <= FORMAT_YMD.length() ? getCalendarBy_YMD(date) : getCalendarByDateStr(date);
        if (calendar == null) {
            return date;
        }
        calendar.add(Calendar.DATE, days);
        return getDateByCalendar(calendar, FORMAT_COMMON);
    }

    public static Calendar getTomorrowCalendar_YMD(String date) {
        // A date that cannot be parsed, or a null one, falls back to now, so the result is then
        // tomorrow counted from the current time.
        Calendar calendar = date != null && date.length() <= FORMAT_YMD.length() ? getCalendarBy_YMD(date) : getCalendarByDateStr(date);
        if (calendar == null) {
            calendar = getLocalCalendar();
        }
        calendar.add(Calendar.DATE, 1);
        return calendar;
    }

    /**
     * First date minus second date in milliseconds.
     */
    public static long difference(String date1, String date2) {
        return getMillsByDateStr(date1) - getMillsByDateStr(date2);
    }

    /**
     * -1 when the first date is earlier than the second, 1 when later, 0 when equal.
     */
    public static int compare(String date1, String date2) {
        // Comparing the long difference avoids casting it to int, which would overflow for gaps
        // beyond 2^31 ms (about 24.8 days).
        long diff = difference(date1, date2);
        return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
    }

    public static int getDiffTimeMins(String startTime, String endTime) {
        // Integer division truncates, so 119999 ms counts as 1 minute.
        return (int) (getMillDuration(startTime, endTime) / 60000L);
    }

    /**
     * Whether the two dates fall on different days, whichever comes first.
     */
    public static boolean isCrossDaysV2(String date1, String date2) {
        // Missing dates count as the same day rather than crossing days.
        if (date1 == null || date1.length() == 0 || date2 == null || date2.length() == 0) {
            return false;
        }
        return !isSameDay(date1, date2);
    }

    public static boolean isToday(String date) {
        return date != null && date.length() > 0 && isSameDay(date, getCurrentDate());
    }

    public static boolean isTomorrow(String date) {
        if (date == null || date.length() == 0) {
            return false;
        }
        // Tomorrow is built from the current FORMAT_COMMON string and formatted back, so isSameDay
        // gets two full dates.
        String tomorrow = getDateByCalendar(getTomorrowCalendar_YMD(getCurrentDate()), FORMAT_COMMON);
        return isSameDay(date, tomorrow);
    }

    /**
     * Whether a "yyyy-MM-dd" day lies before today (UK time when isUK).
     */
    public static boolean isPastYMDDate(String ymdDate, boolean isUK) {
        // An unparsable day counts as not past.
        Calendar day = getCalendarBy_YMD(ymdDate);
        if (day == null) {
            return false;
        }
        // With isUK the current time is shifted by getZoneCalendarEx before its day is taken, so
        // near midnight "today" can differ from the device's day.
        Calendar today = getZoneCalendarEx(getLocalCalendar(), isUK);
        String todayYMD = getDateByCalendar(today, FORMAT_YMD);
        // Zero-padded "yyyy-MM-dd" strings sort like the dates they hold, e.g. "2024-04-30" <
        // "2024-05-01", so a string compare decides past versus today.
        return getDateByCalendar(day, FORMAT_YMD).compareTo(todayYMD) < 0;
    }

    /**
     * Whether at least the given number of days lie between the saved date and the current one;
     * true when nothing was saved yet.
     */
    public static boolean isOverAnyDays(String currentDate, String savedDate, int days) {
        if (savedDate == null || savedDate.length() == 0) {
            return true;
        }
        // The 24L makes the product long, so a large day count cannot overflow int. 7 days needs a
        // gap of 604800000 ms, and an exact gap of that size already counts.
        return getMillsByDateStr(currentDate) - getMillsByDateStr(savedDate) >= days * 24L * 60 * 60 * 1000;
    }

    /**
     * Weekday of the date as 1 = Monday ... 7 = Sunday.
     */
    public static int getNormalWeek(String date) {
        Calendar calendar = getCalendarByDateStr(date);
        if (calendar == null) {
            // An unparsable date falls back to now, so the weekday returned is today's.
            calendar = getLocalCalendar();
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one maps Monday (2) to
        // 1, and Sunday is mapped to 7 separately.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    public static String getUKDateV2(String date) {
        return getUKDate(date);
    }

    public static String getUKDateNoYear(String date) {
        return getUKDate_NoYear(date);
    }

    public static String getUKDate_NoYearByYMD(String ymdDate) {
        if (ymdDate == null || ymdDate.length() == 0) {
            // Null or empty gives null here, not the "" that getDateByDate returns.
            return null;
        }
        // A bare day gets " 00:00:00" so getUKDate_NoYear receives a full FORMAT_COMMON string.
        return getUKDate_NoYear(ymdDate.length() <= FORMAT_YMD.length() ? ymdDate + " 00:00:00" : ymdDate);
    }

    // Kotlin reaches no static of a Java superclass through this class's name: these forward to it.
    public static long getMillsByDateStr(String strDate) {
        return com.eltatro.train.utils.MyDateUtils.getMillsByDateStr(strDate);
    }

    public static long getMillsByDateStr(String strDate, String dateFormat) {
        return com.eltatro.train.utils.MyDateUtils.getMillsByDateStr(strDate, dateFormat);
    }

    public static String getDateByMills(long mills) {
        return com.eltatro.train.utils.MyDateUtils.getDateByMills(mills);
    }

    public static String getDateByMills(long mills, String currentFormat) {
        return com.eltatro.train.utils.MyDateUtils.getDateByMills(mills, currentFormat);
    }

    public static boolean isCrossDays(String startTime, String endTime) {
        return com.eltatro.train.utils.MyDateUtils.isCrossDays(startTime, endTime);
    }

    public static String getDateByCalendar(Calendar calendar, String format) {
        return com.eltatro.train.utils.MyDateUtils.getDateByCalendar(calendar, format);
    }

    public static String getDateByCalendar(Calendar calendar, String format, boolean isUK) {
        return com.eltatro.train.utils.MyDateUtils.getDateByCalendar(calendar, format, isUK);
    }

    public static boolean isPast(String data) {
        return com.eltatro.train.utils.MyDateUtils.isPast(data);
    }

    public static boolean isPast(String date, boolean isUK) {
        return com.eltatro.train.utils.MyDateUtils.isPast(date, isUK);
    }

    public static boolean isPast(Calendar calendar) {
        return com.eltatro.train.utils.MyDateUtils.isPast(calendar);
    }

    public static boolean isPast(Calendar calendar, boolean isUK) {
        return com.eltatro.train.utils.MyDateUtils.isPast(calendar, isUK);
    }

    public static String cutTimeFromDateStr(String date, String dateFormat) {
        return com.eltatro.train.utils.MyDateUtils.cutTimeFromDateStr(date, dateFormat);
    }

    public static String getUKDate_NoYear(String date) {
        return com.eltatro.train.utils.MyDateUtils.getUKDate_NoYear(date);
    }

    public static String getNextOneMinuteDateStr(String date) {
        return com.eltatro.train.utils.MyDateUtils.getNextOneMinuteDateStr(date);
    }

    public static Calendar getCalendarByDateStr(String strDate) {
        return com.eltatro.train.utils.MyDateUtils.getCalendarByDateStr(strDate);
    }

    public static Calendar getCalendarByDateStr(String strDate, String format) {
        return com.eltatro.train.utils.MyDateUtils.getCalendarByDateStr(strDate, format);
    }

    public static boolean isSameDay(String date1, String date2) {
        return com.eltatro.train.utils.MyDateUtils.isSameDay(date1, date2);
    }

    public static String getPreOneMinuteDateStr(String date) {
        return com.eltatro.train.utils.MyDateUtils.getPreOneMinuteDateStr(date);
    }

    public static Calendar getNearlyCalendar(Calendar calendar) {
        return com.eltatro.train.utils.MyDateUtils.getNearlyCalendar(calendar);
    }

    /**
     * Rounds the minute up to the next multiple of step (5 gives 10:03 -> 10:05, 10:58 -> 11:00).
     * A minute already on a step returns the same instance; otherwise the result is a clone.
     */
    public static Calendar getNearlyCalendar(Calendar calendar, int step) {
        int minute = calendar.get(Calendar.MINUTE);
        if (minute % step == 0) {
            return calendar;
        }
        Calendar calendarNearly = (Calendar) calendar.clone();
        // Only the minute field moves, so seconds survive: 10:03:40 with step 5 becomes 10:05:40.
        // A step of 0 throws ArithmeticException at the modulo above.
        calendarNearly.add(Calendar.MINUTE, step - minute % step);
        return calendarNearly;
    }

    public static boolean checkDateToNow(String dateStr, int zone) {
        return com.eltatro.train.utils.MyDateUtils.checkDateToNow(dateStr, zone);
    }

    public static boolean isFuture(String data) {
        return com.eltatro.train.utils.MyDateUtils.isFuture(data);
    }

    public static Calendar getZoneCalendarEx(Calendar calendar, boolean isUK) {
        return com.eltatro.train.utils.MyDateUtils.getZoneCalendarEx(calendar, isUK);
    }

    /** The calendar as FORMAT_COMMON. */
    public static String getDateByCalendar(Calendar calendar) {
        return getDateByCalendar(calendar, FORMAT_COMMON);
    }

    /** Whether the UK (isUK) or Paris time date lies after now, as isPast(date, isUK) the other way. */
    public static boolean isFuture(String date, boolean isUK) {
        // The text is read as London or Paris time and converted to the device zone by DateUtil
        // before it becomes milliseconds, so the check holds whatever zone the device is in.
        long timestamp = com.eltatro.train.utils.DateUtil.getMillTimesByData(com.eltatro.train.utils.DateUtil.changeTimeZone(date,
                isUK ? java.util.TimeZone.getTimeZone("Europe/London") : java.util.TimeZone.getTimeZone("Europe/Paris"),
                java.util.TimeZone.getDefault()));
        // Strictly later than now; a time equal to the current millisecond is not future.
        return timestamp > System.currentTimeMillis();
    }
}
