/*
 * Builds the ordered column lists for date and time pickers, and formats, parses and compares Joda
 * DateTime values for them. Each column getter fetches a localized format string from Shark by
 * key, AppID and locale, then passes it to parse, which orders the tags by where they first
 * appear. Some getters then merge day and weekday (and sometimes month) into one combined tag,
 * placed where the earliest of those parts was. The range helpers check whether a picked value
 * lies within inclusive bounds, and the string helpers render single fields through the
 * localization DateTimeFormatter, passing raw milliseconds when the date's zone ID is Asia/Yangon.
 */
package com.ctrip.ibu.framework.baseview.widget.picker;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.DateTimeFormatter;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DatePickerUtil {

    /**
     * Shark AppID used for every format lookup in this class.
     */
    public static final String DEFAULT_APPID = "6002";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 格式：年月日周
     *
     * @return 返回数组：从左至右的格式的tag组成
     */
    public static List<String> getymde(String curSystemLocal) {
        // When PatchProxy.proxy reports isSupported, the method returns the proxied result and
        // skips its body; the same guard opens every method here except isLeapYear.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curSystemLocal}, null, changeQuickRedirect, true, 8724, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        String format = getStringWithLocaleAndAppId(DEFAULT_APPID, curSystemLocal, "key.datetime.ymde.short.m.short.e");
        List<String> tags = parse(format);
        // Example: if parse returns [y, M, d, E], dIndex is 2 and eIndex is 3, so Ed is inserted
        // at 2, giving [y, M, Ed, d, E]. Removing the first d and the first E leaves [y, M, Ed].
        int dIndex = tags.indexOf(DatePickerTag.DAY_TAG);
        int eIndex = tags.indexOf(DatePickerTag.WEEK_TAG);
        try {
            // If d or E is missing, indexOf gave -1 and add(-1, ...) throws
            // IndexOutOfBoundsException before the list changes. The failure is reported and the
            // list is returned exactly as parse produced it.
            tags.add(Math.min(dIndex, eIndex), DatePickerTag.WEEK_DAY_TAG);
            tags.remove(DatePickerTag.DAY_TAG);
            tags.remove(DatePickerTag.WEEK_TAG);
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DatePickerUtil")
                    .addErrorMsg("getymde").get());
        }
        return tags;
    }

    /**
     * Applies the same merge as getymde to the tags of the month-day-hour-minute-weekday format,
     * so day and weekday become one Ed column and the other columns keep their order.
     */
    public static List<String> geted_m_h_m(String curSystemLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curSystemLocal}, null, changeQuickRedirect, true, 8725, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        String format = getStringWithLocaleAndAppId(DEFAULT_APPID, curSystemLocal, "key.datetime.mdhme.short.m.short.e");
        List<String> tags = parse(format);
        int dIndex = tags.indexOf(DatePickerTag.DAY_TAG);
        int eIndex = tags.indexOf(DatePickerTag.WEEK_TAG);
        try {
            tags.add(Math.min(dIndex, eIndex), DatePickerTag.WEEK_DAY_TAG);
            tags.remove(DatePickerTag.DAY_TAG);
            tags.remove(DatePickerTag.WEEK_TAG);
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DatePickerUtil")
                    .addErrorMsg("geted_m_h_m").get());
        }
        return tags;
    }

    /**
     * 年日期
     *
     * @param curSystemLocal current Locale of system
     * @return 返回数组：从左至右的格式的tag组成
     */
    public static List<String> getymd(String curSystemLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curSystemLocal}, null, changeQuickRedirect, true, 8723, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        String format = getStringWithLocaleAndAppId(DEFAULT_APPID, curSystemLocal, "key.datetime.ymd.short");
        // Returns the parsed tags as they are, with no merging.
        return parse(format);
    }

    /**
     * 格式：月日周时分
     *
     * @param curSystemLocal current Locale of system
     * @return 返回数组：从左至右的格式的tag组成
     */
    public static List<String> getmde_hm(String curSystemLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curSystemLocal}, null, changeQuickRedirect, true, 8726, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // Builds the same Shark context that getStringWithLocaleAndAppId builds, but inline.
        Map<String, String> context = new HashMap<String, String>();
        context.put(SharkAttributesKey.AppID, DEFAULT_APPID);
        context.put(SharkAttributesKey.Locale, curSystemLocal);
        String format = Shark.getString("key.datetime.mdhme.short.m.short.e", context);
        List<String> tags = parse(format);
        // Example: [M, d, E, H, m] has a minimum index of 0, so EdM goes first, giving [EdM, M, d,
        // E, H, m]; removing d, E and M leaves [EdM, H, m]. The lowercase minute tag m survives
        // because remove compares strings case-sensitively.
        int dIndex = tags.indexOf(DatePickerTag.DAY_TAG);
        int eIndex = tags.indexOf(DatePickerTag.WEEK_TAG);
        int mIndex = tags.indexOf(DatePickerTag.MONTH_TAG);
        try {
            // If d, E or M is missing, the minimum is -1 and add throws, so the parsed list is
            // returned unchanged once the failure is reported.
            tags.add(Math.min(Math.min(dIndex, eIndex), mIndex), DatePickerTag.WEEK_DAY_MONTH_TAG);
            tags.remove(DatePickerTag.DAY_TAG);
            tags.remove(DatePickerTag.WEEK_TAG);
            tags.remove(DatePickerTag.MONTH_TAG);
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.DatePickerUtil")
                    .addErrorMsg("getmde_hm").get());
        }
        return tags;
    }

    /**
     * 时分
     *
     * @param curSystemLocal current Locale of system
     * @return 返回数组：从左至右的格式的tag组成
     */
    public static List<String> gethm(String curSystemLocal) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curSystemLocal}, null, changeQuickRedirect, true, 8722, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        String format = getStringWithLocaleAndAppId(DEFAULT_APPID, curSystemLocal, "key.datetime.hm");
        // Hour and minute tags in locale order, with no merging; s must be non-null, as in every
        // lookup that reaches parse.
        return parse(format);
    }


    public static List<String> parse(String s) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, null, changeQuickRedirect, true, 8728, new Class[]{String.class});
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // tags ordered by their position in the format pattern
        Map<Integer, String> indexTag = new HashMap<Integer, String>();
        // Only the first occurrence of each letter counts, and letters inside literal text in the
        // pattern match too. Every missing letter maps to -1, and these overwrite one another
        // under that single key. Example: "yyyy/M/d" gives y→0, M→5, d→7, while H, m and E all map
        // to -1.
        indexTag.put(s.indexOf(DatePickerTag.MONTH_TAG), DatePickerTag.MONTH_TAG);
        indexTag.put(s.indexOf(DatePickerTag.DAY_TAG), DatePickerTag.DAY_TAG);
        indexTag.put(s.indexOf(DatePickerTag.YEAR_TAG), DatePickerTag.YEAR_TAG);
        indexTag.put(s.indexOf(DatePickerTag.HOUR_TAG), DatePickerTag.HOUR_TAG);
        indexTag.put(s.indexOf(DatePickerTag.MINUTE_TAG), DatePickerTag.MINUTE_TAG);
        indexTag.put(s.indexOf(DatePickerTag.WEEK_TAG), DatePickerTag.WEEK_TAG);
        Set<Integer> indexes = indexTag.keySet();
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.addAll(indexes);
        // HashMap key order is arbitrary, so the indexes are sorted to restore left-to-right
        // order. The loop then skips -1, so the example yields [y, M, d].
        Collections.sort(list);
        List<String> tags = new ArrayList<String>();
        for (int index : list) {
            if (index != -1) {
                tags.add(indexTag.get(index));
            }
        }
        return tags;
    }

    /**
     * Looks up textKey in Shark under the given AppID and locale; this is where every format
     * string parsed here comes from.
     */
    public static String getStringWithLocaleAndAppId(String appId, String curSystemLocal, String textKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId, curSystemLocal, textKey}, null, changeQuickRedirect, true, 8727, new Class[]{String.class, String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        Map<String, String> context = new HashMap<String, String>();
        context.put(SharkAttributesKey.AppID, appId);
        context.put(SharkAttributesKey.Locale, curSystemLocal);
        return Shark.getString(textKey, context);
    }

    public static boolean isValidDate(DateTime curDate, DateTime minDate, DateTime maxDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curDate, minDate, maxDate}, null, changeQuickRedirect, true, 8717, new Class[]{DateTime.class, DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares instants and includes both ends, so a value equal to minDate or maxDate is
        // valid.
        return curDate.compareTo(minDate) >= 0 && curDate.compareTo(maxDate) <= 0;
    }

    public static boolean isValidDay(DateTime curData, DateTime minDate, DateTime maxDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{curData, minDate, maxDate}, null, changeQuickRedirect, true, 8721, new Class[]{DateTime.class, DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares calendar days. A value on the same day as either bound passes even when its
        // time of day lies outside the range; any other value must lie strictly between the
        // bounds.
        return isSameDay(curData, minDate) || isSameDay(curData, maxDate)
                || (curData.isAfter(minDate) && curData.isBefore(maxDate));
    }

    public static DateTime createDateTime(String dateStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dateStr}, null, changeQuickRedirect, true, 8719, new Class[]{String.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }
        // Tries parsers in turn and returns the first that succeeds: Joda ISO parsing, then
        // yyyy-MM-dd HH:mm:ss with Joda, then the same pattern with SimpleDateFormat, then
        // yyyy-MM-dd with SimpleDateFormat, and finally yyyy-MM-dd with Joda in UTC. A string with
        // a space between date and time fails the ISO step and is read by the second step. Only
        // the last step is unguarded, so its exception reaches the caller when every step fails.
        try {
            return new DateTime(dateStr);
        } catch (Throwable ignore) {
            try {
                return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(dateStr);
            } catch (Throwable fe) {
                try {
                    return new DateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr));
                } catch (Throwable e1) {
                    LogUtil.e("exxx ： " + e1);
                    try {
                        return new DateTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateStr));
                    } catch (Throwable e) {
                        LogUtil.e("exx ： " + e);
                        // This last step fixes the zone to UTC. The SimpleDateFormat steps instead
                        // yield instants in the default zone.
                        return DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC().parseDateTime(dateStr);
                    }
                }
            }
        }
    }

    public static DateTime createDateTime(int year, int month, int day, int hour, int minute) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{year, month, day, hour, minute}, null, changeQuickRedirect, true, 8718, new Class[]{int.class, int.class, int.class, int.class, int.class});
        if (result.isSupported) {
            return (DateTime) result.result;
        }
        try {
            // month is 1-based, as in Joda. The constructor uses the default zone and throws for
            // an out-of-range field, or for a local time that does not exist in that zone, such as
            // one skipped by a daylight-saving change.
            return new DateTime(year, month, day, hour, minute);
        } catch (Throwable e1) {
            // The fallback keeps only the date: hour and minute are dropped and the result is
            // midnight UTC. An invalid day still throws, this time from parseDateTime.
            String dateString = String.format("%s-%s-%s", year, month, day);
            return DateTimeFormat.forPattern("yyyy-MM-dd").withZoneUTC().parseDateTime(dateString);
        }
    }

    public static boolean isSameDay(DateTime trueDate, DateTime srcDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trueDate, srcDate}, null, changeQuickRedirect, true, 8720, new Class[]{DateTime.class, DateTime.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Year, month and day are read in each DateTime's own zone, so the same instant held in
        // two different zones can count as two different days.
        return trueDate.getYear() == srcDate.getYear()
                && trueDate.getMonthOfYear() == srcDate.getMonthOfYear()
                && trueDate.getDayOfMonth() == srcDate.getDayOfMonth();
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 1900 is not a
        // leap year and 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /******************************** string *********************************/

    //-------------------------简写--------------------------

    public static String dString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8735, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        // When the date's zone ID is Asia/Yangon, the builder receives raw milliseconds instead of
        // the DateTime; every other zone passes the DateTime itself. The same split is repeated in
        // most string helpers below.
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).dayString(false).withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).dayString(false).withLocale(locale).build().format();
    }

    public static String hmString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8736, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).hourMinuteString().withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).hourMinuteString().withLocale(locale).build().format();
    }

    public static String hmStringWithDateTime(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8737, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike hmString, this has no zone check, so the DateTime always goes to the builder as
        // it is.
        return new DateTimeFormatter.Builder(date).hourMinuteString().build().format();
    }

    public static String mdeShortString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8731, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).weekMonthDayString(false, false).withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).weekMonthDayString(false, false).withLocale(locale).build().format();
    }

    public static String mdeShortString(long date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(date), locale}, null, changeQuickRedirect, true, 8732, new Class[]{long.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A raw millisecond value has no zone to check, so it goes straight to the builder.
        return new DateTimeFormatter.Builder(date).weekMonthDayString(false, false).withLocale(locale).build().format();
    }

    public static String mShortString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8729, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).monthString(false).withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).monthString(false).withLocale(locale).build().format();
    }

    public static String edShortString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8730, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).weekDayString(false).withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).weekDayString(false).withLocale(locale).build().format();
    }

    public static String hString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8734, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // No hour-only pattern is registered with DateTimeFormatter, so the hour is formatted
        // two-digit like the picker's hour column ("07").
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            // new DateTime(millis) uses the default zone, so for an Asia/Yangon date the hour
            // shown is the hour in the device's default zone.
            return new DateTime(date.getMillis()).toString("HH", locale);
        }
        return date.toString("HH", locale);
    }


    public static String yString(DateTime date, Locale locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, locale}, null, changeQuickRedirect, true, 8733, new Class[]{DateTime.class, Locale.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String timezoneId = "Asia/Yangon";
        if (timezoneId.equals(date.getZone().getID())) {
            return new DateTimeFormatter.Builder(date.getMillis()).yearString().withLocale(locale).build().format();
        }
        return new DateTimeFormatter.Builder(date).yearString().withLocale(locale).build().format();
    }

    public static String dateToString(DateTime date, String pattern) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date, pattern}, null, changeQuickRedirect, true, 8738, new Class[]{DateTime.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null date renders as an empty string. A null or empty pattern gives the ISO form from
        // toString, and a pattern Joda rejects falls back to that same ISO form.
        if (date == null) {
            return "";
        }
        try {
            if (TextUtils.isEmpty(pattern)) {
                return date.toString();
            }
            return date.toString(pattern);
        } catch (Throwable ignore) {
            return date.toString();
        }
    }
}
