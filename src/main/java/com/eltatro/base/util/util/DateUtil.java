package com.eltatro.base.util.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the newer screens: the older com.eltatro.train.utils.DateUtil plus the calls
 * those screens added.
 */
public class DateUtil extends com.eltatro.train.utils.DateUtil {

    public static Calendar getCurrentCalendar() {
        return getLocalCalendar();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", else "yyyy-MM-dd"; null when neither fits.
     */
    public static Date StrToDate(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(str.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    // Kotlin reaches no static of a Java superclass through this class's name: these forward to it.
    public static String cut_YMD_fromTimeStr(String date) {
        return com.eltatro.train.utils.DateUtil.cut_YMD_fromTimeStr(date);
    }

    public static String getUKDataFormatBy_YMDStr(String date) {
        return com.eltatro.train.utils.DateUtil.getUKDataFormatBy_YMDStr(date);
    }

    public static Calendar DateToCal(Date date) {
        return com.eltatro.train.utils.DateUtil.DateToCal(date);
    }

    public static Calendar DateToCal(Date date, boolean isUK) {
        return com.eltatro.train.utils.DateUtil.DateToCal(date, isUK);
    }

    public static long getMillTimesByData(String date) {
        return com.eltatro.train.utils.DateUtil.getMillTimesByData(date);
    }

    public static String getCalendarStrBySimpleDateFormat(Calendar cal, int type) {
        return com.eltatro.train.utils.DateUtil.getCalendarStrBySimpleDateFormat(cal, type);
    }

    public static Calendar strToCalendar(String date) {
        return com.eltatro.train.utils.DateUtil.strToCalendar(date);
    }

    public static Calendar getLocalCalendar() {
        return com.eltatro.train.utils.DateUtil.getLocalCalendar();
    }

    /** Parses date in the given format; the calendar of getCalendarByDateStr, null when it does not fit. */
    public static Calendar strToCalendar(String date, String format) {
        return MyDateUtils.getCalendarByDateStr(date, format);
    }
}
