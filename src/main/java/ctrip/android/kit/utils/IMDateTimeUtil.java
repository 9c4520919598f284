/*
 * Formats epoch-millisecond timestamps as localized date or date-and-time strings in the device's
 * default time zone. Each public formatter takes the zone's offset at that instant, with daylight
 * saving included, and builds a Joda DateTime with that fixed offset. L10nDateTime then renders a
 * month-day form for dates in the current year and a year-month-day form otherwise. When
 * FakeDataUtil.canGoTestCode() is true, a "(UTC±h:mm)" suffix built from the same offset is
 * appended.
 */
package ctrip.android.kit.utils;

import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imdomain.utils.DateTimeUtil;
import ctrip.android.imlib.sdk.implus.ai.FakeDataUtil;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class IMDateTimeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static DateTime getDateTimeMs(long ms, int offsetMs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(ms), new Integer(offsetMs)}, null, changeQuickRedirect, true, 43296, new Class[]{Long.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (DateTime) proxyResult.result;
        }
        // A fixed-offset zone keeps the offset in force at ms; for example, an offset of 3600000
        // renders as a +01:00 time.
        return new DateTime(ms, DateTimeZone.forOffsetMillis(offsetMs));
    }

    public static String getProcessData(long date) {
        String UTCSuffix;
        int timeZoneOffset;
        DateTime jodaTime;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(date)}, null, changeQuickRedirect, true, 43292, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A zero or negative timestamp yields an empty string rather than a 1970 date.
        if (date <= 0) {
            return "";
        }
        UTCSuffix = getUTCSuffix(date);
        timeZoneOffset = getTimeOffset(true, date);
        jodaTime = getDateTimeMs(date, timeZoneOffset);
        if (DateTimeUtil.isSameYear(new Date(date))) {
            return L10nDateTime.mdFullString(jodaTime) + UTCSuffix;
        } else {
            return L10nDateTime.ymdFullString(jodaTime) + UTCSuffix;
        }
    }

    public static String getProcessDataAndTime(long date) {
        String UTCSuffix;
        int timeZoneOffset;
        DateTime jodaTime;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(date)}, null, changeQuickRedirect, true, 43293, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same rules as getProcessData; only the L10nDateTime formats differ, adding the time of
        // day.
        if (date <= 0) {
            return "";
        }
        UTCSuffix = getUTCSuffix(date);
        timeZoneOffset = getTimeOffset(true, date);
        jodaTime = getDateTimeMs(date, timeZoneOffset);
        if (DateTimeUtil.isSameYear(new Date(date))) {
            return L10nDateTime.mdhmFullString(jodaTime) + UTCSuffix;
        } else {
            return L10nDateTime.ymdhmFullString(jodaTime) + UTCSuffix;
        }
    }

    private static int getUserOffsetHour(long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 43294, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int offset = getTimeOffset(true, time);
        // Integer division truncates toward zero, so an offset of -12600000 (UTC-3:30) gives -3.
        return offset / 1000 / 60 / 60;
    }

    private static int getUserOffsetMin(long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 43295, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int offset = getTimeOffset(true, time);
        // The remainder keeps the offset's sign: -12600000 % 3600000 is -1800000, which gives -30.
        // The caller therefore takes the absolute value.
        return offset % (1000 * 60 * 60) / 1000 / 60;
    }

    public static int getTimeOffset(boolean isDST, long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isDST ? (byte) 1 : (byte) 0), new Long(time)}, null, changeQuickRedirect, true, 43297, new Class[]{Boolean.TYPE, Long.TYPE});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // true gives the offset at that instant including daylight saving; false gives the
        // standard offset without it.
        return isDST ? getTimeZone().getOffset(time) : getTimeZone().getRawOffset();
    }

    public static String getTimeZoneID() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43298, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return TimeZone.getDefault().getID();
    }

    private static TimeZone getTimeZone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 43299, new Class[0]);
        if (proxyResult.isSupported) {
            return (TimeZone) proxyResult.result;
        }
        // Read on every call, so a change to the device time zone applies to the next formatted
        // value.
        return TimeZone.getDefault();
    }

    private static String getUTCSuffix(long date) {
        int min;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(date)}, null, changeQuickRedirect, true, 43300, new Class[]{Long.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String UTCSuffix = "";
        // The suffix is produced only when FakeDataUtil.canGoTestCode() is true; otherwise it
        // stays empty.
        if (FakeDataUtil.canGoTestCode()) {
            int offsetHour = getUserOffsetHour(date);
            min = Math.abs(getUserOffsetMin(date));
            // Only positive hours get an explicit "+", because negative ones carry their own "-".
            // For example, +5:30 becomes "(UTC+5:30)", -3:30 becomes "(UTC-3:30)" and zero becomes
            // "(UTC0:00)".
            String hourStr = (offsetHour > 0) ? "+" + offsetHour : offsetHour + "";
            UTCSuffix = String.format(Locale.getDefault(), "(UTC%s:%02d)", hourStr, min);
        }
        return UTCSuffix;
    }

}
