/*
 * Formats and parses calendar dates in fixed patterns, and labels dates relative to today.
 * Formatting picks its pattern from a type code, and unknown codes fall back to the full date and
 * time. Parsing chooses its pattern from the length of the input and is strict. The relative label
 * and the weekday helpers build on those results. Each call makes its own formatter with
 * Locale.US, so the digits and layout don't depend on the device locale.
 */
package ctrip.foundation.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    /** yyyy-MM-dd HH:mm:ss */
    public static final int SIMPLEFORMATTYPE1 = 1;
    /** yyyy-MM-dd */
    public static final int SIMPLEFORMATTYPE5 = 5;
    /** yyyyMMdd */
    public static final int SIMPLEFORMATTYPE6 = 6;
    /** yyyyMMddHHmmss */
    public static final int SIMPLEFORMATTYPE14 = 14;
    /** HH:mm:ss.SSS */
    public static final int SIMPLEFORMATTYPE19 = 19;

    /**
     * Indexed by DAY_OF_WEEK minus one, so Sunday comes first.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    private static String pattern(int type) {
        switch (type) {
            case SIMPLEFORMATTYPE5:
                return "yyyy-MM-dd";
            case SIMPLEFORMATTYPE6:
                return "yyyyMMdd";
            case SIMPLEFORMATTYPE14:
                return "yyyyMMddHHmmss";
            case SIMPLEFORMATTYPE19:
                return "HH:mm:ss.SSS";
            case SIMPLEFORMATTYPE1:
            default:
                return "yyyy-MM-dd HH:mm:ss";
        }
    }

    /**
     * cal written in the format that type names ("" for null).
     */
    public static String getCalendarStrBySimpleDateFormat(Calendar cal, int type) {
        if (cal == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat can't be shared across threads. The
        // calendar's own time zone is used, so the text shows that calendar's local fields.
        SimpleDateFormat format = new SimpleDateFormat(pattern(type), Locale.US);
        format.setTimeZone(cal.getTimeZone());
        return format.format(cal.getTime());
    }

    /**
     * A date given as yyyyMMdd, yyyyMMddHHmm or yyyyMMddHHmmss; null when it can't be read.
     */
    public static Calendar getCalendarByDateStr(String dateStr) {
        if (StringUtil.emptyOrNull(dateStr)) {
            return null;
        }
        String p;
        // The length picks the pattern: 8 characters read as a day only, 12 add hours and minutes,
        // 14 add seconds, and any other length is refused.
        switch (dateStr.length()) {
            case 8:
                p = "yyyyMMdd";
                break;
            case 12:
                p = "yyyyMMddHHmm";
                break;
            case 14:
                p = "yyyyMMddHHmmss";
                break;
            default:
                return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(p, Locale.US);
            // Non-lenient parsing rejects impossible fields, such as month 13 or minute 61,
            // instead of rolling them into the next unit.
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            // The parsed instant goes into a calendar in the device's default zone.
            calendar.setTime(format.parse(dateStr));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "今天", "明天" or "后天" when the yyyyMMdd date is today or one of the two days after, else "".
     */
    public static String getDateStrCompareToDay(String dateStr) {
        Calendar date = getCalendarByDateStr(dateStr);
        if (date == null) {
            return "";
        }
        Calendar today = getCurrentCalendar();
        // Steps today forward one day at a time, and a match at step 0, 1 or 2 picks the label.
        // Comparing year and day-of-year ignores the time of day, so a 14-character input also
        // matches.
        for (int i = 0; i < 3; i++) {
            if (today.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                return i == 0 ? "今天" : i == 1 ? "明天" : "后天";
            }
            // add carries over month and year ends, so the last day of a year is followed by day 1
            // of the next.
            today.add(Calendar.DAY_OF_MONTH, 1);
        }
        return "";
    }

    /**
     * The weekday of cal as "周一" ... "周日" ("" for null).
     */
    public static String getShowWeekByCalendar2(Calendar cal) {
        if (cal == null) {
            return "";
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes WEEK_NAMES
        // directly.
        return WEEK_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
