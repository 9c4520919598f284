package com.eltatro.train.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings of the older screens. Journey dates come as "yyyy-MM-dd HH:mm:ss" (or without the
 * seconds); times of UK journeys are read in the Europe/London zone where a method says "UK".
 */
public class DateUtil {
    private static final String FORMAT_COMMON = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_YMD = "yyyy-MM-dd";
    private static final TimeZone UK_ZONE = TimeZone.getTimeZone("Europe/London");
    /** A change of five minutes or less between two trains is shown as short. */
    private static final long SHORT_CHANGE_MILLS = 5 * 60 * 1000;

    private static Date parse(String date, String format, TimeZone zone) {
        if (StringUtil.emptyOrNull(date)) {
            return null;
        }
        String[] formats = format != null ? new String[]{format} : new String[]{FORMAT_COMMON, "yyyy-MM-dd HH:mm", FORMAT_YMD};
        for (String f : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.ENGLISH);
                if (zone != null) {
                    sdf.setTimeZone(zone);
                }
                return sdf.parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String format, TimeZone zone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        if (zone != null) {
            sdf.setTimeZone(zone);
        }
        return sdf.format(date);
    }

    /** Milliseconds of a date string read in the device zone, or -1 when it does not parse. */
    public static long getMillTimesByData(String date) {
        Date d = parse(date, null, null);
        return d == null ? -1 : d.getTime();
    }

    /** Milliseconds of a date string read as UK time, or -1 when it does not parse. */
    public static long getUKMillTimesByData(String date) {
        Date d = parse(date, null, UK_ZONE);
        return d == null ? -1 : d.getTime();
    }

    /** Rewrites a "yyyy-MM-dd HH:mm:ss" string read in zone from as the same instant in zone to. */
    public static String changeTimeZone(String date, TimeZone from, TimeZone to) {
        Date d = parse(date, FORMAT_COMMON, from);
        return d == null ? date : format(d, FORMAT_COMMON, to);
    }

    /** The device-time string as the UK clock shows the same instant. */
    public static String getUKTimeZoneDate(String date) {
        return changeTimeZone(date, TimeZone.getDefault(), UK_ZONE);
    }

    public static long getMillDuration(String startTime, String endTime) {
        return MyDateUtils.getMillDuration(startTime, endTime);
    }

    private static String durationText(long mills) {
        long minutes = mills / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours <= 0) {
            return minutes + "m";
        }
        return minutes == 0 ? hours + "h" : hours + "h " + minutes + "m";
    }

    /** "2h 15m" between two date strings; a gap of five minutes or less gives "Short". */
    public static String getDurationStr(String startTime, String endTime) {
        long mills = getMillTimesByData(endTime) - getMillTimesByData(startTime);
        if (mills <= SHORT_CHANGE_MILLS) {
            return "Short";
        }
        return durationText(mills);
    }

    /** "2h 15m" between two date strings written in the given format. */
    public static String getDiffTimeCom(String startTime, String endTime, String format) {
        Date start = parse(startTime, format, null);
        Date end = parse(endTime, format, null);
        if (start == null || end == null) {
            return "";
        }
        return durationText(end.getTime() - start.getTime());
    }

    public static String getNormalToNormal(String date, String fromFormat, String toFormat) {
        Date d = parse(date, fromFormat, null);
        return d == null ? "" : format(d, toFormat, null);
    }

    public static long convertTime(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.ENGLISH).parse(date).getTime();
    }

    public static String getUKDate(String date) {
        return MyDateUtils.getUKDate(date);
    }

    /** "Mon, 9 Nov 2014 10:05" from a "yyyy-MM-dd HH:mm:ss" string. */
    public static String getUKDataFormatByDateStr(String date) {
        Date d = parse(date, null, null);
        return d == null ? "" : format(d, "EEE, d MMM yyyy HH:mm", null);
    }

    /** "Mon, 9 Nov 2014" from a string that starts with "yyyy-MM-dd". */
    public static String getUKDataFormatBy_YMDStr(String date) {
        Date d = parse(cut_YMD_fromTimeStr(date), FORMAT_YMD, null);
        return d == null ? "" : format(d, "EEE, d MMM yyyy", null);
    }

    /** Railcard validity dates, "09/11/2014". */
    public static String getUKDataFormatGarvoRia(String date) {
        Date d = parse(cut_YMD_fromTimeStr(date), FORMAT_YMD, null);
        return d == null ? "" : format(d, "dd/MM/yyyy", null);
    }

    public static String cut_YMD_fromTimeStr(String date) {
        if (StringUtil.emptyOrNull(date) || date.length() < 10) {
            return date;
        }
        return date.substring(0, 10);
    }

    public static String cut_HM_fromTimeStr(String date) {
        if (StringUtil.emptyOrNull(date) || date.length() < 16) {
            return "";
        }
        return date.substring(11, 16);
    }

    public static Calendar getLocalCalendar() {
        return MyDateUtils.getLocalCalendar();
    }

    /**
     * Writes cal in a numbered format: 1 "yyyy-MM-dd", 2 "yyyy-MM-dd HH:mm:ss", 3 "yyyy-MM-dd HH:mm",
     * 4 "HH:mm", 5 "yyyyMMdd", 6 "yyyyMMddHHmmss".
     */
    public static String getCalendarStrBySimpleDateFormat(Calendar cal, int type) {
        String pattern;
        switch (type) {
            case 1: pattern = FORMAT_YMD; break;
            case 3: pattern = "yyyy-MM-dd HH:mm"; break;
            case 4: pattern = "HH:mm"; break;
            case 5: pattern = "yyyyMMdd"; break;
            case 6: pattern = "yyyyMMddHHmmss"; break;
            default: pattern = FORMAT_COMMON; break;
        }
        return formatDate(cal, pattern);
    }

    /** A date string with or without time, or null when it does not parse. */
    public static Calendar getCalendarByDateStrExAll(String date) {
        Date d = parse(date, null, null);
        if (d == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal;
    }

    public static Calendar getCalendarByDateStrEx(String date) {
        return getCalendarByDateStrExAll(date);
    }

    public static Calendar strToCalendar(String date) {
        return getCalendarByDateStrExAll(date);
    }

    public static Calendar DateToCal(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /** The calendar the UK (isUK) or Paris clock shows at that instant. */
    public static Calendar DateToCal(Date date, boolean isUK) {
        return MyDateUtils.getZoneCalendarEx(DateToCal(date), isUK);
    }

    /**
     * How far cal1 lies after cal2, counted in the unit of level: 1 years, 2 days, 3 hours,
     * 4 minutes, 5 seconds, 6 milliseconds. Years and days are calendar ones (yesterday is -1
     * from now, whatever the time of day), as the calendars judge a day "not before today".
     */
    public static long compareCalendarByLevel(Calendar cal1, Calendar cal2, int level) {
        long diff = cal1.getTimeInMillis() - cal2.getTimeInMillis();
        switch (level) {
            case 1: return cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
            case 2: return Math.round((dayStart(cal1) - dayStart(cal2)) / (24 * 3600 * 1000.0));
            case 3: return diff / (3600 * 1000L);
            case 4: return diff / 60000L;
            case 5: return diff / 1000L;
            default: return diff;
        }
    }

    private static long dayStart(Calendar cal) {
        Calendar day = (Calendar) cal.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Whether both calendars fall in the same unit of level: 1 year, 2 day, 3 hour, 4 minute. */
    public static boolean firstDateStrEquleSecondDateStr(Calendar cal1, Calendar cal2, int level) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        String pattern;
        switch (level) {
            case 1: pattern = "yyyy"; break;
            case 3: pattern = "yyyyMMddHH"; break;
            case 4: pattern = "yyyyMMddHHmm"; break;
            default: pattern = "yyyyMMdd"; break;
        }
        return formatDate(cal1, pattern).equals(formatDate(cal2, pattern));
    }

    public static String formatDate(Calendar cal) {
        return formatDate(cal, FORMAT_YMD);
    }

    public static String formatDate(Calendar cal, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(cal.getTimeZone());
        return sdf.format(cal.getTime());
    }

    public static String getDate(Calendar cal) {
        return formatDate(cal, FORMAT_YMD);
    }

    /** The month's name, "November". */
    public static String getDateMoth(Calendar cal) {
        return formatDate(cal, "MMMM");
    }

    public static int getYear(Calendar cal) {
        return cal.get(Calendar.YEAR);
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
