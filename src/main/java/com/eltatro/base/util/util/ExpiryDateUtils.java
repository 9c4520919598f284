package com.eltatro.base.util.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the payment and profile forms: card expiry checks, the "yyyy-MM-dd HH:mm:ss" time
 * strings they store and compare, and the UK display forms of journey and birth dates.
 */
public class ExpiryDateUtils {

    private static final String FORMAT_COMMON = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_YMD = "yyyy-MM-dd";

    public static String formatDate(Calendar calendar, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" time, or -1 when the text is not one. */
    public static long parseTimeMillis(String time) {
        try {
            return new SimpleDateFormat(FORMAT_COMMON, Locale.ENGLISH).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** Millis of a full time, or of a bare "yyyy-MM-dd" date at its midnight; -1 for neither. */
    public static long parseToMillis(String date) {
        long millis = parseTimeMillis(date);
        if (millis != -1) {
            return millis;
        }
        try {
            return new SimpleDateFormat(FORMAT_YMD, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static String getCurrentTime() {
        return MyDateUtils.getCurrentDate();
    }

    /**
     * A card given as two-digit year and month ("25", "03") is good until the month after its
     * expiry month begins. A month below 1 or above 12 is invalid.
     */
    public static boolean isExpired(String year, String month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year) + 2000);
        cal.set(Calendar.MONTH, Integer.parseInt(month));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12
                || parseTimeMillis(formatDate(cal, FORMAT_COMMON)) < System.currentTimeMillis();
    }

    public static boolean isInvalidExpiry(String year, String month) {
        return isExpired(year, month);
    }

    public static boolean isInvalidExpiryDate(String year, String month) {
        return isExpired(year, month);
    }

    /** "yyyy-MM-dd" of a picked date; month is 1-based. */
    public static String buildDate(int year, int month, int dayOfMonth) {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, dayOfMonth);
    }

    /** UK display form with weekday and year, e.g. "Sun, 9 Nov 2014". */
    public static String formatDate(String date) {
        return MyDateUtils.getUKDateV2(date);
    }

    /** UK display form without the year. */
    public static String formatDateShort(String date) {
        return MyDateUtils.getUKDateNoYear(date);
    }
}
