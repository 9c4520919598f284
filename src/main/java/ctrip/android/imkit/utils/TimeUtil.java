/*
 * Formats timestamps and durations for IM lists and calls. Timestamps in epoch milliseconds go
 * through DateTimeUtil day checks and then L10nDateTime formatters. buildSimpleTimeString and
 * buildSimpleTimeStringForChat show a clock time for today and a date-time otherwise, while
 * buildTimeString walks a longer chain from other years down to the current week. formatVoIPTime
 * and getTalkTime turn durations into zero-padded clock strings, from milliseconds and seconds
 * respectively. Every method first asks PatchProxy whether to return a redirected result.
 */
package ctrip.android.imkit.utils;

import android.content.Context;

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.DateTimeUtil;
import ctrip.android.imdomain.utils.IMTextUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static final int DAY = 86400000;
    public static final int HOUR = 3600000;
    public static final int MINUTE = 60000;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private divisors used by formatVoIPTime to split a millisecond count into hours, minutes and
     * seconds.
     */
    private static final int mMillsPerHour = 3600000;
    private static final int mMillsPerMin = 60000;
    private static final int mMillsPerSecond = 1000;

    public static String buildSimpleTimeString(Context context, long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, 39024, new Class[]{Context.class, Long.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date();
        date.setTime(time);
        // The yesterday reference is now minus one day of year in Asia/Shanghai
        // time, not the device zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Today is checked first, so a time that is today never reaches the yesterday test.
        if (DateTimeUtil.isToday(date)) {
            return L10nDateTime.hmString(time);
        }
        // A date that matches the Shanghai-based yesterday instant gets the localized yesterday
        // label; anything neither today nor yesterday falls through to the year-month-day time
        // string.
        if (DateTimeUtil.isTheDay(date, calendar.getTime())) {
            return IMTextUtil.getString(R.string.key_common_label_hotelchat_conversation_lastday);
        }
        return L10nDateTime.ymdhmShortString(time);
    }

    public static String buildSimpleTimeStringForChat(Context context, long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, 39025, new Class[]{Context.class, Long.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Zero means no timestamp and yields an empty string. Negative values, unlike in
        // buildTimeString, are still formatted.
        if (time == 0) {
            return "";
        }
        Date date = new Date();
        date.setTime(time);
        if (DateTimeUtil.isToday(date)) {
            // There is no yesterday label here: anything not today gets the short year-month-day
            // time format.
            return L10nDateTime.hmString(time);
        }
        return L10nDateTime.ymdhmShortString(time);
    }

    public static String buildTimeString(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 39026, new Class[]{Long.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Zero or negative times give an empty string, so callers can pass an unset timestamp
        // directly.
        if (time <= 0) {
            return "";
        }
        Date date = new Date();
        date.setTime(time);
        Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).add(Calendar.DAY_OF_YEAR, -1);
        // The year check runs first, so any date for which isSameYear fails gets a year-month-day
        // string even if a later check would match. After that the order is today (clock time),
        // yesterday (label), within one week (full weekday) and finally month-day.
        if (!DateTimeUtil.isSameYear(date)) {
            return L10nDateTime.ymdShortString(time);
        }
        if (DateTimeUtil.isToday(date)) {
            return L10nDateTime.hmString(time);
        }
        if (DateTimeUtil.isYesterday(date)) {
            return IMTextUtil.getString(R.string.key_common_label_hotelchat_conversation_lastday);
        }
        if (DateTimeUtil.isInOneWeek(date)) {
            return L10nDateTime.eFullString(time);
        }
        return L10nDateTime.mdShortString(time);
    }

    private static String fillingText(int value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 39028, new Class[]{Integer.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String text = String.valueOf(value);
        // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12"; values of 100
        // or more keep all their digits.
        if (value < 10) {
            return "0" + text;
        }
        return text;
    }

    public static String formatVoIPTime(int millis) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(millis)}, null, changeQuickRedirect, true, 39027, new Class[]{Integer.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Worked example: 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes and 5
        // seconds, so the result is "01:02:05". Hours are always shown here, unlike in
        // getTalkTime.
        int hours = millis / mMillsPerHour;
        int remainder = millis % mMillsPerHour;
        int minutes = remainder / mMillsPerMin;
        return fillingText(hours) + ":" + fillingText(minutes) + ":" + fillingText((remainder % mMillsPerMin) / mMillsPerSecond);
    }

    public static String getTalkTime(long seconds) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(seconds)}, null, changeQuickRedirect, true, 39029, new Class[]{Long.TYPE});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        int totalSeconds = (int) seconds;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int secs = totalSeconds % 60;
        // The hour field appears only when there is at least one full hour, so 125 seconds gives
        // "02:05" while 3,725 seconds gives "01:02:05".
        if (hours == 0) {
            return String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secs));
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs));
    }
}
