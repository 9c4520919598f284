/*
 * Turns a message timestamp into a short label based on how far back it lies. Other years get a
 * short year-month-day date, today gets the clock time, yesterday gets a localized word, the last
 * week gets the weekday, and anything else gets month and day. The day checks build start-of-day
 * and end-of-day bounds with Calendar.getInstance, so they use the device's default time zone.
 */
package com.ctrip.valet.messagecenter;

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.eltatro.train.R;

import ctrip.android.imdomain.i18n.I18nValetUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MessageCenterDateUtil {

    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    public static String formatTimestamp(long timestamp) {

        // Zero or negative timestamps mean there is no time, and they give an empty label.
        if (timestamp <= 0) {
            return "";
        }

        Date targetDate = new Date();
        targetDate.setTime(timestamp);
        Calendar todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        todayCalendar.add(Calendar.DAY_OF_YEAR, -1);

        // The order matters. Yesterday also falls inside the recent-week window, so it must be
        // tested before the week check for the "yesterday" label to win.
        if (!isSameYear(targetDate)) {
            return L10nDateTime.ymdShortString(timestamp);
        }

        if (isToday(targetDate)) {
            return L10nDateTime.hmString(timestamp);
        }

        if (isYesterday(targetDate)) {
            return I18nValetUtil.getString(R.string.key_common_label_hotelchat_conversation_lastday);
        }

        if (isWithinRecentWeek(targetDate)) {
            return L10nDateTime.eFullString(timestamp);
        }

        return L10nDateTime.mdShortString(timestamp);
    }

    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date now() {
        return new Date();
    }

    /**
     * The window runs from midnight six days ago to midnight today, with both ends included. On a
     * Friday it covers Saturday 00:00 up to Friday 00:00.
     */
    public static boolean isWithinRecentWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        calendar.add(Calendar.DATE, -6);
        Date sAgoDate = calendar.getTime();
        return date.getTime() >= getStartOfDay(sAgoDate).getTime()
                && date.getTime() <= getStartOfDay(currentDate).getTime();
    }

    public static boolean isSameYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        // Date.getYear returns the year minus 1900 on both sides, so the offset cancels out.
        return currentDate.getYear() == date.getYear();
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return (date1.getTime() >= getStartOfDay(date2).getTime()
                && date1.getTime() <= getEndOfDay(date2).getTime());
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, now());
    }

    /**
     * Moves the date forward one day and asks whether it then falls today. For example, 23:30
     * yesterday becomes 23:30 today, which gives true.
     */
    public static boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        return isToday(date);
    }

}
