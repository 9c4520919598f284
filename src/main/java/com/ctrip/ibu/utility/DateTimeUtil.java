/*
 * Joda-Time helpers for building, parsing, formatting and comparing DateTime values, with an
 * app-wide clock that reads as UTC+8 wall time. now() shifts the current instant by eight hours,
 * subtracts the stored server difference in seconds, and wraps the result in a UTC DateTime, so
 * its fields show UTC+8 time while its zone says UTC; today() and getSeconds follow the same
 * convention. Field comparisons go through getDateTimeNumber, which packs fields into one decimal
 * number, and the day-gap methods fall back to LocalDate arithmetic after reporting a failure to
 * IbuExceptionHelper.
 */
package com.ctrip.ibu.utility;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import java.util.Calendar;

@Deprecated
public class DateTimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed-offset zones, so they never shift for daylight saving.
     */
    public static final DateTimeZone TimeZoneUTC0 = DateTimeZone.forOffsetHours(0);
    public static final DateTimeZone TimeZoneUTC8 = DateTimeZone.forOffsetHours(8);

    /**
     * 5 * 60 * 1000 = 300,000 ms and 24 * 60 * 60 * 1000 = 86,400,000 ms; both products fit in int
     * before widening.
     */
    public static final long _5_MINUTES_IN_MILLIS = 5 * 60 * 1000;
    public static final long _24_HOURS_IN_MILLIS = 24 * 60 * 60 * 1000;

    public static final int DEFAULT_BIRTH_YEAR = 1980;

    /**
     * Returned by compareDateTime; EARLIER is 1 and LATER is 2, so unlike compareWithField the
     * sign does not show the order.
     */
    public static final int SAME = 0;
    public static final int EARLIER = 1;
    public static final int LATER = 2;

    public static final int HALF_MONTH = 6;
    public static final int HALF_DAY = 15;

    /**
     * Seconds subtracted by now(); 0 until setServerTimeDiff is called.
     */
    private static long serverTimeDiff = 0;

    @Deprecated
    public static DateTime getDateTime(long timeInSeconds) {
        return getDateTime(timeInSeconds, 0);
    }

    /**
     * The second argument is used as a fixed UTC offset in hours, not an hour of day: 0 seconds
     * with 8 gives 08:00 on the epoch day in a +08:00 zone; forOffsetHours rejects values outside
     * -23 to 23.
     */
    public static DateTime getDateTime(long timeInSeconds, int hourOfDay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeInSeconds), new Integer(hourOfDay)}, null,
                changeQuickRedirect, true, 18182, new Class[]{long.class, int.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        return new DateTime(timeInSeconds * 1000, DateTimeZone.forOffsetHours(hourOfDay));
    }

    public static DateTime getDateTimeMs(long timeInMs, int hourOfDay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeInMs), new Integer(hourOfDay)}, null,
                changeQuickRedirect, true, 18183, new Class[]{long.class, int.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        return new DateTime(timeInMs, DateTimeZone.forOffsetHours(hourOfDay));
    }

    /**
     * The formatter parses in UTC, so a string without an offset is read as UTC time; a string
     * that does not match the pattern makes DateTime.parse throw IllegalArgumentException, which
     * is not caught here.
     */
    @Nullable
    public static DateTime getDateTime(String dateTimeStr, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTimeStr, pattern}, null, changeQuickRedirect, true,
                18184, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        if (TextUtils.isEmpty(dateTimeStr)) {
            return null;
        }
        DateTimeFormatter dateTimeFormatter = new DateTimeFormatterBuilder().appendPattern(pattern)
                .toFormatter().withZone(TimeZoneUTC0);
        return DateTime.parse(dateTimeStr, dateTimeFormatter);
    }

    public static String getDisplayText(DateTime dt, String format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dt, format}, null, changeQuickRedirect, true, 18189,
                new Class[]{DateTime.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        // Null dt gives an empty string, an empty format gives the ISO text, and an invalid
        // pattern is caught and also gives an empty string.
        if (dt == null) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            return dt.toString();
        }
        try {
            return dt.toString(format);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getGapDayCount(DateTime a, DateTime b) {
        try {
            // Counts whole days from a to b after setting each to midnight in its own zone: a on
            // day 1 at 23:00 and b on day 3 at 01:00 give 2; b before a gives a negative count,
            // and a null argument gives 0.
            return (a == null || b == null) ? 0 : Days.daysBetween(a.withTime(0, 0, 0, 0), b.withTime(0, 0, 0, 0)).getDays();
        } catch (Throwable t) {
            // withTime throws when midnight does not exist in a zone, such as on a daylight-saving
            // jump; the failure is reported and the LocalDate version answers instead.
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, "ibu.utility.date.time.getGapDayCount")
                    .addException(t)
                    .get());
            return getGapDayCountV2(a, b);
        }
    }

    public static int getGapDayCountV2(DateTime a, DateTime b) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{a, b}, null, changeQuickRedirect, true, 18185,
                new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Compares calendar dates directly, with no midnight step, so a missing midnight cannot
        // make it throw.
        return (a == null || b == null) ? 0 : Days.daysBetween(a.toLocalDate(), b.toLocalDate()).getDays();
    }

    public static int getGapCount(DateTime a, DateTime b) {
        if (a == null || b == null) {
            return 0;
        }

        try {
            a = a.withTime(0, 0, 0, 0);
            b = b.withTime(0, 0, 0, 0);
            // Returns a minus b in days, the opposite sign of getGapDayCount, which is why the
            // fallback swaps the arguments.
            return a.dayOfMonth().getDifference(b);
        } catch (Throwable t) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, "ibu.utility.date.time.getGapCount")
                    .addException(t)
                    .get());
            return getGapDayCountV2(b, a);
        }
    }

    public static long getDateTimeSeconds(DateTime date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 18181,
                new Class[]{DateTime.class});
        if (result.isSupported) {
            return (Long) result.result;
        }

        if (date == null) {
            return 0;
        }
        // Null gives 0; division truncates toward zero, so -1,500 ms gives -1.
        return date.getMillis() / 1000;
    }

    public static boolean isSameDay(DateTime d1, DateTime d2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{d1, d2}, null, changeQuickRedirect, true, 18178,
                new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Compares only year, month and day through their packed numbers, each read in its own
        // DateTime's zone.
        return compareWithField(d1, d2, Calendar.DAY_OF_MONTH) == 0;
    }

    public static int compareDateTime(DateTime d1, DateTime d2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{d1, d2}, null, changeQuickRedirect, true, 18176,
                new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Compares instants rather than field values; a null argument throws NullPointerException.
        long t1 = d1.getMillis();
        long t2 = d2.getMillis();
        if (t1 > t2) {
            return LATER;
        } else if (t1 < t2) {
            return EARLIER;
        } else {
            return SAME;
        }
    }

    public static long getDateTimeNumber(DateTime dateTime, int calendarField) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTime, new Integer(calendarField)}, null,
                changeQuickRedirect, true, 18177, new Class[]{DateTime.class, int.class});
        if (result.isSupported) {
            return (Long) result.result;
        }

        // builds a decimal number from the given field up to the year, e.g. yyyyMMdd for DAY_OF_MONTH
        long number = 0;
        long factor = 1;
        // Cases fall through: each adds its field, then widens factor by two digits for the next.
        // For DAY_OF_MONTH with year 2000, month 3, day 5 the sum goes 5, then 5 + 300 = 305, then
        // 305 + 20000000 = 20000305; a field with no case, such as HOUR_OF_DAY, gives 0.
        switch (calendarField) {
            case Calendar.MILLISECOND:
                number += dateTime.getMillisOfSecond();
                // Milliseconds take three digits, so seconds start at factor 1000 rather than 100.
                factor = 1000;
            case Calendar.SECOND:
                number += dateTime.getSecondOfMinute() * factor;
                factor *= 100;
            case Calendar.MINUTE:
                number += dateTime.getMinuteOfHour() * factor;
                factor *= 100;
            // Calendar.HOUR selects this case, yet the value added is the 0 to 23 hour of day.
            case Calendar.HOUR:
                number += dateTime.getHourOfDay() * factor;
                factor *= 100;
            case Calendar.DAY_OF_MONTH:
                number += dateTime.getDayOfMonth() * factor;
                factor *= 100;
            case Calendar.MONTH:
                number += dateTime.getMonthOfYear() * factor;
                factor *= 100;
            case Calendar.YEAR:
                number += dateTime.getYear() * factor;
        }
        return number;
    }

    public static int compareWithField(DateTime date1, DateTime date2, int calendarField) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date1, date2, new Integer(calendarField)}, null,
                changeQuickRedirect, true, 18179, new Class[]{DateTime.class, DateTime.class, int.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Null sorts before any DateTime, and two nulls are equal.
        if (date1 == null && date2 == null) {
            return 0;
        }
        if (date1 == null) {
            return -1;
        }
        if (date2 == null) {
            return 1;
        }
        long a = getDateTimeNumber(date1, calendarField);
        long b = getDateTimeNumber(date2, calendarField);
        if (a < b) {
            return -1;
        } else if (a > b) {
            return 1;
        } else {
            return 0;
        }
    }

    public static DateTime now() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18186, new Class[0]);
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        // With a stored difference of 60, the result is the current time moved 8 hours ahead and
        // 60 seconds back, held in a UTC-zoned DateTime whose fields read as UTC+8 time.
        return getDateTime(DateTime.now(TimeZoneUTC0).plusHours(8).getMillis() / 1000 - getServerTimeDiff(), 0);
    }

    public static DateTime today() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18187, new Class[0]);
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        // Midnight of the shifted UTC+8 day, still carried in the UTC zone.
        return now().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
    }

    public static DateTime toDateTime(int year, int month, int day, int timeZone) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(year), new Integer(month), new Integer(day), new Integer(timeZone)}, null,
                changeQuickRedirect, true, 18188, new Class[]{int.class, int.class, int.class, int.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }

        // the last argument is used as the hour of day in UTC
        return new DateTime(year, month, day, timeZone, 0, DateTimeUtil.TimeZoneUTC0);
    }

    public static long getSeconds(DateTime dateTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTime}, null, changeQuickRedirect, true, 18180,
                new Class[]{DateTime.class});
        if (result.isSupported) {
            return (Long) result.result;
        }

        if (dateTime == null) return 0L;
        // Rebuilds the date at 08:00 UTC, which is midnight in UTC+8, from the year, month and day
        // as read in dateTime's own zone.
        DateTime temp = DateTimeUtil.toDateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), 8);
        return temp.getMillis() / 1000;
    }

    public static long getServerTimeDiff() {
        return serverTimeDiff;
    }

    /**
     * The value is in seconds, since now() subtracts it from a seconds count.
     */
    public static void setServerTimeDiff(long serverTimeDiff) {
        DateTimeUtil.serverTimeDiff = serverTimeDiff;
    }
}
