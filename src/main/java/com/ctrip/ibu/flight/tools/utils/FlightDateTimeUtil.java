/*
 * Converts between whole-hour time-zone offsets, Joda DateTime values and seconds timestamps, and
 * formats dates for display. The sentinel USE_PHONE_TIME_ZONE stands for the device zone and is
 * resolved by each method that takes an offset, mostly to the phone's raw offset via
 * getUserTimeZone; justChangeDateTimeZone2 maps it to 0 instead. Offsets are whole hours derived
 * from raw offsets by integer division, so half-hour zones are truncated and daylight saving is
 * not included. The string helpers delegate to L10nDateTime and return "" for null.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.utility.DateTimeUtil;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormatterBuilder;

public class FlightDateTimeUtil {

    /**
     * The sentinel lies far outside any real hour offset, so it cannot clash with a city's actual
     * zone.
     */
    public static final int USE_PHONE_TIME_ZONE = -10000;

    /**
     * phone's raw time zone offset, converted from milliseconds to hours
     */
    public static int getUserTimeZone() {
        // Integer division truncates toward zero: +5:30 (19,800,000 ms) gives 5 and -3:30 gives
        // -3.
        return TimeZone.getDefault().getRawOffset() / 60 / 60 / 1000;
    }

    /**
     * return time zone value.
     * USE_PHONE_TIME_ZONE is replaced by the phone's time zone
     *
     * @param cityTimeZone time zone in hours
     */
    public static int getTimeZone(int cityTimeZone) {
        if (cityTimeZone == USE_PHONE_TIME_ZONE) {
            return getUserTimeZone();
        } else {
            return cityTimeZone;
        }
    }

    public static int getSafeTimeZone(int safeCityTimeZone) {
        if (safeCityTimeZone == USE_PHONE_TIME_ZONE) {
            return getUserTimeZone();
        }

        // Values outside -18..18 are treated like the sentinel, so 25 becomes the phone's offset.
        if (safeCityTimeZone < -18 || safeCityTimeZone > 18) {
            safeCityTimeZone = getUserTimeZone();
            return safeCityTimeZone;
        }

        return safeCityTimeZone;
    }

    public static int getCityTimeZone(FlightCity city) {
        // A null city and the sentinel both fall back to the phone's offset.
        if (city != null && city.timeZone != USE_PHONE_TIME_ZONE) {
            return city.timeZone;
        } else {
            return getUserTimeZone();
        }
    }

    public static int getDateTimeZone(DateTime dateTime) {
        if (dateTime == null) {
            return FlightDateTimeUtil.getUserTimeZone();
        } else {
            // Uses the zone's standard offset, excluding daylight saving, truncated to whole
            // hours.
            return dateTime.getZone().toTimeZone().getRawOffset() / 60 / 60 / 1000;
        }
    }

    /**
     * Null or empty text gives null. Text without its own offset is read as wall-clock time at the
     * given hour offset, and text that does not fit the pattern makes Joda throw.
     */
    @Nullable
    public static DateTime getDateTime(String time, String timeFormat, int timeZone) {
        return TextUtils.isEmpty(time) ? null : DateTime.parse(time, new DateTimeFormatterBuilder().appendPattern(timeFormat).toFormatter().withZone(DateTimeZone.forOffsetHours(timeZone)));
    }

    @NonNull
    public static DateTime nowWithPhoneTimeZone() {
        return nowWithLocalTimeZone(USE_PHONE_TIME_ZONE);
    }

    /**
     * 获取的是每个城市某个时区的当天凌晨0点(当前时区的日历最小时刻)
     * 时间戳只与传入的时区相关，而与本地时区无关.
     *
     * @param timeZone time zone in hours, or USE_PHONE_TIME_ZONE
     */
    @NonNull
    public static DateTime nowWithLocalTimeZone(int timeZone) {
        DateTime now = DateTimeUtil.now();
        DateTime dateTime8 = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(now), 8).minusHours(8);

        // The sentinel is resolved only after dateTime8 is built, which does not depend on
        // timeZone.
        if (timeZone == USE_PHONE_TIME_ZONE) {
            timeZone = FlightDateTimeUtil.getUserTimeZone();
        }
        DateTime startOfToday = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(dateTime8), timeZone).withTimeAtStartOfDay();
        return startOfToday;
    }

    /**
     * eg: "MM.dd"
     */
    public static String getDateTimeStringMMDDShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.mdShortString(dateTime);
    }

    /**
     * eg: "EE"
     */
    public static String getDateTimeStringEEShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.eShortString(dateTime);
    }

    /**
     * eg: "yyyy.MM"
     */
    public static String getDateTimeStringYYMMShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.ymShortString(dateTime);
    }

    /**
     * eg: "yyyy.MM.dd"
     */
    public static String getDateTimeStringYYMMddShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.ymdShortString(dateTime);
    }

    /**
     * eg: "MM.dd.EEE"
     */
    public static String getDateTimeStringMMddEEShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.mdeShortString(dateTime);
    }

    /**
     * eg: "MM.dd.EEEE"
     */
    public static String getDateTimeStringMMddEEFull(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.mdeFullString(dateTime);
    }

    /**
     * eg: "MM"
     */
    public static String getDateTimeStringMMShort(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return L10nDateTime.mShortString(dateTime);
    }

    /**
     * only diff day
     */
    public static int getGapDayCount(DateTime srcDateTime, DateTime toDateTime) {
        if (srcDateTime == null || toDateTime == null) {
            return 0;
        }

        // Both ends are cut to midnight in their own zones and then relabelled to UTC while
        // keeping the wall clock, so only the calendar dates are compared and the sources' offsets
        // cannot shift the count.
        DateTime startDate = srcDateTime.withTime(0, 0, 0, 0);
        DateTime endDate = toDateTime.withTime(0, 0, 0, 0);
        endDate = FlightDateTimeUtil.justChangeDateTimeZone(endDate, 0);
        startDate = FlightDateTimeUtil.justChangeDateTimeZone(startDate, 0);
        if (startDate != null && endDate != null) {
            return Days.daysBetween(startDate, endDate).getDays();
        } else {
            return 0;
        }
    }

    /**
     * seconds timestamp to DateTime in UTC
     *
     * @param time seconds timestamp
     */
    @NonNull
    public static DateTime getDateTime(long time) {
        return FlightDateTimeUtil.getDateTime(time, 0);
    }

    @NonNull
    public static DateTime getDateTime(long time, int timeZone) {
        // Seconds are scaled to milliseconds. The offset must be an hour value
        // DateTimeZone.forOffsetHours accepts, otherwise it throws.
        return new DateTime(time * 1000L, DateTimeZone.forOffsetHours(timeZone));
    }

    /**
     * only change time zone, keep the wall-clock time.
     *
     * @param cookTime date time
     * @param timeZone target time zone in hours
     */
    @Nullable
    public static DateTime justChangeDateTimeZone(@Nullable DateTime cookTime, int timeZone) {
        if (cookTime == null) {
            return null;
        }

        return justChangeDateTimeZone2(cookTime, timeZone);
    }

    @NonNull
    public static DateTime justChangeDateTimeZone2(@NonNull DateTime cookTime, int timeZone) {
        // Here the sentinel means UTC, unlike getTimeZone, which resolves it to the phone's
        // offset.
        if (timeZone == USE_PHONE_TIME_ZONE) {
            timeZone = 0;
        }
        DateTime oldDateTime = DateTimeUtil.getDateTime(DateTimeUtil.getDateTimeSeconds(cookTime), timeZone);
        int realTimeZone = getDateTimeZone(cookTime);
        // Example: cookTime 10:00 at +8 with timeZone 0 reads 02:00 at UTC, and subtracting (0 −
        // 8) hours yields 10:00 UTC, the same wall clock in the new zone.
        return oldDateTime.minusHours(timeZone - realTimeZone);
    }

}
