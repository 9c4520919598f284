/*
 * Converts between date strings, epoch milliseconds and Calendar objects, rounds times up to
 * quarter hours, compares dates with now or with each other, and builds localized weekday, day,
 * month and year labels for display. Most string parsers expect the yyyy-MM-dd HH:mm:ss pattern
 * and read it in the device's default time zone, while the variants taking isUK or a zone move
 * values between Europe/London or Europe/Paris and the default zone. Before running its own body,
 * every method asks ASMUtils.getInterface for an interface under one fixed key and that method's
 * own index, from 1 to 53. When the result is non-null, the arguments go to accessFunc with the
 * same index, booleans packed as bytes 1 or 0, and its result is returned instead. The class holds
 * only constants, and each call builds its own formatters and calendars.
 */
package com.eltatro.train.utils;

import android.text.format.DateFormat;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyDateUtils {

    /**
     * Field selectors: the literal 1 equals Calendar.YEAR, and DAY and DATE name the same Calendar
     * field, so both select the day of the month.
     */
    public static final int YEAR = 1;
    public static final int MONTH = Calendar.MONTH;
    public static final int DAY = Calendar.DAY_OF_MONTH;
    public static final int DATE = Calendar.DATE;
    public static final int HOUR = Calendar.HOUR_OF_DAY;
    public static final int MINUTE = Calendar.MINUTE;
    public static final int SECOND = Calendar.SECOND;

    public static final String FORMAT_HHMM = "HH:mm";
    public static final String FORMAT_MM = "mm";
    public static final String FORMAT_HHMMSS = "HH:mm:ss";

    public static final String FORMAT_YMD = "yyyy-MM-dd";
    /**
     * Pattern that most parsers and formatters here assume; text in any other shape fails to parse
     * and takes the -1, null or empty-string paths of the method that reads it.
     */
    public static final String FORMAT_COMMON = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted T is a literal separator between date and time, not a pattern letter.
     */
    public static final String FORMAT_COMMON_TZ = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_JUST_NUMBER = "yyyyMMddHHmmss";
    public static final String GMT_00 = "GMT+00";

    /**
     * Fresh calendar at the current instant in the device's default zone; getCalendarBy_YMD and
     * getCalendarBy_YMD_HMS start from it and overwrite its fields, so their results also carry
     * the default zone.
     */
    public static Calendar getLocalCalendar() {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 1) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 1).accessFunc(1, new Object[]{}, null);
        }

        return Calendar.getInstance(TimeZone.getDefault());
    }

    public static String getUKCurrentDate() {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 2) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 2).accessFunc(2, new Object[]{}, null);
        }

        // English locale and the GMT+00 zone make the output independent of the device's locale
        // and zone settings; the shape is yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_COMMON, Locale.ENGLISH);
        TimeZone timeZone = TimeZone.getTimeZone(GMT_00);
        dateFormat.setTimeZone(timeZone);
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }

    public static List<String> getCommonHours() {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 3) != null) {

            return (List) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 3).accessFunc(3, new Object[]{}, null);
        }

        // Builds the 24 two-digit hour labels 00 to 23; the first ten are literals because i + ""
        // would give single digits such as 5, while the loop covers 10 to 23, which already have
        // two digits.
        List<String> list = new ArrayList<>();
        list.add("00");
        list.add("01");
        list.add("02");
        list.add("03");
        list.add("04");
        list.add("05");
        list.add("06");
        list.add("07");
        list.add("08");
        list.add("09");
        for (int i = 10; i < 24; i++) {
            list.add(i + "");
        }
        return list;
    }

    public static List<String> getCommonMinutes() {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 4) != null) {

            return (List) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 4).accessFunc(4, new Object[]{}, null);
        }

        // Quarter-hour minute labels, the same steps that getNearlyDate and getNearlyCalendar
        // round to.
        List<String> list = new ArrayList<>();
        list.add("00");
        list.add("15");
        list.add("30");
        list.add("45");
        return list;
    }

    public static boolean isToday(Calendar calendar) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 5) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 5).accessFunc(5, new Object[]{calendar}, null);
        }

        // Compares only year, month and day of month with DateUtil's current calendar, so any time
        // of day on the same date matches; each side's fields are read in that calendar's own
        // zone.
        Calendar curCal = DateUtil.getLocalCalendar();
        return (calendar.get(Calendar.YEAR) == curCal.get(Calendar.YEAR)) && (calendar.get(Calendar.MONTH) == curCal.get(Calendar.MONTH))
                && (calendar.get(Calendar.DAY_OF_MONTH) == curCal.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isToday(Calendar calendar, boolean isUK) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 6) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 6).accessFunc(6, new Object[]{calendar, (byte) (isUK ? 1 : 0)}, null);
        }

        // Unlike the one-argument overload, the reference day here is the calendar rebuilt by
        // getZoneCalendarEx, which passes through a text round trip at second precision.
        Calendar curCal = DateUtil.getLocalCalendar();
        // "Today" is taken from the current time passed through getZoneCalendarEx, then compared
        // field by field with the given calendar.
        Calendar zoneCalendar = getZoneCalendarEx(curCal, isUK);
        return (calendar.get(Calendar.YEAR) == zoneCalendar.get(Calendar.YEAR)) && (calendar.get(Calendar.MONTH) == zoneCalendar.get(Calendar.MONTH))
                && (calendar.get(Calendar.DAY_OF_MONTH) == zoneCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isPast(String data) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 7) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 7).accessFunc(7, new Object[]{data}, null);
        }

        // Strictly earlier than the current instant, so an instant equal to now is neither past
        // here nor future in isFuture.
        long timestamp = DateUtil.getMillTimesByData(data);
        return timestamp < System.currentTimeMillis();
    }

    public static boolean isPast(String date, boolean isUK) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 8) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 8).accessFunc(8, new Object[]{date, (byte) (isUK ? 1 : 0)}, null);
        }

        // The string goes to DateUtil.changeTimeZone with London (isUK) or Paris as the first zone
        // and the device default as the second, and the converted string is then turned into
        // milliseconds for the strict comparison with now.
        long timestamp = DateUtil.getMillTimesByData(DateUtil.changeTimeZone(date,
                isUK ? TimeZone.getTimeZone("Europe/London") : TimeZone.getTimeZone("Europe/Paris"),
                TimeZone.getDefault()));
        return timestamp < System.currentTimeMillis();
    }

    public static boolean isFuture(String data) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 9) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 9).accessFunc(9, new Object[]{data}, null);
        }

        // Strictly later than now, using the same DateUtil parsing as isPast(String).
        long timestamp = DateUtil.getMillTimesByData(data);
        return timestamp > System.currentTimeMillis();
    }

    public static boolean isPast(Calendar calendar) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 10) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 10).accessFunc(10, new Object[]{calendar}, null);
        }

        // Goes through a yyyy-MM-dd HH:mm:ss string, so milliseconds are dropped before the
        // comparison: with now at .300 of a second and the calendar at .800 of that same second,
        // the truncated value .000 counts as past.
        String data = DateFormat.format(FORMAT_COMMON, calendar.getTime()).toString();
        long timestamp = DateUtil.getMillTimesByData(data);
        return timestamp < System.currentTimeMillis();
    }

    public static boolean isPast(Calendar calendar, boolean isUK) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 11) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 11).accessFunc(11, new Object[]{calendar, (byte) (isUK ? 1 : 0)}, null);
        }

        // Same zone conversion as isPast(String, boolean), but the text comes from
        // getDateByCalendar in the default zone.
        String date = getDateByCalendar(calendar, FORMAT_COMMON);

        String newDate = DateUtil.changeTimeZone(date,
                isUK ? TimeZone.getTimeZone("Europe/London") : TimeZone.getTimeZone("Europe/Paris"),
                TimeZone.getDefault());

        long timestamp = DateUtil.getMillTimesByData(newDate);
        return timestamp < System.currentTimeMillis();
    }

    public static Calendar getZoneCalendar(Calendar calendar, boolean isUK) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 12) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 12).accessFunc(12, new Object[]{calendar, (byte) (isUK ? 1 : 0)}, null);
        }

        // Formats in the default zone, converts with London or Paris as the first zone and the
        // default as the second, then rebuilds a calendar from the text; the result is a new
        // default-zone calendar with milliseconds set to zero.
        String date = getDateByCalendar(calendar, FORMAT_COMMON);
        String newDate = DateUtil.changeTimeZone(date,
                isUK ? TimeZone.getTimeZone("Europe/London") : TimeZone.getTimeZone("Europe/Paris"),
                TimeZone.getDefault());
        return getCalendarBy_YMD_HMS(newDate);

    }

    public static Calendar getZoneCalendarEx(Calendar calendar, boolean isUK) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 13) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 13).accessFunc(13, new Object[]{calendar, (byte) (isUK ? 1 : 0)}, null);
        }

        String date = getDateByCalendar(calendar, FORMAT_COMMON);
        TimeZone currentTimeZone = isUK ? TimeZone.getTimeZone("Europe/London") : TimeZone.getTimeZone("Europe/Paris");
        // Zones are passed default first and London or Paris second, the reverse of
        // getZoneCalendar, and the converted text is read back by getCalendarBy_YMD_HMS into a
        // default-zone calendar.
        String newDate = DateUtil.changeTimeZone(date, TimeZone.getDefault(), currentTimeZone);
        return getCalendarBy_YMD_HMS(newDate);
    }

    /**
     * date format: yyyy-MM-dd HH:mm:ss
     */
    public static String getNearlyDate(String dateStr) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 14) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 14).accessFunc(14, new Object[]{dateStr}, null);
        }

        // Parsing goes through DateUtil.getCalendarByDateStrExAll; input already on a quarter hour
        // (minute 0, 15, 30 or 45) is returned as the same string, untouched.
        Calendar calendar = DateUtil.getCalendarByDateStrExAll(dateStr);
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (minute % 15 == 0) {
            return dateStr;
        } else {
            // minute / 15 picks the quarter the minute falls in, then the next boundary is taken:
            // 07 gives i = 0 and becomes 15, 38 gives i = 2 and becomes 45, 50 gives i = 3 and
            // rolls to minute 0 of the next hour.
            int i = minute / 15;
            if (i == 3) {
                // At hour 23 this yields HOUR_OF_DAY 24, which a default lenient Calendar
                // normalizes to 00 of the next day, so 23:50 becomes 00:00 the following day.
                hour = hour + 1;
                minute = 0;
            } else {
                minute = 15 * (i + 1);
            }
        }

        // Works on a clone so the parsed calendar is left as it was; seconds are kept, so 10:07:30
        // becomes 10:15:30.
        Calendar calendarNearly = (Calendar) calendar.clone();
        calendarNearly.set(Calendar.HOUR_OF_DAY, hour);
        calendarNearly.set(Calendar.MINUTE, minute);
        // The rounded value is always written back in yyyy-MM-dd HH:mm:ss form.
        return DateFormat.format(FORMAT_COMMON, calendarNearly.getTime()).toString();
    }

    /**
     * Rounds the minute up to the next quarter hour.
     */
    public static Calendar getNearlyCalendar(Calendar calendar) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 15) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 15).accessFunc(15, new Object[]{calendar}, null);
        }

        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (minute % 15 == 0) {
            // Returns the caller's own instance when the minute is already on a quarter hour, but
            // a modified clone otherwise, so whether the result shares state with the argument
            // depends on the input.
            return calendar;
        } else {
            // Same quarter rounding as getNearlyDate: 44 gives i = 2 and minute 45, while 52 gives
            // i = 3, moves the hour forward and sets minute 0.
            int i = minute / 15;
            if (i == 3) {
                hour = hour + 1;
                minute = 0;
            } else {
                minute = 15 * (i + 1);
            }
        }

        Calendar calendarNearly = (Calendar) calendar.clone();
        calendarNearly.set(Calendar.HOUR_OF_DAY, hour);
        calendarNearly.set(Calendar.MINUTE, minute);
        return calendarNearly;
    }

    /**
     * get dateString from calendar
     */
    public static String getDate(Calendar now, String format) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 16) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 16).accessFunc(16, new Object[]{now, format}, null);
        }

        // Returns an empty string, not null, when the format is null or empty or the calendar is
        // null; otherwise prints the calendar's instant in the default zone, whatever zone the
        // calendar itself carries.
        String inDate = "";
        if (!StringUtil.emptyOrNull(format) && now != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());
            inDate = sdf.format(now.getTime());
        }
        return inDate;
    }


    public static long getMillsByDateStr(String strDate) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 17) != null) {

            return (long) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 17).accessFunc(17, new Object[]{strDate}, null);
        }

        // Returns -1 for null or empty input and for text that does not match the pattern; the
        // text is read in the device's default zone and locale.
        if (StringUtil.emptyOrNull(strDate)) {
            return -1;
        }

        SimpleDateFormat format = new SimpleDateFormat(FORMAT_COMMON);
        long millSeconds = 0L;
        try {
            Date date = format.parse(strDate);
            millSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return millSeconds;
    }

    public static long getMillsByDateStr(String strDate, String dateFormat) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 18) != null) {

            return (long) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 18).accessFunc(18, new Object[]{strDate, dateFormat}, null);
        }

        if (StringUtil.emptyOrNull(strDate)) {
            return -1;
        }

        // An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException
        // instead of returning -1; parse failures still give -1.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        long millSeconds = 0L;
        try {
            Date date = format.parse(strDate);
            millSeconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return millSeconds;
    }

    public static long getMillsByCalendar(Calendar inDate) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 19) != null) {

            return (long) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 19).accessFunc(19, new Object[]{inDate}, null);
        }

        // The round trip through text drops milliseconds: a calendar at 12:00:00.750 yields the
        // millis of 12:00:00.000, and a null calendar gives an empty string and therefore -1.
        String date = getDateByCalendar(inDate, FORMAT_COMMON);
        return getMillsByDateStr(date, FORMAT_COMMON);
    }

    public static String getDateByMills(long mills) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 20) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 20).accessFunc(20, new Object[]{mills}, null);
        }

        // Prints in the device's default zone and locale, the inverse of getMillsByDateStr.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_COMMON);
        Date date = new Date(mills);
        return sdf.format(date);
    }

    public static String getDateByMills(long mills, String currentFormat) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 21) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 21).accessFunc(21, new Object[]{mills, currentFormat}, null);
        }

        SimpleDateFormat sdf = new SimpleDateFormat(currentFormat);
        Date date = new Date(mills);
        return sdf.format(date);
    }

    public static Calendar getCalendarByDateStr(String strDate) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 22) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 22).accessFunc(22, new Object[]{strDate}, null);
        }

        // Null for empty input or for text that fails to parse.
        if (StringUtil.emptyOrNull(strDate)) {
            return null;
        }

        // Calendar.getInstance uses the default zone and locale; only its time is replaced by the
        // parsed instant.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_COMMON);
        Date date = null;
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        cal.setTime(date);
        return cal;
    }

    public static Calendar getCalendarByDateStr(String strDate, String format) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 23) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 23).accessFunc(23, new Object[]{strDate, format}, null);
        }

        // No empty-string guard here: an empty string fails to parse and ends in null, like any
        // text that does not match the pattern.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        cal.setTime(date);
        return cal;
    }

    /**
     * String to Calendar
     */
    public static Calendar getCalendarBy_YMD(String strDate) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 24) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 24).accessFunc(24, new Object[]{strDate}, null);
        }


        // Reads fixed character positions instead of parsing: year from 0-3, month from 5-6 and
        // day from 8-9, so separators are never checked; month text 11 becomes Calendar index 10
        // because months count from 0, and a non-digit in those slots throws
        // NumberFormatException.
        if (StringUtil.emptyOrNull(strDate) || strDate.length() < 8) {
            return null;
        }
        Calendar mCalendar = MyDateUtils.getLocalCalendar();
        mCalendar.set(Integer.valueOf(strDate.substring(0, 4)),  //"yyyy-MM-dd" format
                Integer.valueOf(strDate.substring(5, 7)) - 1, Integer.valueOf(strDate.substring(8, 10)), 0, 0, 0);
        // Clearing milliseconds makes two calls for the same day return equal times, since
        // getLocalCalendar starts from the current instant.
        mCalendar.set(Calendar.MILLISECOND, 0);
        return mCalendar;
    }

    public static Calendar getCalendarBy_YMD_HMS(String strDate) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 25) != null) {

            return (java.util.Calendar) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 25).accessFunc(25, new Object[]{strDate}, null);
        }


        if (StringUtil.emptyOrNull(strDate) || strDate.length() < 8) {
            return null;
        }
        Calendar mCalendar = MyDateUtils.getLocalCalendar();
        // Hour from 11-12 and minute from 14-15 go through StringUtil.toInt; seconds are read from
        // 17-18 only when the text is at least 19 characters long, so a yyyy-MM-dd HH:mm string
        // gets second 0.
        mCalendar.set(Integer.valueOf(strDate.substring(0, 4)),  //"yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" format
                Integer.valueOf(strDate.substring(5, 7)) - 1,
                Integer.valueOf(strDate.substring(8, 10)),
                StringUtil.toInt(strDate.substring(11, 13)),
                StringUtil.toInt(strDate.substring(14, 16)),
                (strDate.length() >= 19) ? StringUtil.toInt(strDate.substring(17, 19)) : 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        return mCalendar;
    }

    /*
	  get time by calendar format
	 */
    public static String getDateByCalendar(Calendar calendar, String format) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 26) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 26).accessFunc(26, new Object[]{calendar, format}, null);
        }

        // Same contract as getDate: empty string for a null calendar or empty format, otherwise
        // the instant printed in the default zone.
        String inDate = "";
        if (!StringUtil.emptyOrNull(format) && calendar != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());
            inDate = sdf.format(calendar.getTime());
        }
        return inDate;
    }

    public static int getYear(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 27) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 27).accessFunc(27, new Object[]{cal}, null);
        }

        return cal.get(Calendar.YEAR);
    }

    // start with 1
    public static int getMonth(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 28) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 28).accessFunc(28, new Object[]{cal}, null);
        }

        // Calendar months count from 0, so adding 1 gives 1 for January through 12 for December,
        // matching the case labels in the UK formatters.
        return cal.get(Calendar.MONTH) + 1;
    }

    // start with 1
    public static int getDay(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 29) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 29).accessFunc(29, new Object[]{cal}, null);
        }

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 30) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 30).accessFunc(30, new Object[]{cal}, null);
        }

        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 31) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 31).accessFunc(31, new Object[]{cal}, null);
        }

        return cal.get(Calendar.MINUTE);
    }

    public static int getSecond(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 32) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 32).accessFunc(32, new Object[]{cal}, null);
        }

        return cal.get(Calendar.SECOND);
    }

    /**
     * @return day of week starting with sunday as 0, or -1 for a null calendar
     */
    public static int getWeek(Calendar cal) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 33) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 33).accessFunc(33, new Object[]{cal}, null);
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the 0 to 6
        // used by the weekday switches.
        return cal != null ? cal.get(Calendar.DAY_OF_WEEK) - 1 : -1;
    }

    public static String getUKDate(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 34) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 34).accessFunc(34, new Object[]{date}, null);
        }


        // Null, not an empty string, for empty input; getUKDate_HM returns "" in the same case.
        if (StringUtil.emptyOrNull(date)) {
            return null;
        }
        date = DateUtil.cut_YMD_fromTimeStr(date);
        // getCalendarBy_YMD reads only the first ten characters and sets the time to midnight, so
        // time of day never affects the label.
        Calendar calendar = getCalendarBy_YMD(date);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int weekDay = getWeek(calendar);
        int month = getMonth(calendar);
        int year = getYear(calendar);
        getDateByCalendar(calendar, FORMAT_HHMM);
        String formatDate = "";
        // Each weekday index picks a localized label through TPI18nUtil; the result reads weekday
        // label, comma, day of month, month label and year, separated by spaces, and the day is an
        // int, so 9 prints as 9, not 09.
        switch (weekDay) {
            case 0:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_sun);
                break;
            case 1:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_mon);
                break;
            case 2:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_tue);
                break;
            case 3:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_wed);
                break;
            case 4:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_thu);
                break;
            case 5:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_fri);
                break;
            case 6:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_sat);
                break;
        }
        formatDate += ", ";
        formatDate += dayOfMonth;
        formatDate += " ";

        switch (month) {
            case 1:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jan);
                break;
            case 2:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_feb);
                break;
            case 3:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_mar);
                break;
            case 4:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_apr);
                break;
            case 5:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_may);
                break;
            case 6:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jun);
                break;
            case 7:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jul);
                break;
            case 8:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_aug);
                break;
            case 9:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_sep);
                break;
            case 10:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_oct);
                break;
            case 11:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_nov);
                break;
            case 12:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_dec);
                break;
        }
        formatDate += " ";
        formatDate += year;

        return formatDate;
    }

    /**
     * 9 Nov 2014, 14:44
     */
    public static String getUKDate_HM(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 35) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 35).accessFunc(35, new Object[]{date}, null);
        }


        if (StringUtil.emptyOrNull(date)) {
            return "";
        }

        // Unlike getUKDate, the full yyyy-MM-dd HH:mm:ss text is parsed here, because hour and
        // minute appear in the result through the HH:mm pattern.
        Calendar calendar = getCalendarByDateStr(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int month = getMonth(calendar);
        int year = getYear(calendar);
        String time = getDateByCalendar(calendar, FORMAT_HHMM);
        String monthName = "";

        switch (month) {
            case 1:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jan);
                break;
            case 2:
                monthName = TPI18nUtil.getString(R.string.key_train_month_feb);
                break;
            case 3:
                monthName = TPI18nUtil.getString(R.string.key_train_month_mar);
                break;
            case 4:
                monthName = TPI18nUtil.getString(R.string.key_train_month_apr);
                break;
            case 5:
                monthName = TPI18nUtil.getString(R.string.key_train_month_may);
                break;
            case 6:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jun);
                break;
            case 7:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jul);
                break;
            case 8:
                monthName = TPI18nUtil.getString(R.string.key_train_month_aug);
                break;
            case 9:
                monthName = TPI18nUtil.getString(R.string.key_train_month_sep);
                break;
            case 10:
                monthName = TPI18nUtil.getString(R.string.key_train_month_oct);
                break;
            case 11:
                monthName = TPI18nUtil.getString(R.string.key_train_month_nov);
                break;
            case 12:
                monthName = TPI18nUtil.getString(R.string.key_train_month_dec);
                break;
        }
        // Day and year are plain ints without padding, while the time keeps two-digit fields, for
        // example 9, a month label, the year, a comma and 14:44.
        return dayOfMonth + " " + monthName + " " + year + ", " + time;
    }

    /**
     * 9 Nov 2014
     */
    public static String getUKDate_NoWeek(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 36) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 36).accessFunc(36, new Object[]{date}, null);
        }


        if (StringUtil.emptyOrNull(date)) {
            return null;
        }
        date = DateUtil.cut_YMD_fromTimeStr(date);
        Calendar calendar = getCalendarBy_YMD(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        getWeek(calendar);
        int month = getMonth(calendar);
        int year = getYear(calendar);
        getDateByCalendar(calendar, FORMAT_HHMM);
        String monthName = "";
        switch (month) {
            case 1:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jan);
                break;
            case 2:
                monthName = TPI18nUtil.getString(R.string.key_train_month_feb);
                break;
            case 3:
                monthName = TPI18nUtil.getString(R.string.key_train_month_mar);
                break;
            case 4:
                monthName = TPI18nUtil.getString(R.string.key_train_month_apr);
                break;
            case 5:
                monthName = TPI18nUtil.getString(R.string.key_train_month_may);
                break;
            case 6:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jun);
                break;
            case 7:
                monthName = TPI18nUtil.getString(R.string.key_train_month_jul);
                break;
            case 8:
                monthName = TPI18nUtil.getString(R.string.key_train_month_aug);
                break;
            case 9:
                monthName = TPI18nUtil.getString(R.string.key_train_month_sep);
                break;
            case 10:
                monthName = TPI18nUtil.getString(R.string.key_train_month_oct);
                break;
            case 11:
                monthName = TPI18nUtil.getString(R.string.key_train_month_nov);
                break;
            case 12:
                monthName = TPI18nUtil.getString(R.string.key_train_month_dec);
                break;
        }
        // Same day, month label and year as getUKDate, without the weekday and comma.
        return dayOfMonth + " " + monthName + " " + year;
    }

    /**
     * Wed 10 Dec
     */
    public static String getUKDate_NoYear(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 37) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 37).accessFunc(37, new Object[]{date}, null);
        }


        if (StringUtil.emptyOrNull(date)) {
            return null;
        }
        // This trimming parses the full yyyy-MM-dd HH:mm:ss pattern, whereas getUKDate and
        // getUKDate_NoWeek pass the text through DateUtil.cut_YMD_fromTimeStr.
        date = cutYMDFromDateStr(date);
        Calendar calendar = getCalendarBy_YMD(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int weekDay = getWeek(calendar);
        int month = getMonth(calendar);
        getYear(calendar);
        getDateByCalendar(calendar, FORMAT_HHMM);
        String formatDate = "";
        // Result is weekday label, day of month and month label separated by single spaces, with
        // no comma and no year.
        switch (weekDay) {
            case 0:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_sun);
                break;
            case 1:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_mon);
                break;
            case 2:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_tue);
                break;
            case 3:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_wed);
                break;
            case 4:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_thu);
                break;
            case 5:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_fri);
                break;
            case 6:
                formatDate += TPI18nUtil.getString(R.string.key_train_week_sat);
                break;
        }
        formatDate += " ";
        formatDate += dayOfMonth;
        formatDate += " ";

        switch (month) {
            case 1:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jan);
                break;
            case 2:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_feb);
                break;
            case 3:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_mar);
                break;
            case 4:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_apr);
                break;
            case 5:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_may);
                break;
            case 6:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jun);
                break;
            case 7:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_jul);
                break;
            case 8:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_aug);
                break;
            case 9:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_sep);
                break;
            case 10:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_oct);
                break;
            case 11:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_nov);
                break;
            case 12:
                formatDate += TPI18nUtil.getString(R.string.key_train_month_dec);
                break;
        }
        return formatDate;
    }

    public static String cutYMDFromDateStr(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 38) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 38).accessFunc(38, new Object[]{date}, null);
        }

        // Keeps only the yyyy-MM-dd part by parsing and reformatting rather than by cutting
        // characters.
        return cutTimeFromDateStr(date, FORMAT_YMD);
    }

    /*
	  parse a yyyy-MM-dd HH:mm:ss date String and reformat it with the given format
	 */
    public static String cutTimeFromDateStr(String date, String dateFormat) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 39) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 39).accessFunc(39, new Object[]{date, dateFormat}, null);
        }

        // Empty input yields "" but text that fails to parse yields null, so callers see two
        // different results for unusable input.
        if (StringUtil.emptyOrNull(date)) {
            return "";
        }

        String temp = "";
        // String to long
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_COMMON);
        Date dt = null;
        try {
            dt = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // The Date goes to its millisecond value as text and back to a Date before formatting; the
        // instant is unchanged and both formatters use the default zone, so 14:44:05 printed with
        // HH:mm gives 14:44.
        temp = String.valueOf(dt.getTime());

        // long to String
        SimpleDateFormat format2 = new SimpleDateFormat(dateFormat);
        Long l = new Long(temp);
        Date dt2 = new Date(l);
        String sDtString = format2.format(dt2);
        return sDtString;
    }

    public static boolean isSameDay(String date1, String date2) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 40) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 40).accessFunc(40, new Object[]{date1, date2}, null);
        }

        // Either side empty gives false; both strings are parsed with the full pattern in the
        // default zone and only year, month and day are compared, so 00:00:00 and 23:59:59 of one
        // date match.
        if (StringUtil.emptyOrNull(date1) || StringUtil.emptyOrNull(date2)) {
            return false;
        }

        Calendar cal1 = getCalendarByDateStr(date1);
        Calendar cal2 = getCalendarByDateStr(date2);

        boolean isSameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return isSameDay;
    }

    public static boolean isOverTwoDays(String origin, String destination) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 41) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 41).accessFunc(41, new Object[]{origin, destination}, null);
        }


        // Threshold is 2 × 86,400,000 = 172,800,000 ms and the test is strictly greater, so
        // exactly 48 hours apart is not over two days; Math.abs makes the argument order
        // irrelevant.
        return Math.abs(MyDateUtils.getMillsByDateStr(origin) - MyDateUtils.getMillsByDateStr(destination)) > 24 * 60 * 60 * 1000 * 2;
    }

    public static long convertTimeToFormat(long time) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 42) != null) {

            return (Long) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 42).accessFunc(42, new Object[]{time}, null);
        }


        // Turns a millisecond duration into a day count that rounds partial days up: 0 and
        // anything below one day give 1, 90,000,000 ms gives 1 + 1 = 2, and exactly 86,400,000 ms
        // also gives 2 because 1 is added after whole-day division.
        if (time > 0 && time < 24 * 3600 * 1000) {
            return 1;
        }
        long abc = (time / (24 * 3600 * 1000)) + 1;
        // Logs every computed count at error level under a fixed tag.
        Log.e("RRRRR", "" + abc);
        return abc;
    }

    public static String getNextOneMinuteDateStr(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 43) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 43).accessFunc(43, new Object[]{date}, null);
        }

        long mills = MyDateUtils.getMillsByDateStr(date);
        // Shifts by 60,000 ms and prints again in the default zone, so minute 59 rolls into the
        // next hour and 23:59 into the next day.
        mills = mills + 1 * 60 * 1000;
        return MyDateUtils.getDateByMills(mills);
    }

    public static String getPreOneMinuteDateStr(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 44) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 44).accessFunc(44, new Object[]{date}, null);
        }

        long mills = MyDateUtils.getMillsByDateStr(date);
        mills = mills - 1 * 60 * 1000;
        return MyDateUtils.getDateByMills(mills);
    }

    public static String getOneMonthLaterDateStr(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 45) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 45).accessFunc(45, new Object[]{date}, null);
        }


        Calendar calendar = DateUtil.getCalendarByDateStrEx(date);
        // Adds one month and then subtracts one day on a clone: the 15th becomes the 14th of the
        // next month, while from the 31st of a month followed by a 30-day month Calendar clamps to
        // the 30th first and the step back gives the 29th.
        Calendar calendarNearly = (Calendar) calendar.clone();
        calendarNearly.add(Calendar.MONTH, 1);
        calendarNearly.add(Calendar.DATE, -1);
        return DateUtil.getCalendarStrBySimpleDateFormat(calendarNearly, 2);
    }

    public static boolean isCrossDays(String startTime, String endTime) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 46) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 46).accessFunc(46, new Object[]{startTime, endTime}, null);
        }


        // False for empty input and when the end is not strictly after the start; otherwise true
        // whenever the two fall on different calendar days, even minutes apart, for example 23:50
        // to 00:10 the next day.
        if (CommonUtils.isEmptyOrNull(startTime) || CommonUtils.isEmptyOrNull(endTime)) {
            return false;
        }
        long startMills = getMillsByDateStr(startTime);
        long endMills = getMillsByDateStr(endTime);
        if (endMills <= startMills) {
            return false;
        }
        return !isSameDay(startTime, endTime);

    }

    public static int crossHowManyDays(String startTime, String endTime) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 47) != null) {

            return (int) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 47).accessFunc(47, new Object[]{startTime, endTime}, null);
        }


        if (CommonUtils.isEmptyOrNull(startTime) || CommonUtils.isEmptyOrNull(endTime)) {
            return 0;
        }
        long startMills = getMillsByDateStr(startTime);
        long endMills = getMillsByDateStr(endTime);
        if (endMills > startMills) {
            // Counts whole 86,400,000 ms periods and truncates: 23:50 to 00:10 the next day gives
            // 0 even though isCrossDays is true, and 30 hours gives 1.
            return (int) ((endMills - startMills) / (86400 * 1000));
        }
        return 0;
    }

    public static long getMillDuration(String startTime, String endTime) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 48) != null) {

            return (long) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 48).accessFunc(48, new Object[]{startTime, endTime}, null);
        }


        // 0 when either string is empty; otherwise end minus start with no ordering check, so the
        // result is negative when the end comes first.
        if (StringUtil.emptyOrNull(startTime) || StringUtil.emptyOrNull(endTime)) {
            return 0;
        }
        long startMills = getMillsByDateStr(startTime);
        long endMills = getMillsByDateStr(endTime);
        return endMills - startMills;
    }

    public static boolean isOverOneDay(String time) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 49) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 49).accessFunc(49, new Object[]{time}, null);
        }

        // False when the time is now or later; a past time counts only when it falls on an earlier
        // calendar day than now, so one hour ago on the same date gives false.
        long mills = getMillsByDateStr(time);
        long now = System.currentTimeMillis();
        if (now <= mills) {
            return false;
        }
        return !isSameDay(time, getDateByMills(now));
    }

    public static boolean isBankCardExpiryDateInvalid(String year, String month) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 50) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 50).accessFunc(50, new Object[]{year, month}, null);
        }

        // Both calendars start from the current instant, so only year and month are set and day
        // and time are inherited; the comparison goes through getMillsByCalendar at second
        // precision.
        Calendar cardDate = Calendar.getInstance();
        // 2000 is added to the year value, and the parsed month is stored directly as the 0-based
        // MONTH field, so text 1 sets February and text 12 is rolled by a lenient calendar into
        // January of the following year.
        cardDate.set(Calendar.YEAR, Integer.parseInt(year) + 2000);
        cardDate.set(Calendar.MONTH, Integer.parseInt(month));
        Calendar now = MyDateUtils.getLocalCalendar();
        Calendar bankCardDate = Calendar.getInstance();
        // The reference is the previous month of the current year; in January (index 0) that is
        // December of the prior year, set explicitly.
        if (now.get(Calendar.MONTH) == 0) {
            bankCardDate.set(Calendar.YEAR, now.get(Calendar.YEAR) - 1);
            bankCardDate.set(Calendar.MONTH, Calendar.DECEMBER);
        } else {
            bankCardDate.set(Calendar.YEAR, now.get(Calendar.YEAR));
            bankCardDate.set(Calendar.MONTH, now.get(Calendar.MONTH) - 1);
        }
        // Invalid only when the card calendar is strictly earlier than the reference month.
        return getMillsByCalendar(cardDate) < getMillsByCalendar(bankCardDate);
    }

    public static String getNextDayDateStr(String date) {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 51) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 51).accessFunc(51, new Object[]{date}, null);
        }

        long mills = MyDateUtils.getMillsByDateStr(date);
        // Adds exactly 86,400,000 ms, so across a daylight-saving change in the default zone the
        // printed wall-clock time moves by an hour.
        mills = mills + 24 * 60 * 60 * 1000;
        return MyDateUtils.getDateByMills(mills);
    }

    public static boolean checkDateToNow(String dateStr, int zone)
    {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 52) != null) {

            return (boolean) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 52).accessFunc(52, new Object[]{dateStr,zone}, null);
        }

        // zone 2 is the UK time zone
        long timestamp = DateUtil.getMillTimesByData(DateUtil.changeTimeZone(dateStr,
                zone == 2 ? TimeZone.getTimeZone("Europe/London") : TimeZone.getTimeZone("Europe/Paris"),
                TimeZone.getDefault()));
        // True only when the converted time is more than 60,000 ms before now; anything within the
        // last minute or in the future gives false, and any zone value other than 2 selects Paris.
        return timestamp < (System.currentTimeMillis() - 60000L);
    }

    public static String getDateByCalendar(Calendar calendar, String format, boolean isUK)
    {
        if (ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 53) != null) {

            return (String) ASMUtils.getInterface("c6fde84dadba231569304a2e4f8b2f70", 53).accessFunc(53, new Object[]{calendar, format, (byte) (isUK ? 1 : 0)}, null);
        }

        String inDate = "";
        // Same contract as the two-argument getDateByCalendar, but the instant is printed in
        // London or Paris time instead of the default zone; a null calendar or empty format still
        // gives an empty string.
        String gmt = isUK ? "Europe/London" : "Europe/Paris";
        if (!StringUtil.emptyOrNull(format) && calendar != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone(gmt));
            inDate = sdf.format(calendar.getTime());
        }
        return inDate;
    }
}
