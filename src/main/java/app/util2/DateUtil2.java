/*
 * Converts train date-times between yyyy-MM-dd HH:mm:ss text, epoch milliseconds and Calendar
 * objects, and builds localized weekday and month descriptions from string resources. Parsing uses
 * that fixed pattern in the device default zone. Formatting also uses the default zone, except in
 * the two methods that pin London or Paris with a UK locale. Parse failures in the
 * SimpleDateFormat-based methods surface as null or -1 rather than exceptions, and isDateAfter and
 * isSameDay build on parseTimeMillis and parseCalendar. The description methods feed
 * parseDayCalendar, getWeekdayIndex and getMonth into getWeekdayName and getMonthName, which rely
 * on a 0-based weekday and a 1-based month.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.localization.StringResources;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil2 {

    /**
     * Hot-fix redirect that PatchProxy.proxy consults at the start of every method. While no patch
     * is installed the proxy reports unsupported, and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     *   将时间字符串转换为指定格式显示
     */
    public static String formatDate(String timestamp, String format) {
        AppMethodBeat.i(5936);
        PatchProxyResult proxy9 = PatchProxy.proxy(new Object[]{timestamp, format}, null, changeQuickRedirect, true, 25207, new Class[]{String.class, String.class});
        if (proxy9.isSupported) {
            AppMethodBeat.o(5936);
            return (String) proxy9.result;
        }else if (StringUtil2.isEmptyString(timestamp)) {
            AppMethodBeat.o(5936);
            return "";
        }
        //字符串时间自动变长整型
        SimpleDateFormat m2d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input must be text in yyyy-MM-dd HH:mm:ss form, read in the default zone. It becomes
        // epoch millis and then a Date before formatting. Example: "yyyy-MM-dd 08:05:00" with
        // format "HH:mm" yields "08:05".
        try {
            // The parameter is reused to hold the millis as text, which Long.valueOf reads back
            // two lines below.
            timestamp = String.valueOf(m2d.parse(timestamp).getTime());
            // The output formatter uses the same default zone as the parser, so the wall-clock
            // time of the input is kept.
            DateFormat dateFormat = new SimpleDateFormat(format);
            Date data = new Date(Long.valueOf(timestamp));
            String res = dateFormat.format(data);
            AppMethodBeat.o(5936);
            return res;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5936);
        return null;
    }

    public static String formatDay(String timeInMillis) {
        AppMethodBeat.i(5935);
        PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{timeInMillis}, null, changeQuickRedirect, true, 25206, new Class[]{String.class});
        if (proxy3.isSupported) {
            AppMethodBeat.o(5935);
            return (String) proxy3.result;
        }
        // The input goes through formatDate, so it must be yyyy-MM-dd HH:mm:ss text. The result is
        // its 10-character day part, or "" for empty input, or null when parsing fails.
        String formatted = formatDate(timeInMillis, "yyyy-MM-dd");
        AppMethodBeat.o(5935);
        return formatted;
    }

    public static Calendar parseCalendar(String date) {
        AppMethodBeat.i(5922);
        Calendar c;
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 25193, new Class[]{String.class});
        if (proxy1.isSupported) {
            AppMethodBeat.o(5922);
            return (Calendar) proxy1.result;
        }else if (StringUtil2.isEmptyString(date)) {
            AppMethodBeat.o(5922);
            return null;
        }
        // This Calendar uses the default zone, the same zone the formatter parses in, so its
        // fields read back the wall-clock values of the input.
        c = Calendar.getInstance();
        SimpleDateFormat m2d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = m2d.parse(date);
            c.setTime(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            AppMethodBeat.o(5922);
            return null;
        }
        AppMethodBeat.o(5922);
        return c;
    }

    public static Calendar parseDayCalendar(String date) {
        AppMethodBeat.i(5924);
        PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 25195, new Class[]{String.class});
        if (proxy4.isSupported) {
            AppMethodBeat.o(5924);
            return (Calendar) proxy4.result;
        }else if (StringUtil2.isEmptyString(date) || date.length() < 10) {
            AppMethodBeat.o(5924);
            return null;
        }
        Calendar c = getDefaultCalendar();
        int year = Integer.valueOf(date.substring(0, 4));
        // Calendar.MONTH is 0-based, so "05" becomes 4; getMonth adds the 1 back.
        int month = Integer.valueOf(date.substring(5, 7)) - 1;
        int dayOfMonth = Integer.valueOf(date.substring(8, 10));
        int hour = 0;
        int minute = 0;
        int second = 0;
        c.set(year, month, dayOfMonth, hour, minute, second);
        // set(year, month, day, h, m, s) leaves the current millisecond from getDefaultCalendar in
        // place. Clearing it makes two calendars for the same day equal, with the time forced to
        // midnight.
        c.set(Calendar.MILLISECOND, 0);
        AppMethodBeat.o(5924);
        return c;
    }

    public static String getLondonNow() {
        AppMethodBeat.i(5904);
        PatchProxyResult proxy0 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25175, new Class[0]);
        if (proxy0.isSupported) {
            AppMethodBeat.o(5904);
            return (String) proxy0.result;
        }
        // The zone on this Calendar does not affect getTime(), which is an absolute instant. The
        // London wall time comes from the formatter's zone set below.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        String str = "";
        String format = "yyyy-MM-dd HH:mm:ss";
        if (!StringUtil2.isEmptyString(format)) {
            // Locale.UK fixes the formatting locale instead of following the device default.
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.UK);
            dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/London"));
            str = dateFormat.format(c.getTime());
        }
        AppMethodBeat.o(5904);
        return str;
    }

    public static String formatCalendar(Calendar c, String format) {
        AppMethodBeat.i(5926);
        PatchProxyResult proxy7 = PatchProxy.proxy(new Object[]{c, format}, null, changeQuickRedirect, true, 25197, new Class[]{Calendar.class, String.class});
        if (proxy7.isSupported) {
            AppMethodBeat.o(5926);
            return (String) proxy7.result;
        }
        String str = "";
        // A null Calendar or empty format returns "" instead of throwing. Formatting uses the
        // default zone and locale, so a Calendar built in another zone is shown in default-zone
        // wall time, not in its own zone.
        if (!StringUtil2.isEmptyString(format) && c != null) {
            DateFormat dateFormat = new SimpleDateFormat(format);
            dateFormat.setTimeZone(TimeZone.getDefault());
            str = dateFormat.format(c.getTime());
        }
        AppMethodBeat.o(5926);
        return str;
    }

    public static String formatCalendarInZone(Calendar c, String format, boolean bLondon) {
        AppMethodBeat.i(5941);
        Object[] objArr = new Object[3];
        objArr[0] = c;
        objArr[1] = format;
        // The boolean travels to the patch proxy boxed as a Byte 1 or 0, while the declared
        // parameter type stays Boolean.TYPE.
        objArr[2] = new Byte(bLondon ? (byte) 1 : (byte) 0);
        PatchProxyResult proxy13 = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 25212, new Class[]{Calendar.class, String.class, Boolean.TYPE});
        if (proxy13.isSupported) {
            AppMethodBeat.o(5941);
            return (String) proxy13.result;
        }
        String str = "Europe/Paris";
        // true selects London and false selects Paris; the Calendar's own zone is ignored because
        // only its instant is formatted. Example: an instant at 12:00 UTC in winter prints 12:00
        // for London and 13:00 for Paris.
        String zone = bLondon ? "Europe/London" : str;
        String str2 = "";
        if (!StringUtil2.isEmptyString(format) && c != null) {
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.UK);
            dateFormat.setTimeZone(TimeZone.getTimeZone(zone));
            str2 = dateFormat.format(c.getTime());
        }
        AppMethodBeat.o(5941);
        return str2;
    }

    public static String formatTimeString(String date, String format) {
        AppMethodBeat.i(5917);
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{date, format}, null, changeQuickRedirect, true, 25188, new Class[]{String.class, String.class});
        if (proxy2.isSupported) {
            AppMethodBeat.o(5917);
            return (String) proxy2.result;
        }
        // Parses with parseTimeMillis, then formats in the default zone. Empty or unparsable input
        // yields -1, which is formatted as the instant one millisecond before the epoch rather
        // than reported.
        String formatMillis = formatMillis(parseTimeMillis(date), format);
        AppMethodBeat.o(5917);
        return formatMillis;
    }

    public static String formatTimestamp(long timestamp) {
        AppMethodBeat.i(5920);
        PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 25191, new Class[]{Long.TYPE});
        if (proxy4.isSupported) {
            AppMethodBeat.o(5920);
            return (String) proxy4.result;
        }
        // Formats epoch millis in the device default zone and locale, using the same pattern
        // parseTimeMillis reads. The two round-trip to the second, and milliseconds are dropped.
        String formatMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        AppMethodBeat.o(5920);
        return formatMillis;
    }

    public static String formatMillis(long timeInMillis, String format) {
        AppMethodBeat.i(5921);
        PatchProxyResult proxy5 = PatchProxy.proxy(new Object[]{new Long(timeInMillis), format}, null, changeQuickRedirect, true, 25192, new Class[]{Long.TYPE, String.class});
        if (proxy5.isSupported) {
            AppMethodBeat.o(5921);
            return (String) proxy5.result;
        }
        // A new formatter per call means no SimpleDateFormat is shared between calls or threads. A
        // null or invalid pattern throws.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String formatMillis = sdf.format(new Date(timeInMillis));
        AppMethodBeat.o(5921);
        return formatMillis;
    }

    public static Calendar getDefaultCalendar() {
        AppMethodBeat.i(5903);
        PatchProxyResult proxy0 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25174, new Class[0]);
        if (proxy0.isSupported) {
            AppMethodBeat.o(5903);
            return (Calendar) proxy0.result;
        }
        // Returns a fresh Calendar at the current time in the default zone, whose date and time
        // fields parseDayCalendar then overwrites.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        AppMethodBeat.o(5903);
        return calendar;
    }

    public static String getMonthName(int month) {
        AppMethodBeat.i(5932);
        String str;
        PatchProxyResult proxy7 = PatchProxy.proxy(new Object[]{new Integer(month)}, null, changeQuickRedirect, true, 25203, new Class[]{Integer.TYPE});
        if (proxy7.isSupported) {
            AppMethodBeat.o(5932);
            return (String) proxy7.result;
        }
        String utilityResources = "";
        // Takes a 1-based month, as returned by getMonth. Zero or any value outside 1 to 12 gives
        // an empty string.
        switch (month) {
            case 1:
                str = StringResources.getString(R.string.key_train_month_jan);
                break;
            case 2:
                str = StringResources.getString(R.string.key_train_month_feb);
                break;
            case 3:
                str = StringResources.getString(R.string.key_train_month_mar);
                break;
            case 4:
                str = StringResources.getString(R.string.key_train_month_apr);
                break;
            case 5:
                str = StringResources.getString(R.string.key_train_month_may);
                break;
            case 6:
                str = StringResources.getString(R.string.key_train_month_jun);
                break;
            case 7:
                str = StringResources.getString(R.string.key_train_month_jul);
                break;
            case 8:
                str = StringResources.getString(R.string.key_train_month_aug);
                break;
            case 9:
                str = StringResources.getString(R.string.key_train_month_sep);
                break;
            case 10:
                str = StringResources.getString(R.string.key_train_month_oct);
                break;
            case 11:
                str = StringResources.getString(R.string.key_train_month_nov);
                break;
            case 12:
                str = StringResources.getString(R.string.key_train_month_dec);
                break;
            default:
                str = utilityResources;
                break;
        }
        AppMethodBeat.o(5932);
        return str;
    }

    public static String getWeekdayName(int dayOfWeek) {
        AppMethodBeat.i(5933);
        PatchProxyResult proxy8 = PatchProxy.proxy(new Object[]{new Integer(dayOfWeek)}, null, changeQuickRedirect, true, 25204, new Class[]{Integer.TYPE});
        if (proxy8.isSupported) {
            AppMethodBeat.o(5933);
            return (String) proxy8.result;
        }
        String str = "";
        // Takes 0 for Sunday through 6 for Saturday, as produced by getWeekdayIndex. Other values,
        // including its -1 for a null Calendar, leave the result empty.
        switch (dayOfWeek) {
            case 0:
                str = str + StringResources.getString(R.string.key_train_week_sun);
                break;
            case 1:
                str = str + StringResources.getString(R.string.key_train_week_mon);
                break;
            case 2:
                str = str + StringResources.getString(R.string.key_train_week_tue);
                break;
            case 3:
                str = str + StringResources.getString(R.string.key_train_week_wed);
                break;
            case 4:
                str = str + StringResources.getString(R.string.key_train_week_thu);
                break;
            case 5:
                str = str + StringResources.getString(R.string.key_train_week_fri);
                break;
            case 6:
                str = str + StringResources.getString(R.string.key_train_week_sat);
                break;
        }
        AppMethodBeat.o(5933);
        return str;
    }

    public static long parseTimeMillis(String trainTime) {
        AppMethodBeat.i(5918);
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{trainTime}, null, changeQuickRedirect, true, 25189, new Class[]{String.class});
        if (proxy2.isSupported) {
            AppMethodBeat.o(5918);
            return ((Long) proxy2.result).longValue();
        }else if (StringUtil2.isEmptyString(trainTime)) {
            AppMethodBeat.o(5918);
            return -1;
        }
        SimpleDateFormat m2d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = m2d.parse(trainTime);
        } catch (ParseException e) {
            e.printStackTrace();
            AppMethodBeat.o(5918);
            return -1;
        }
        // Millis count from the epoch, with the text read as wall time in the device default zone.
        long time = parsedDate.getTime();
        AppMethodBeat.o(5918);
        return time;
    }

    public static int getMonth(Calendar cal) {
        AppMethodBeat.i(5929);
        PatchProxyResult proxy5 = PatchProxy.proxy(new Object[]{cal}, null, changeQuickRedirect, true, 25200, new Class[]{Calendar.class});
        if (proxy5.isSupported) {
            AppMethodBeat.o(5929);
            return ((Integer) proxy5.result).intValue();
        }
        // Calendar.MONTH runs 0 to 11, so adding 1 gives 1 to 12 as getMonthName expects.
        int month = cal.get(Calendar.MONTH) + 1;
        AppMethodBeat.o(5929);
        return month;
    }

    public static Calendar roundUpToInterval(Calendar cal, int interval) {
        AppMethodBeat.i(5916);
        PatchProxyResult proxy0 = PatchProxy.proxy(new Object[]{cal, new Integer(interval)}, null, changeQuickRedirect, true, 25187, new Class[]{Calendar.class, Integer.TYPE});
        if (proxy0.isSupported) {
            AppMethodBeat.o(5916);
            return (Calendar) proxy0.result;
        }
        int originalMinute = cal.get(Calendar.MINUTE);
        int originalHour = cal.get(Calendar.HOUR_OF_DAY);
        // interval is in minutes and must be non-zero. An aligned minute returns the same
        // instance, while every other case returns a modified clone, so the result may or may not
        // share state with the argument.
        if (originalMinute % interval == 0) {
            AppMethodBeat.o(5916);
            return cal;
        } else if (originalMinute / interval == 60 / interval - 1) {
            originalHour++;
            originalMinute = 0;
        } else {
            int i = interval;
            originalMinute = (originalMinute / i + 1) * i;
        }
        Calendar copy = (Calendar) cal.clone();
        // Hour 24, reached by rolling past 23, is accepted by the lenient default Calendar and
        // moves to 00:00 of the next day. Seconds and milliseconds are left unchanged.
        copy.set(Calendar.HOUR_OF_DAY, originalHour);
        copy.set(Calendar.MINUTE, originalMinute);
        AppMethodBeat.o(5916);
        return copy;
    }

    public static String describeDateTime(String date) {
        AppMethodBeat.i(5931);
        PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 25202, new Class[]{String.class});
        if (proxy3.isSupported) {
            AppMethodBeat.o(5931);
            return (String) proxy3.result;
        }else if (StringUtil2.isEmptyString(date)) {
            AppMethodBeat.o(5931);
            return null;
        }
        // The text from CalendarUtil.parseDate must start with yyyy-MM-dd, because
        // parseDayCalendar reads only those offsets.
        Calendar calendar = parseDayCalendar(CalendarUtil.parseDate(date));
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int weekday = getWeekdayIndex(calendar);
        int month = getMonth(calendar);
        int year = getYear(calendar);
        formatCalendar(calendar, "HH:mm");
        // Produces weekday text, a comma, the day of month without a leading zero, the month text
        // and the year. Day 3 prints as "3", not "03".
        String res = getWeekdayName(weekday) + ", " + dayOfMonth + " " + getMonthName(month) + " " + year;
        AppMethodBeat.o(5931);
        return res;
    }

    public static String describeDate(String date) {
        AppMethodBeat.i(5934);
        PatchProxyResult proxy6 = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 25205, new Class[]{String.class});
        if (proxy6.isSupported) {
            AppMethodBeat.o(5934);
            return (String) proxy6.result;
        }else if (StringUtil2.isEmptyString(date)) {
            AppMethodBeat.o(5934);
            return null;
        }
        // formatDay cuts the full date-time text down to yyyy-MM-dd, and parseDayCalendar turns
        // that into a midnight Calendar; the check below covers the case where none comes back.
        Calendar calendar = parseDayCalendar(formatDay(date));
        if (calendar == null) {
            AppMethodBeat.o(5934);
            return null;
        }
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int weekday = getWeekdayIndex(calendar);
        int month = getMonth(calendar);
        getYear(calendar);
        formatCalendar(calendar, "HH:mm");
        // Like describeDateTime, but without the comma or the year: weekday text, day of month,
        // then month text, separated by spaces.
        String res = getWeekdayName(weekday) + " " + dayOfMonth + " " + getMonthName(month);
        AppMethodBeat.o(5934);
        return res;
    }

    public static int getWeekdayIndex(Calendar calendar) {
        AppMethodBeat.i(5930);
        PatchProxyResult proxy6 = PatchProxy.proxy(new Object[]{calendar}, null, changeQuickRedirect, true, 25201, new Class[]{Calendar.class});
        if (proxy6.isSupported) {
            AppMethodBeat.o(5930);
            return ((Integer) proxy6.result).intValue();
        }
        // DAY_OF_WEEK has SUNDAY as 1, so subtracting 1 gives 0 for Sunday up to 6 for Saturday,
        // the range getWeekdayName handles.
        int weekdayIndex = calendar == null ? -1 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
        AppMethodBeat.o(5930);
        return weekdayIndex;
    }

    public static int getYear(Calendar calendar) {
        AppMethodBeat.i(5928);
        PatchProxyResult proxy4 = PatchProxy.proxy(new Object[]{calendar}, null, changeQuickRedirect, true, 25199, new Class[]{Calendar.class});
        if (proxy4.isSupported) {
            AppMethodBeat.o(5928);
            return ((Integer) proxy4.result).intValue();
        }
        int year = calendar.get(Calendar.YEAR);
        AppMethodBeat.o(5928);
        return year;
    }

    public static boolean isDateAfter(String datestr, String otherDatestr) {
        AppMethodBeat.i(5940);
        PatchProxyResult proxy12 = PatchProxy.proxy(new Object[]{datestr, otherDatestr}, null, changeQuickRedirect, true, 25211, new Class[]{String.class, String.class});
        if (proxy12.isSupported) {
            AppMethodBeat.o(5940);
            return ((Boolean) proxy12.result).booleanValue();
        }else if (StringUtils.isEmpty(datestr) || StringUtils.isEmpty(otherDatestr)) {
            AppMethodBeat.o(5940);
            return false;
        }
        // True only when otherDatestr is later in time and also on a different calendar day, and
        // the argument order matters. Example: 10:00 and 23:00 of one day give false, while 23:00
        // and 00:10 of the next day give true.
        boolean is = parseTimeMillis(otherDatestr) > parseTimeMillis(datestr) && !isSameDay(datestr, otherDatestr);
        AppMethodBeat.o(5940);
        return is;
    }

    public static boolean isNearNow(Calendar calendar) {
        AppMethodBeat.i(5908);
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{calendar}, null, changeQuickRedirect, true, 25179, new Class[]{Calendar.class});
        if (proxy1.isSupported) {
            AppMethodBeat.o(5908);
            return ((Boolean) proxy1.result).booleanValue();
        }
        Calendar now = Calendar.getInstance(calendar.getTimeZone());
        // 300000 ms is five minutes, and Math.abs makes the window two-sided. Four minutes past or
        // ahead counts; exactly five does not. Millis ignore time zones, so the zone passed to
        // getInstance does not change the result.
        boolean bNear = Math.abs(calendar.getTimeInMillis() - now.getTimeInMillis()) < 300000;
        AppMethodBeat.o(5908);
        return bNear;
    }

    /**
     * Compares year, month and day in the default zone; empty input gives false.
     */
    public static boolean isSameDay(String datestr, String otherDatestr) {
        AppMethodBeat.i(5937);
        PatchProxyResult proxy8 = PatchProxy.proxy(new Object[]{datestr, otherDatestr}, null, changeQuickRedirect, true, 25208, new Class[]{String.class, String.class});
        if (proxy8.isSupported) {
            AppMethodBeat.o(5937);
            return ((Boolean) proxy8.result).booleanValue();
        }else if (StringUtil2.isEmptyString(datestr) || StringUtil2.isEmptyString(otherDatestr)) {
            AppMethodBeat.o(5937);
            return false;
        }
        // Both strings go through parseCalendar, so each must be in yyyy-MM-dd HH:mm:ss form; the
        // times themselves play no part.
        Calendar calendar = parseCalendar(datestr);
        Calendar otherCalendar = parseCalendar(otherDatestr);
        boolean bSameDay = calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == otherCalendar.get(Calendar.DAY_OF_MONTH);
        AppMethodBeat.o(5937);
        return bSameDay;
    }

    /**
     * YEAR, MONTH and DAY_OF_MONTH are each read in their own Calendar's zone.
     */
    public static boolean isToday(Calendar calendar) {
        AppMethodBeat.i(5907);
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{calendar}, null, changeQuickRedirect, true, 25178, new Class[]{Calendar.class});
        if (proxy1.isSupported) {
            AppMethodBeat.o(5907);
            return ((Boolean) proxy1.result).booleanValue();
        }
        // Example: 23:30 and 00:10 of the next day differ in DAY_OF_MONTH, so the result is false
        // although they are 40 minutes apart.
        Calendar now = CalendarUtil.now();
        boolean bToday = calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
        AppMethodBeat.o(5907);
        return bToday;
    }
}
